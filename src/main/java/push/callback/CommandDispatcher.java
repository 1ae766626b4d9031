/*
 * Hands pushed messages to a MessageHandler on the Android main thread. Only messages whose type
 * equals PushCode.TYPE_MESSAGE are forwarded; a null message, a null handler or any other type is
 * dropped silently.
 */
package push.callback;

import android.content.Context;

import push.constants.PushCode;
import push.util.ThreadUtil;

import push.listener.MessageHandler;

import push.message.PushMessage;
import push.message.PushCommandMessage;

/**
 * 命令分发处理
 */
public class CommandDispatcher implements DispatchCallback {
    @Override
    public void dispatch(Context context, PushMessage message, MessageHandler handler) {
        if (message == null) {
            return;
        }
        // A message with this type must be a PushCommandMessage instance, or the cast below throws
        // ClassCastException on the calling thread.
        switch (message.getType()) {
            case PushCode.TYPE_MESSAGE:
                final PushCommandMessage commandMessage = (PushCommandMessage) message;
                if (handler != null) {
                    // The handler runs later, on the main looper, even if dispatch was already
                    // called on the main thread.
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.handle(context, commandMessage);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
