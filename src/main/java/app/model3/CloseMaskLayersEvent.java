package app.model3;

import event.PanelCloseEvent;

/**
 * Closes the layers over the room mask: Back while the mask shows, and a tap on the mask
 * (MaskClickEvent). EventBus also delivers it to the subscribers of the close types it joins.
 */
public class CloseMaskLayersEvent extends CloseMicMenuEvent implements ClosePanelEvent, PanelCloseEvent, DismissSliceEvent, CloseUserMenuEvent, MusicActionEvent {
}
