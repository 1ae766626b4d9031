/*
 * Implements BackgroundContract.Request2 by handing background upload and selection to RoomApi, so
 * progress and results reach the caller's observers directly.
 */
package app.room.api;

import java.io.File;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.api.RoomApi;

import app.contract2.BackgroundContract;

/**
 * API implementation for managing room configuration and background settings.
 * 聊天室配置和背景设置管理的API实现
 */
public class ConfigApi implements BackgroundContract.Request2 {

    @Override
    public void uploadFile(File file, ProgressObserver<Object> progressObserver) {
        // Upload progress is reported through the ProgressObserver rather than a plain
        // ApiObserver.
        RoomApi.uploadRoomBackground(file, progressObserver);
    }

    @Override
    public void requestBackground(int roomId, String roomBackId, int roomType, ApiObserver<Object> apiObserver) {
        // Arguments keep their order, and nothing is checked here.
        RoomApi.chooseBackground(roomId, roomBackId, roomType, apiObserver);
    }
}
