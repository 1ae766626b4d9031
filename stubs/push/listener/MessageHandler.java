// Stand-in for the message handler of the OPPO/Heytap push SDK ("mcssdk"; not served): handed
// each command message that push.callback.CommandDispatcher takes out of a push.
package push.listener;

import android.content.Context;

import push.message.PushCommandMessage;

public interface MessageHandler {
    void handle(Context context, PushCommandMessage message);
}
