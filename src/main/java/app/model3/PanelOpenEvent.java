package app.model3;

/**
 * Raises the room mask under the atmosphere panel. Posted as RefreshPanelEvent.
 */
public interface PanelOpenEvent {
}
