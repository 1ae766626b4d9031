/*
 * Sends picture uploads through a model built per presenter instance and reports the outcome to
 * the view. The three entry points differ only in what they send: two strings; a picture list with
 * mode, seat index, seat style and key; or the same without the seat index. All three report back
 * the same way: showUploadError with the code on failure, showUploadDone on success.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.PicListBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.PicUploadContract;

import app.net.api.PicApiImpl;

public class PicListPresenter extends PresenterList<PicUploadContract.View2>
        implements PicUploadContract.Presenter {
    private PicUploadContract.Model picModel = new PicApiImpl();

    public PicListPresenter(PicUploadContract.View2 view) {
        super(view);
    }

    @Override
    public void applyPair(String first, String second) {
        // The observer is a raw ApiObserver, so the success payload has the static type Object.
        picModel.uploadPair(first, second, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                // Errors are delivered through showUploadError, carrying the error code.
                dispatch(presenter -> presenter.showUploadError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(presenter -> presenter.showUploadDone());
            }
        });
    }

    @Override
    public void applyPicsWithMeta(int mode, int seatIndex, int seatStyle, String key, List<PicListBean> list) {
        // seatIndex is sent only in this variant. The presenter passes the caller's list reference
        // to the model without copying it.
        picModel.uploadPicsWithMeta(mode, seatIndex, seatStyle, key, list, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.showUploadError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(presenter -> presenter.showUploadDone());
            }
        });
    }

    @Override
    public void applyPics(int mode, int seatStyle, String key, List<PicListBean> list) {
        picModel.uploadPics(mode, seatStyle, key, list, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.showUploadError(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The success path is the same in all three uploads, so the view cannot tell which
                // upload call finished.
                dispatch(presenter -> presenter.showUploadDone());
            }
        });
    }
}
