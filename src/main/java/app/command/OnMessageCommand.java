/*
 * Message command with code 3 that writes an UnvarnishedMessage as JSON under "msg_v1" after the
 * fields of OnVerifyCallBackCommand, and rebuilds the object from that JSON on read.
 */
package app.command;

import android.text.TextUtils;

import app.bundle.BundleWrapper;

import push.data.UnvarnishedMessage;

public final class OnMessageCommand extends OnVerifyCallBackCommand {
    public UnvarnishedMessage message;

    public OnMessageCommand() {
        super(3);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putString("msg_v1", message.toJsonString());
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        String jsonStr = wrapper.getString("msg_v1");
        // An empty or missing JSON string leaves message as it was; otherwise the parsed message
        // takes its id from getNotifyId() once super.readFrom has run.
        if (!TextUtils.isEmpty(jsonStr)) {
            message = new UnvarnishedMessage(jsonStr);
            message.setMsgId(getNotifyId());
        }
    }

    /**
     * Gives null when no message is set, instead of serializing one.
     */
    public final String getMessageText() {
        UnvarnishedMessage unvarnishedMessage = message;
        return unvarnishedMessage != null ? unvarnishedMessage.toJsonString() : null;
    }

    public final UnvarnishedMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OnMessageCommand";
    }
}
