/*
 * Receives room events from the audio SDK for one CylaRaManager and turns two of them into manager
 * state changes; every other callback is a no-op. A disconnect stops publishing, records the room
 * and a retry budget, and schedules the shared ReconnectTask on the manager's handler. Stream
 * updates keep the manager's user-to-stream map current and cancel play retries for streams that
 * go away. ReconnectTask and ReconnectLoginCallback read and update the retry state through the
 * static accessors.
 */
package cylara;

import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

/**
 * Room delegate for CylaRaManager. Only onDisconnect and onStreamUpdate act: they drive
 * reconnects and keep the user-to-stream map.
 */
public class CylaRaEventHandler implements ZegoAudioRoomDelegate {
    /**
     * Reconnect attempts left after the first one; onDisconnect resets it to 3 and
     * ReconnectLoginCallback counts it down.
     */
    private int retryCount;
    private String disconnectedRoomId;
    private Runnable reconnectTask;
    public final CylaRaManager cylaRaManager;


    public CylaRaEventHandler(CylaRaManager manager) {
        this.cylaRaManager = manager;
        // One task instance is reused for every attempt, so each retry posts the same Runnable.
        this.reconnectTask = new ReconnectTask(this);
    }

    @Override
    public void onTokenWillExpired(String roomId, int remainTimeInSecond) {

    }

    @Override
    public void onDisconnect(int errorCode, String roomId) {
        // Only the SDK stream is stopped; the manager's publishing flag stays true so
        // ReconnectLoginCallback knows to publish again after it logs back in.
        CylaRaManager.readAudioRoom(this.cylaRaManager).stopPublish();
        this.retryCount = 3;
        this.disconnectedRoomId = roomId;
        // The first re-login runs 3000 ms later on the manager's handler thread.
        this.cylaRaManager.handler.postDelayed(this.reconnectTask, 3000L);
    }

    @Override
    public void onUserUpdate(ZegoUserState[] userStates, int updateType) {

    }

    @Override
    public void onKickOut(int reason, String roomId, String customReason) {

    }

    @Override
    public void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream) {
        if (type == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE) {
            // Cancels any pending StreamRetryTask for the removed stream so it is not replayed
            // after it has gone.
            CylaRaManager.clearStreamRetry(this.cylaRaManager, stream.getStreamId());
            CylaRaManager.readStreamIds(this.cylaRaManager).remove(stream.getUserId());
        } else {
            // Any non-delete update overwrites the user's previous stream ID, so at most one
            // stream per user is kept.
            CylaRaManager.readStreamIds(this.cylaRaManager).put(stream.getUserId(), stream.getStreamId());
        }

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId) {

    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {

    }

    @Override
    public void onUpdateOnlineCount(String roomId, int onlineCount) {

    }

    @Override
    public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages) {

    }

    @Override
    public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages) {

    }

    public static String getDisconnectedRoomId(CylaRaEventHandler eventHandler) {
        return eventHandler.disconnectedRoomId;
    }

    public static int getRetryCount(CylaRaEventHandler eventHandler) {
        return eventHandler.retryCount;
    }

    public static int decrementRetryCount(CylaRaEventHandler eventHandler) {
        // Post-decrement: returns the count before it is lowered, e.g. 3 is returned and 2 is
        // stored.
        return eventHandler.retryCount--;
    }

    public static Runnable getReconnectTask(CylaRaEventHandler eventHandler) {
        return eventHandler.reconnectTask;
    }
}
