package event;

import app.model3.HideMaskEvent;

/**
 * 打开用户卡片
 * Posted as the ranking closes to open a user's page; the room mask under the ranking hides.
 */
public class UserCardOpenEvent extends HideMaskEvent {
}
