/*
 * Handles the result of each re-login started by ReconnectTask. On success it restarts publishing
 * if the manager was publishing before the disconnect. On failure it reposts the reconnect task
 * after 3000 ms while retries remain; with a budget of 3 this allows four login attempts in all.
 * Once the budget is used up it resets the room, login, publishing and seat state and reports
 * error 1 to the listener.
 */
package cylara;

import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;

public class ReconnectLoginCallback implements ZegoLoginAudioRoomCallback {
    public final ReconnectTask reconnectTask;

    public ReconnectLoginCallback(ReconnectTask task) {
        this.reconnectTask = task;
    }

    public void onLoginCompletion(int errorCode) {
        if (errorCode == 0) {
            if (CylaRaManager.readPublishing((this.reconnectTask.eventHandler.cylaRaManager))) {
                CylaRaManager.startPublishing((this.reconnectTask.eventHandler.cylaRaManager));
            }
        } else if (CylaRaEventHandler.getRetryCount(this.reconnectTask.eventHandler) > 0) {
            CylaRaEventHandler.decrementRetryCount(this.reconnectTask.eventHandler);
            this.reconnectTask.eventHandler.cylaRaManager.handler.postDelayed(
                    CylaRaEventHandler.getReconnectTask(this.reconnectTask.eventHandler), 3000L);
        } else {
            // Giving up leaves the manager as if it had never entered the room: room 0, not logged
            // in, not publishing, seat -1.
            CylaRaManager.writeRoomId((this.reconnectTask.eventHandler.cylaRaManager), 0);
            CylaRaManager.writeLoggedIn(this.reconnectTask.eventHandler.cylaRaManager, false);
            CylaRaManager.writePublishing(this.reconnectTask.eventHandler.cylaRaManager, false);
            CylaRaManager.writeCurrentSeat((this.reconnectTask.eventHandler.cylaRaManager), -1);
            if (CylaRaManager.readListener(this.reconnectTask.eventHandler.cylaRaManager) != null) {
                CylaRaManager.readListener(this.reconnectTask.eventHandler.cylaRaManager).onError(1);
            }
        }

    }
}
