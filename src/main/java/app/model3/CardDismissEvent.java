package app.model3;

/**
 * The user card closed itself. The mask raised under the card hides on it as HideMaskEvent.
 */
public class CardDismissEvent extends HideMaskEvent {
}
