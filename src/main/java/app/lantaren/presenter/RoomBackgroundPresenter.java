/*
 * Sends room background changes to the server through a ConfigApi request object and reports
 * results to the view. onFileChosen uploads a local file with a progress-capable observer.
 * onBackgroundSelected requests the chosen background, and only after the server accepts it stores
 * the icon in the shared room info and announces it over EventBus, then updates the view.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.BackgroundItemBean;

import java.io.File;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.manager.LantaRenManager;

import app.contract2.BackgroundContract;

import app.model3.StringHolder;

import app.room.api.ConfigApi;

import org.greenrobot.eventbus.EventBus;

public class RoomBackgroundPresenter extends PresenterList<BackgroundContract.View2>
        implements BackgroundContract.Listener {

    private BackgroundContract.Request2 backgroundModel = new ConfigApi();

    public RoomBackgroundPresenter(BackgroundContract.View2 view) {
        super(view);
    }

    @Override
    public void onFileChosen(File file) {
        // Success and failure both reach the view through dispatch; a failure passes on only the
        // exception's code.
        backgroundModel.uploadFile(file, new ProgressObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.showUploading());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showError(ex.getCode()));
            }
        });
    }

    @Override
    public void onBackgroundSelected(int kind, BackgroundItemBean.BackgroundContentBean item, int position) {
        // item must not be null, because item.id is read before the request is sent and
        // item.backgroundIcon is read again in the callback.
        backgroundModel.requestBackground(kind, item.id, position, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Local room state changes only on success, so a failed request leaves the
                // previous background in place; the same icon value is then posted so subscribers
                // receive the new background.
                LantaRenManager.getInstance().getRoomInfo().setRoomBackground(item.backgroundIcon);
                EventBus.getDefault().post(new StringHolder(item.backgroundIcon));
                dispatch(v -> v.hideProgress());
            }

            @Override
            public void onApiError(ApiException ex) {
                // On failure the error code goes to showProgress, and no local state has been
                // changed.
                dispatch(v -> v.showProgress(ex.getCode()));
            }
        });
    }
}
