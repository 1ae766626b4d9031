/*
 * Declares a luck draw feature: Request2 fetches user and room ranks, the turntable goods,
 * remaining luck times, paged goods and the user's won goods, each through an ApiObserver typed to
 * its response bean. View2 has a show method for each of those beans plus turntable show, hide and
 * reset, and Listener receives start, index, progress, stop, end and reset events of a draw.
 * Request2 is the only side here that extends BaseModel, so its implementations also carry that
 * base type's members.
 */
package app.contract2;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.callback.ApiObserver;

import app.base.presenter.BaseModel;

import app.base.presenter.PresenterView;

public interface LuckContract {
    interface View2 extends PresenterView {
        void showLuckCount(int count);

        void showRankEmpty();

        void showGoodsPage(PageBean<LuckGoodsInfoBean> page);

        void showUserRank(UserLuckRanksInfoBean type);

        void showRoomRank(RoomLuckRanksInfoBean rank);

        /**
         * Pairs with requestLuckRanks, the only request here that returns a UserAndRoomLuckRanks.
         */
        void showRanks(UserAndRoomLuckRanks ranks, int rankType);

        void showLuckTimes(UserLuckTimesInfoBean type);

        void showLuckEmpty();

        void showTurntable();

        void hideTurntable();

        void hideLuck();

        void showUserGoods(UserLuckGoodsInfoBean type);

        void setTurntable(LuckGoodsTurntableDatas datas);

        void resetTurntable();
    }

    interface Listener {
        void onLuckStart();

        void onLuckIndex(int extraData);

        /**
         * Receives luckType as a String plus index and length, unlike the int luckType elsewhere.
         */
        void onLuckMessage(String luckType, int index, int length);

        void onLuckEnd();

        void onLuckReset();

        void onLuckProgress(int times, int num);

        void onLuckStop();
    }

    interface Request2 extends BaseModel {
        void requestUserRanks(ApiObserver<UserLuckRanksInfoBean> observer);

        void requestRoomRanks(ApiObserver<RoomLuckRanksInfoBean> observer);

        void requestTurntable(int luckType, ApiObserver<LuckGoodsTurntableDatas> observer);

        void requestLuckTimes(int luckType, ApiObserver<UserLuckTimesInfoBean> observer);

        /**
         * luckType is a String here but an int in requestTurntable; callers must match each
         * signature.
         */
        void requestLuckGoods(String luckType, int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> observer);

        /**
         * Unlike the other requests, this one carries a room id and room type alongside times and
         * num, the same two values that Listener.onLuckProgress receives.
         */
        void requestUserGoods(int times, int num, int roomId, int roomType,
            ApiObserver<UserLuckGoodsInfoBean> observer);

        void requestLuckRanks(ApiObserver<UserAndRoomLuckRanks> observer);
    }
}
