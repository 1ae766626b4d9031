/*
 * Implements RoomInfoContract.RoomInfoModel by sending the submitted room info to
 * RoomApi.createRoom.
 */
package app.room.api;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.RoomInfoContract;

/**
 * API implementation for miscellaneous room information operations.
 * 杂项房间信息操作的API实现
 */
public class MiscApi implements RoomInfoContract.RoomInfoModel {
    @Override
    public void submitRoomInfo(String roomName, int roomType, String tagIds, ApiObserver<Object> apiObserver) {
        // tagIds stays a single string and is passed through as given.
        RoomApi.createRoom(roomName, roomType, tagIds, apiObserver);
    }
}
