/*
 * Runs one re-login into the room that disconnected, only while the manager still counts as logged
 * in, so after release a pending attempt does nothing.
 */
package cylara;

public class ReconnectTask implements Runnable {
    public final CylaRaEventHandler eventHandler;

    public ReconnectTask(CylaRaEventHandler handler) {
        this.eventHandler = handler;
    }

    public void run() {
        if (CylaRaManager.readLoggedIn(this.eventHandler.cylaRaManager)) {
            CylaRaManager.readAudioRoom(this.eventHandler.cylaRaManager).loginRoom(CylaRaEventHandler.getDisconnectedRoomId(this.eventHandler), new ReconnectLoginCallback(this));
        }

    }
}
