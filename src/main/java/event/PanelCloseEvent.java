package event;

/**
 * 关闭面板
 */
public class PanelCloseEvent {
}
