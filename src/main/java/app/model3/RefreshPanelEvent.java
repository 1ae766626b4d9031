/*
 * Implements PanelOpenEvent, so posting it raises the room mask under the atmosphere panel.
 */
package app.model3;

public class RefreshPanelEvent implements PanelOpenEvent {
}
