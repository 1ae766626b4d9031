/*
 * Both Listener callbacks send the same RecordApi request with identical result handling; only the
 * leading operation code differs, 1 or 2. Errors go to showIntError with the server code.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.IntOpContract;

import app.room.api.RecordApi;

public class RoomActionPresenter extends PresenterList<IntOpContract.View2> implements IntOpContract.Listener {
    /**
     * Typed as the contract's Request2 but bound to RecordApi in the constructor.
     */
    private IntOpContract.Request2 api;

    public RoomActionPresenter(IntOpContract.View2 view) {
        super(view);
        api = new RecordApi();
    }

    @Override
    public void onIntOpDone(int roomId, int roomType, int microphoneIndex) {
        // Code 1 marks the done case. On success the view gets the mic index back, not the response.
        api.requestIntOp(1, roomId, roomType, microphoneIndex, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showIntError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showIntResult(microphoneIndex));
            }
        });
    }

    @Override
    public void onIntOpFailed(int roomId, int roomType, int microphoneIndex) {
        // Same as onIntOpDone except for code 2, so any change to the result handling has to be
        // made in both methods.
        api.requestIntOp(2, roomId, roomType, microphoneIndex, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showIntError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The response object is dropped; the view receives the microphoneIndex the caller
                // passed in.
                dispatch(view -> view.showIntResult(microphoneIndex));
            }
        });
    }
}
