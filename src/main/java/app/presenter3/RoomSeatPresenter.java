/*
 * Sends two kinds of seat changes for a room mode through a model built per presenter instance. It
 * reports a failure as the API error code and a success as one of the request's own arguments.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.ModeContract;

import app.net.api.FlagApiImpl;

public class RoomSeatPresenter extends PresenterList<ModeContract.View2>
        implements ModeContract.Presenter {
    private ModeContract.Model roomSeatModel = new FlagApiImpl();

    public RoomSeatPresenter(ModeContract.View2 view) {
        super(view);
    }

    @Override
    public void applyMode(int mode, int seatCount, int index, int slot) {
        // seatCount and slot are sent but never returned to the view. The view must keep them
        // itself if it needs them later.
        roomSeatModel.loadByMode(mode, seatCount, index, slot, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.onShowTypeError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The server payload is ignored. The index passed back is the caller's argument,
                // captured by the lambda.
                dispatch(presenter -> presenter.onShowTypeChanged(index));
            }
        });
    }

    @Override
    public void applyRange(int mode, int seatCount, int start, int end) {
        // Errors go to onShownSenderError here and onShowTypeError in applyMode, so the view can tell which
        // request failed; success echoes start.
        roomSeatModel.saveByMode(mode, seatCount, start, end, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.onShownSenderError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // end is sent but not returned. Only start reaches the view.
                dispatch(presenter -> presenter.onShownSenderChanged(start));
            }
        });
    }
}
