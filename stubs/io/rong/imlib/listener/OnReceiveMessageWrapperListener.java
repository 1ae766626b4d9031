// Stand-in for RongCloud IMLib's io.rong.imlib.listener.OnReceiveMessageWrapperListener (the SDK
// is not served): receives each message delivered to the connected user.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
