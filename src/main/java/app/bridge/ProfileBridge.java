/*
 * Implements message rollback by forwarding the message id, the second string (named pkg here and
 * userId in the interface) and the observer to RoomRequests.rollbackUserMessage.
 */
package app.bridge;

import app.api.RoomRequests;
import app.callback.ApiObserver;
import app.callback2.MessageRollbackCallbacks;

public class ProfileBridge implements MessageRollbackCallbacks.RollbackModel {

    @Override
    public void rollbackMessage(String id, String pkg, ApiObserver callback) {
        RoomRequests.rollbackUserMessage(id, pkg, callback);
    }
}
