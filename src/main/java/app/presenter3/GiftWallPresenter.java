/*
 * Loads a gift wall in two stages from GiftWallApiImpl and reports to the view passed to the
 * constructor. clearGiftWall fetches a list of GiftWallBean entries and on success feeds it
 * straight into applyGiftWall, which asks the repository for details grouped in a SparseArray of
 * GiftWallInfo lists. Errors in the first stage go to showGiftCategory and errors in the second to
 * showGiftIndex, each with the ApiException code.
 */
package app.presenter3;

import android.util.SparseArray;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.GiftWallBean;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.GiftWallContract;

import app.net.api.GiftWallApiImpl;

public class GiftWallPresenter extends PresenterList<GiftWallContract.View2>
        implements GiftWallContract.Presenter {
    private GiftWallContract.Model repository = new GiftWallApiImpl();

    public GiftWallPresenter(GiftWallContract.View2 view) {
        super(view);
    }

    private void notifyLoadError(Consumer<GiftWallContract.View2> consumer) {
        dispatch(consumer);
    }

    private void notifyGroupSuccess(Consumer<GiftWallContract.View2> consumer) {
        dispatch(consumer);
    }

    private void notifyGroupError(Consumer<GiftWallContract.View2> consumer) {
        dispatch(consumer);
    }

    @Override
    public void applyGiftWall(List<GiftWallBean> list) {
        // Can also be called directly with any list, skipping the first stage; the SparseArray and
        // its keys are built by the repository.
        repository.loadGiftWallInfo(list, new ApiObserver<SparseArray<List<GiftWallInfo>>>() {
            @Override
            public void onApiError(ApiException e) {
                notifyGroupError(view -> view.showGiftIndex(e.getCode()));
            }

            @Override
            public void onSuccess(SparseArray<List<GiftWallInfo>> array) {
                notifyGroupSuccess(view -> view.showGiftWallInfo(array));
            }
        });
    }

    // Loads the gift wall, then loads the details for the returned list.
    @Override
    public void clearGiftWall() {
        repository.loadGiftWall(new ApiObserver<List<GiftWallBean>>() {
            @Override
            public void onApiError(ApiException e) {
                notifyLoadError(view -> view.showGiftCategory(e.getCode()));
            }

            @Override
            public void onSuccess(List<GiftWallBean> list) {
                // The second request starts only after the first succeeds, so a first-stage error
                // never reaches showGiftIndex.
                applyGiftWall(list);
            }
        });
    }
}
