/*
 * Sends a seq request through PairCallApiImpl and reports the outcome through dispatch; the
 * response body is not read.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.SeqContract;

import app.net.api.PairCallApiImpl;

public class CoinPresenter extends PresenterList<SeqContract.View2> implements SeqContract.Presenter {

    private SeqContract.Model model = new PairCallApiImpl();

    public CoinPresenter(SeqContract.View2 view) {
        super(view);
    }

    @Override
    public void applySeq(int orientation, int playId, int count) {
        model.loadSeq(orientation, playId, count, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure the receivers get only the error code, not the requested values.
                dispatch(o -> o.showSeqCount(e.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                // On success the requested count is echoed back, e.g. applySeq(0, 7, 3) ends in
                // showSeqIndex(3).
                dispatch(o -> o.showSeqIndex(count));
            }
        });
    }

}
