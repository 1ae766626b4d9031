/*
 * Read-only view of a chat message: its text, bubble id and flag, and mentioned users.
 */
package app.message2;

import com.telvavan.yindui.lantaren.bean.AtUser;

import java.util.List;

public interface MessageContent2 {

    /**
     * 获取消息文本.
     */
    String getContent();

    /**消息携带的泡泡id*/
    int getChatBubbleId();
    /**消息携带的泡泡标志*/
    int getBubbleFlag();

    List<AtUser> getAtUserList();
}
