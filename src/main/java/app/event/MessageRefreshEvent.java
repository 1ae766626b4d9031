package app.event;

/**
 * 公屏消息列表整体刷新
 */
public class MessageRefreshEvent {
}
