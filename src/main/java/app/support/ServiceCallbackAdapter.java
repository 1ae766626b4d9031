/*
 * Forwards the dialog's user-list requests to RoomApi: a plain load goes to getUsers, a keyword
 * search to updateUserList, each with the caller's observer.
 */
package app.support;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.download.DialogContracts;

public class ServiceCallbackAdapter implements DialogContracts.DialogContractCallback {

    @Override
    public void onResult(ApiObserver observer) {
        RoomApi.getUsers(observer);
    }

    @Override
    public void onResultFor(String keywords, ApiObserver observer) {
        RoomApi.updateUserList(keywords, observer);
    }
}
