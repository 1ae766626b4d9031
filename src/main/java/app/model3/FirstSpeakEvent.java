/*
 * Holds no state, so every instance means the same thing to a receiver.
 */
package app.model3;

public class FirstSpeakEvent {
}
