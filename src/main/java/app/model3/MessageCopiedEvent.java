/*
 * Carries no fields; receivers can match it only by its type.
 */
package app.model3;

public class MessageCopiedEvent {
}
