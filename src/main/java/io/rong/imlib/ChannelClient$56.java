/*
 * Handles the result of looking up a message and, when the message qualifies, requests that
 * message's group delivery list through the client's library handler. A failed lookup or an
 * unqualified message reports PARAMETER_ERROR at once. Otherwise the request runs on the client's
 * work executor, and each outcome (remote result, remote error, null handler or RemoteException)
 * is handed to channelClient.runOnUiThread before reaching the caller's callback. A null callback
 * silences every report, though the remote request is still made.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.rlog.RLog;

import io.rong.imlib.model.GroupMessageDeliverUser;
import io.rong.imlib.model.Message;

import java.util.List;

public class ChannelClient$56 extends IRongCoreCallback.ResultCallback<Message> {
  /**
   * The caller's listener. It may be null, and each report checks it first.
   */
  private final IRongCoreListener.IGetGroupMessageDeliverListCallback callback;
  private final String targetId;
  private final String channelId;
  private final String uid;
  private final ChannelClient channelClient;

  public ChannelClient$56(
      final ChannelClient channelClient,
      final IRongCoreListener.IGetGroupMessageDeliverListCallback callback,
      final String targetId,
      final String channelId,
      final String uid) {
    this.callback = callback;
    this.targetId = targetId;
    this.channelId = channelId;
    this.uid = uid;
    this.channelClient = channelClient;
  }

  @Override
  public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
    if (callback != null) {
      callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
    }
  }

  @Override
  public void onSuccess(Message message) {
    // Only messages sent by this side that reached the server can be queried
    if (message == null
        || message.getMessageDirection() != Message.MessageDirection.SEND
        || (message.getSentStatus() != Message.SentStatus.SENT
            && message.getSentStatus() != Message.SentStatus.READ
            && message.getSentStatus() != Message.SentStatus.RECEIVED)) {
      if (callback != null) {
        callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
      }
      return;
    }

    // The remote call runs on the work executor rather than on the thread that delivered the
    // lookup result.
    channelClient.workExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            // A null handler is reported as IPC_DISCONNECT, and no remote call is attempted.
            if (channelClient.mLibHandler == null) {
              if (callback != null) {
                channelClient.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                      }
                    });
              }
              return;
            }
            try {
              // Passes the targetId, channelId and uid captured at construction. Both stub methods
              // post their result through runOnUiThread rather than calling the listener directly.
              channelClient.mLibHandler.getGroupMessageDeliverList(
                  targetId,
                  channelId,
                  uid,
                  new IGetGroupMessageDeliverCallback.Stub() {
                    @Override
                    public void onError(final int errorCode) {
                      if (callback != null) {
                        channelClient.runOnUiThread(
                            new Runnable() {
                              @Override
                              public void run() {
                                // The raw int from the remote side is converted with
                                // CoreErrorCode.valueOf before it is reported.
                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode));
                              }
                            });
                      }
                    }

                    @Override
                    public void onSuccess(
                        final int totalCount, final List<GroupMessageDeliverUser> deliverList) {
                      if (callback != null) {
                        channelClient.runOnUiThread(
                            new Runnable() {
                              @Override
                              public void run() {
                                callback.onSuccess(totalCount, deliverList);
                              }
                            });
                      }
                    }
                  });
            } catch (RemoteException e) {
              // A RemoteException from the call is logged and reported as IPC_DISCONNECT, the same
              // code used for a null handler.
              RLog.e(
                  "ChannelClient",
                  "getGroupMessageDeliverList, exception : ",
                  e);
              if (callback != null) {
                channelClient.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                      }
                    });
              }
            }
          }
        });
  }
}
