/*
 * Sends a single query with the given string through the IntQueryApi model. The integer answer
 * goes to showNameState, and the API error code to showNameTag.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.NameQueryContract;
import app.room.api.IntQueryApi;

public class RoomPasswordPresenter extends PresenterList<NameQueryContract.View2>
        implements NameQueryContract.Listener {

    private NameQueryContract.Request2 model;

    public RoomPasswordPresenter(NameQueryContract.View2 view) {
        super(view);
        model = new IntQueryApi();
    }

    @Override
    public void onNameFound(String roomCount) {
        // The string is forwarded unchanged; no check for null or empty is made here.
        model.queryName(roomCount, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch((view) -> view.showNameTag(e.getCode()));
            }

            @Override
            public void onSuccess(Integer var) {
                dispatch((view) -> view.showNameState(var));
            }
        });
    }
}
