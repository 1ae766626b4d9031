/*
 * Issues two kinds of room requests through ItemApiImpl and turns each result into a view callback
 * through dispatch. Neither success handler reads the response, so the views learn only the
 * arguments they asked with and, on failure, the error code.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.RoomContract;

import app.net.api.ItemApiImpl;

public class ExchangePresenter extends PresenterList<RoomContract.View2> implements RoomContract.Presenter {

    private RoomContract.Model model = new ItemApiImpl();

    public ExchangePresenter(RoomContract.View2 view) {
        super(view);
    }

    @Override
    public void applyRoomType(int type) {
        model.loadRoom(type, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed type request is reported through showRoomRange, carrying the type
                // alongside the code.
                dispatch(o -> o.showRoomRange(type, e.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                dispatch(o -> o.showRoomType(type));
            }
        });
    }

    @Override
    public void applyRoomRange(int start, int end) {
        model.loadRoomPage(start, end, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed range request reports only start with the code; end is dropped.
                dispatch(o -> o.showRoomPair(start, e.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                dispatch(o -> o.showRoomSlot(start, end));
            }
        });
    }
}
