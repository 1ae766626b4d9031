/*
 * Contract for routing a PushMessage, with its Context, to a MessageHandler.
 */
package push.callback;

import android.content.Context;

import push.listener.MessageHandler;

import push.message.PushMessage;

public interface DispatchCallback {//消息分发转发处理
    void dispatch(Context context, PushMessage message, MessageHandler handler);
}
