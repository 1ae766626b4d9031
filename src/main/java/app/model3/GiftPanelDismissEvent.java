/*
 * Marker class with no fields; receivers act on its type alone.
 */
package app.model3;

public class GiftPanelDismissEvent {
}
