/*
 * An empty marker type; any two instances carry the same meaning.
 */
package app.model3;

public class MicClosedEvent {
}
