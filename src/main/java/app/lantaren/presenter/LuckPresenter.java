/*
 * Wraps LuckApi so each Listener callback sends one request and routes its outcome to a single
 * view method: the response on success, a fallback view call on error. No state is kept between
 * calls, so they can come in any order and overlap. onLuckIndex echoes its index back with the
 * ranks, onLuckMessage passes its paging arguments through, and onLuckProgress adds the current
 * room. onLuckProgress is also the only error path that forwards the server code.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;

import app.contract2.LuckContract;

import app.room.api.LuckApi;

public class LuckPresenter extends PresenterList<LuckContract.View2> implements LuckContract.Listener {
    /**
     * Created in the constructor; it is public and not final, so it can be swapped before any
     * callback runs.
     */
    public LuckApi api;

    public LuckPresenter(LuckContract.View2 view) {
        super(view);
        api = new LuckApi();
    }

    @Override
    public void onLuckIndex(int idx) {
        // idx is not sent; the closure hands it back to showRanks together with the response.
        api.requestLuckRanks(new ApiObserver<UserAndRoomLuckRanks>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.hideTurntable());
            }

            @Override
            public void onSuccess(UserAndRoomLuckRanks data) {
                dispatch(view -> view.showRanks(data, idx));
            }
        });
    }

    // 转盘数据
    @Override
    public void onLuckStart() {
        // Passes a fixed 3; on error the view shows its empty state instead of a turntable.
        api.requestTurntable(3, new ApiObserver<LuckGoodsTurntableDatas>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showLuckEmpty());
            }

            @Override
            public void onSuccess(LuckGoodsTurntableDatas data) {
                dispatch(view -> view.setTurntable(data));
            }
        });
    }

    // 游戏排行
    @Override
    public void onLuckStop() {
        // A failure shows the empty rank state rather than keeping an older room rank.
        api.requestRoomRanks(new ApiObserver<RoomLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showRankEmpty());
            }

            @Override
            public void onSuccess(RoomLuckRanksInfoBean data) {
                dispatch(view -> view.showRoomRank(data));
            }
        });
    }

    @Override
    public void onLuckReset() {
        // Also passes a fixed 3; the error path hides the luck view rather than showing an empty
        // state.
        api.requestLuckTimes(3, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.hideLuck());
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                dispatch(view -> view.showLuckTimes(data));
            }
        });
    }

    @Override
    public void onLuckMessage(String luckType, int index, int length) {
        // luckType, index and length go to the request unchanged; an error resets the turntable
        // rather than clearing the page.
        api.requestLuckGoods(luckType, index, length, new ApiObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.resetTurntable());
            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> data) {
                dispatch(view -> view.showGoodsPage(data));
            }
        });
    }

    @Override
    public void onLuckEnd() {
        api.requestUserRanks(new ApiObserver<UserLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showTurntable());
            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean data) {
                dispatch(view -> view.showUserRank(data));
            }
        });
    }

    @Override
    public void onLuckProgress(int times, int num) {
        // Room id and type are read from LantaRenManager at call time, so the request targets
        // whatever room is current then.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        api.requestUserGoods(times, num, roomId, roomType, new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                // The one error path here that passes the server code on, through showLuckCount.
                dispatch(view -> view.showLuckCount(e.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                dispatch(view -> view.showUserGoods(data));
            }
        });
    }
}
