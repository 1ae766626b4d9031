/*
 * Declares an empty class with no fields or methods, used only by its type.
 */
package app.model2;

public class ConversationsChangedEvent {
}
