/*
 * Runs three separate requests against one user-luck model: luck detail, user luck, and history
 * filtered by a mode. Each failure first shows a general request error through AppUtils and then
 * sends the same code to a view method used only by that request, so the view knows which call
 * failed. Each success forwards its payload unchanged. The requests share no state and need no
 * particular order.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.callback3.LuckHistoryContract;

import app.net.api.UserLuckGoodsApiImpl;

import app.util3.AppUtils;

public class LuckGoodsPresenter extends BaseModelPresenter<UserLuckGoodsApiImpl, LuckHistoryContract.View2>
        implements LuckHistoryContract.Presenter {

    @Override
    public void refreshLuck() {
        model.loadLuckDetail(new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                dispatch(v -> v.showLuckPage(e.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                dispatch(v -> v.showUserLuck(data));
            }
        });
    }

    @Override
    public void refreshHistory() {
        // This method and refreshLuck both get a UserLuckGoodsInfoBean. They deliver it to
        // different view methods, which is how the view tells them apart.
        model.loadUserLuck(new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                dispatch(v -> v.showLuckCount(e.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                dispatch(v -> v.showLuckDetail(data));
            }
        });
    }

    @Override
    public void applyLuckFilter(int mode) {
        // mode goes to the model unchanged. The list that comes back, possibly empty, goes
        // straight to showLuckHistory.
        model.loadLuckHistory(mode, new ApiObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                dispatch(v -> v.showLuckIndex(e.getCode()));
            }

            @Override
            public void onSuccess(List<LuckHistoryInfoBean> list) {
                dispatch(v -> v.showLuckHistory(list));
            }
        });
    }

}
