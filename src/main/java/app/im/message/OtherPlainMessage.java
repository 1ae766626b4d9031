/*
 * Adds no fields of its own; the content string goes unchanged to the UnilateralMessage
 * constructor.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

/**
 * 系统通知消息
 */
public class OtherPlainMessage extends UnilateralMessage {

    public OtherPlainMessage(String content) {
        super(content);
    }
}
