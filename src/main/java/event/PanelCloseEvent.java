package event;

/**
 * 关闭面板
 * Posted as MaskClickEvent, when the room mask under the ranking panel is tapped.
 */
public interface PanelCloseEvent {
}
