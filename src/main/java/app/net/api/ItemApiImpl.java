/*
 * Both room methods forward straight to UserApi: loadRoom to deleteUserPic with opt, and
 * loadRoomPage to updateUserPic with opt and type.
 */
package app.net.api;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.RoomContract;

public class ItemApiImpl implements RoomContract.Model {
    @Override
    public void loadRoom(int opt, ApiObserver<Object> observer) {
        UserApi.deleteUserPic(opt, observer);
    }

    @Override
    public void loadRoomPage(int opt, int type, ApiObserver<Object> observer) {
        UserApi.updateUserPic(opt, type, observer);
    }
}
