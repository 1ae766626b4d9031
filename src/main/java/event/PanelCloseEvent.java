package event;

/**
 * 关闭面板
 * Posted as CloseMaskLayersEvent (Back) and MaskClickEvent (a tap on the room mask under the ranking).
 */
public interface PanelCloseEvent {
}
