/*
 * Implements RoomPlayListContract.Request2 by fetching the room's play list through
 * RoomApi.getRoomPlayList.
 */
package app.room.api;

import com.telvavan.yindui.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.RoomPlayListContract;

/**
 * API implementation for managing room play information and listings.
 * 聊天室播放信息和列表管理的API实现
 */
public class PlayInfoApi implements RoomPlayListContract.Request2 {
    @Override
    public void requestRoomPlays(int roomId, String roomType, ApiObserver<List<RoomPlayInfo>> callback) {
        // roomType arrives here as a String and is passed on unchanged.
        RoomApi.getRoomPlayList(roomId, roomType, callback);
    }
}
