/*
 * Carries no data; the room message list adds its lucky-draw notice on it.
 */
package app.model3;

public class RollUpdateMessageEvent {
}
