/*
 * Loads a ranking list of UserWorthTopInfoBean entries for a range string and passes it to the
 * callback object. It extends BaseModelPresenter typed with WorthTopApiImpl, so the loader is the
 * inherited model field, not one created here. mRangeStr is forwarded unchanged; success goes to
 * showRankList, any ApiException to onLoadFailed.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.callback3.UserWorthTopCallbacks;

import app.net.api.WorthTopApiImpl;

public class UserWorthTopPresenter extends BaseModelPresenter<WorthTopApiImpl,
        UserWorthTopCallbacks.Presenter>
        implements UserWorthTopCallbacks.View2 {

    private void notifyViewError(Consumer<UserWorthTopCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<UserWorthTopCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void loadUserWorthTop(String mRangeStr) {
        model.loadWorthTop(mRangeStr, new ApiObserver<List<UserWorthTopInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // The exception is not inspected, so every failure looks the same to the view.
                notifyViewError(view -> view.onLoadFailed());
            }

            @Override
            public void onSuccess(List<UserWorthTopInfoBean> list) {
                notifyViewSuccess(view -> view.showRankList(list));
            }
        });
    }
}
