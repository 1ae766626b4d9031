package app.model3;

import event.PanelCloseEvent;

/**
 * A tap on the room mask. EventBus also delivers it to the subscribers of the close events it
 * implements, so each panel over the mask closes with it.
 */
public class MaskClickEvent implements ClosePanelEvent, PanelCloseEvent, DismissSliceEvent, CloseUserMenuEvent {
}
