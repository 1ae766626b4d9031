package app.renvevo.event;

/**
 * 奖励对话框已关闭
 */
public class DismissEvent {
}
