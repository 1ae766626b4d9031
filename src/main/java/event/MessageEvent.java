package event;

/**
 * 自己进入房间的消息
 */
public class MessageEvent {
}
