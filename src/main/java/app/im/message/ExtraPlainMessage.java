/*
 * Adds no fields; the JSON goes unchanged to the UnilateralMessage constructor.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

/**
 * 额外房间内的通知类消息
 */
public class ExtraPlainMessage extends UnilateralMessage {
    public ExtraPlainMessage(String json) {
        super(json);
    }
}
