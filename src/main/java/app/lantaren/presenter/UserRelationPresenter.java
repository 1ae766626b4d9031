/*
 * Sends mic-seat commands for a seat position through a CommonApi request object. Four handlers,
 * for timer, lock, clear and switch, each make one request and share the same result handling:
 * success calls hideMic and failure calls showMic with the error code. Because of this, the view
 * cannot tell which command produced a result. The presenter keeps and changes no local state.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.MicContract;

import app.room.api.CommonApi;

public class UserRelationPresenter extends PresenterList<MicContract.View2>
        implements MicContract.Listener {

    /**
     * Private and created with the presenter, so every handler uses this same request object.
     */
    private MicContract.Request2 relationModel = new CommonApi();

    public UserRelationPresenter(MicContract.View2 view) {
        super(view);
    }

    @Override
    public void onMicTimeUpdate(int position, long value) {
        // value is passed on unchanged as a long; no range check happens here.
        relationModel.requestMicTimer(position, value, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.hideMic());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showMic(ex.getCode()));
            }
        });
    }

    @Override
    public void onMicOpened(int position) {
        // Opening maps to requestMicLock, and closing below maps to requestMicClear.
        relationModel.requestMicLock(position, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.hideMic());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showMic(ex.getCode()));
            }
        });
    }

    @Override
    public void onMicClosed(int position) {
        relationModel.requestMicClear(position, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.hideMic());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showMic(ex.getCode()));
            }
        });
    }

    @Override
    public void onMicChanged(int position, int micId) {
        // micId travels with position to the switch request; both are forwarded without checks.
        relationModel.requestMicSwitch(position, micId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.hideMic());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showMic(ex.getCode()));
            }
        });
    }
}
