/*
 * An empty marker; only its class, not its contents, has meaning.
 */
package app.model3;

public class GiftSentEvent {
}
