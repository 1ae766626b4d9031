package app.event;

/**
 * 公屏追加了一条消息
 */
public class MessageAppendEvent {
}
