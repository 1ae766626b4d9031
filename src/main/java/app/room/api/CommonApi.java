package app.room.api;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.MicContract;

/**
 * API implementation for microphone and room warning operations.
 * 聊天室麦克风和房间警告操作的API实现
 */
public class CommonApi implements MicContract.Request2 {


    @Override
    public void requestMicSwitch(int exporting, int alarmMessage, ApiObserver<Object> apiObserver) {
        RoomApi.revokeRoomWarning(exporting, alarmMessage, apiObserver);
    }

    @Override
    public void requestMicLock(int enabled, ApiObserver<Object> callback) {
        RoomApi.cleanMicrophoneName(enabled, "", callback);
    }

    @Override
    public void requestMicTimer(int enabled, long callback, ApiObserver<Object> callbackFunction) {
        RoomApi.disableMicrophone(enabled, callback, "", callbackFunction);
    }

    @Override
    public void requestMicClear(int enabled, ApiObserver<Object> callback) {
        RoomApi.cleanMicrophonePic(enabled, "", callback);
    }
}
