/*
 * Clears and pages a room's gift records through GiftRecordApi and reports each outcome to the
 * attached view via dispatch. Both requests report failure the same way, by calling
 * hideGiftRecordLoading, and no error code is passed on. A successful clear calls
 * showGiftRecordEmpty, and a successful page passes the returned list to showGiftRecords.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.GiftRecordContract;

import app.room.api.GiftRecordApi;

public class GiftRecordPresenter extends PresenterList<GiftRecordContract.GiftRecordView> implements GiftRecordContract.GiftRecordPresenter {
    public GiftRecordContract.GiftRecordModel giftService = new GiftRecordApi();

    public GiftRecordPresenter(GiftRecordContract.GiftRecordView giftRecordView) {
        super(giftRecordView);
    }

    @Override
    public void clearGiftRecords(int roomId, int type) {
        // The raw ApiObserver delivers the success payload as a plain Object, which is ignored.
        this.giftService.requestClearGiftRecords(roomId, type, new ApiObserver() {
            @Override
            public void onSuccess(Object obj) {
                GiftRecordPresenter.this.dispatch(view -> view.showGiftRecordEmpty());
            }

            @Override
            public void onApiError(ApiException apiException) {
                GiftRecordPresenter.this.dispatch(view -> view.hideGiftRecordLoading());
            }
        });
    }

    @Override
    public void loadGiftRecordPage(int roomId, int page) {
        // page is passed through as given. The returned list goes to the view as received and is
        // not merged here with earlier pages.
        this.giftService.requestGiftRecordPage(roomId, page, new ApiObserver<List<GiftRecordRespBean>>() {
            @Override
            public void onSuccess(final List<GiftRecordRespBean> list) {
                GiftRecordPresenter.this.dispatch(view -> view.showGiftRecords(list));
            }

            @Override
            public void onApiError(ApiException apiException) {
                GiftRecordPresenter.this.dispatch(view -> view.hideGiftRecordLoading());
            }
        });
    }
}
