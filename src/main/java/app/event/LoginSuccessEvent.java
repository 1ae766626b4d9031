/*
 * Carries the result of a room login: how the room was entered, its RoomInfo, whether this was the
 * first entry, and the enter-room callback that travels with the event.
 */
package app.event;

import app.manager.LantaRenManager;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

/**
 * 语音引擎登录房间成功
 */
public class LoginSuccessEvent {
    public int enterType;
    public RoomInfo roomInfo;
    public boolean firstEnter;
    public LantaRenManager.EnterRoomCallback enterCallback;

    public LoginSuccessEvent(int enterType, RoomInfo roomInfo, boolean firstEnter, LantaRenManager.EnterRoomCallback enterCallback) {
        this.enterType = enterType;
        this.roomInfo = roomInfo;
        this.firstEnter = firstEnter;
        this.enterCallback = enterCallback;
    }
}
