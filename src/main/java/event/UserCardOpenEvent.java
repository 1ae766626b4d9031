package event;

/**
 * 打开用户卡片
 */
public class UserCardOpenEvent {
}
