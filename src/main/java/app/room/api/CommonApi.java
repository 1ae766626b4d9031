/*
 * Implements MicContract.Request2 by passing each mic request straight to a static RoomApi call,
 * with no state or logic of its own.
 */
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
    public void requestMicSwitch(int roomId, int messageType, ApiObserver<Object> apiObserver) {
        // roomId and messageType go to revokeRoomWarning unchanged, and the observer gets that
        // call's result.
        RoomApi.revokeRoomWarning(roomId, messageType, apiObserver);
    }

    @Override
    public void requestMicLock(int roomId, ApiObserver<Object> callback) {
        RoomApi.cleanMicrophoneName(roomId, "", callback);
    }

    @Override
    public void requestMicTimer(int roomId, long time, ApiObserver<Object> callback) {
        // time is passed through as the long argument, and an empty string fills the next slot.
        RoomApi.disableMicrophone(roomId, time, "", callback);
    }

    @Override
    public void requestMicClear(int roomId, ApiObserver<Object> callback) {
        RoomApi.cleanMicrophonePic(roomId, "", callback);
    }
}
