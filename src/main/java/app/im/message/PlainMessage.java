/*
 * Adds nothing to LevelChangeMessage; the content string goes unchanged to its constructor.
 */
package app.im.message;

import app.chat.base.LevelChangeMessage;

/**
 * 提升等级 点亮装扮 更换头像后，通知所有人
 */
public class PlainMessage extends LevelChangeMessage {
    public PlainMessage(String content) {
        super(content);
    }


}
