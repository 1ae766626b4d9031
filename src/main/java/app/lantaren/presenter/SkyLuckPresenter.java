/*
 * Requests the sky-luck list for a room id string through the SkyLuckApi model. The list goes
 * unchanged to showSkyLuckList, or the API error code to showSkyLuckCount.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.SkyLuckContract;
import app.room.api.SkyLuckApi;

public class SkyLuckPresenter extends PresenterList<SkyLuckContract.SkyLuckView>
        implements SkyLuckContract.SkyLuckPresenter {

    /**
     * Set once in the constructor; callers cannot replace it since the field is private.
     */
    private SkyLuckContract.SkyLuckModel model;

    public SkyLuckPresenter(SkyLuckContract.SkyLuckView view) {
        super(view);
        model = new SkyLuckApi();
    }

    @Override
    public void startSkyLuck(String rid) {
        model.requestSkyLuck(rid, new ApiObserver<List<RoomSkyLuckBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch((view) -> view.showSkyLuckCount(e.getCode()));
            }

            @Override
            public void onSuccess(List<RoomSkyLuckBean> var) {
                dispatch((view) -> view.showSkyLuckList(var));
            }
        });
    }
}
