/*
 * Implements the room-list model by passing params, cursor, pageSize and the RoomListRespBean
 * callback unchanged to AppApi.searchVoiceRooms, with no checks on the paging values.
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.RoomListContract;

public class RoomListApiImpl implements RoomListContract.RoomListModel{
    @Override
    public void loadRoomList(String params, int cursor, int pageSize, ApiObserver<RoomListRespBean> callback) {
        AppApi.searchVoiceRooms(params, cursor, pageSize, callback);
    }
}
