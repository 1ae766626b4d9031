/*
 * Describes the user detail screen. The model loads a full detail and a summary, both as
 * UserDetailBean. It also loads statistics, contract pits and goods counts, and it saves a
 * contract. The presenter applies a user id or a prepared detail, gift wall and contract set, gift
 * panels and package info. It also filters gift wall lists, the only method that returns a value.
 * The view has int display callbacks and shows panels, items, contracts and the detail.
 */
package app.callback3;

import android.util.SparseArray;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface UserDetailContract {
    interface View2 extends PresenterView {

        /**
         * Takes a gift panel, a list position, an expanded flag, its goods count info and a
         * number, so one call carries all the state of a single row.
         */
        void showGiftPanel(BaseGiftPanelBean panelBean, int position, boolean expanded, GoodsNumInfoBean goodsNumInfo, int num);

        /**
         * Both arguments are ints. The order is index, then position, matching applyPosition.
         */
        void showSize(int index, int position);

        void showDetailItems(List<UserDetailItem> items);

        /**
         * Has the same position, expanded and GoodsNumInfoBean arguments as showGiftPanel but no
         * number, and takes a GoodsItemBean in place of a panel.
         */
        void showGoodsItem(GoodsItemBean item, int position, boolean expanded, GoodsNumInfoBean goodsNumInfo);

        void showContracts(List<UserDetailContractBean> contracts);

        void showContractCount(int count);

        void showContract(UserDetailContractBean contract);

        void showIndex(int index);

        void showLevel(int index);

        void showCoins(int index);

        void showUserDetail(UserDetailBean userDetailBean);

        void showState(int index);

        void showVersion(int index);

    }

    interface Model {

        /**
         * Has the same signature as loadUserSummary, so the two can only be told apart by which
         * method is called.
         */
        void loadUserDetail(String userId, ApiObserver<UserDetailBean> observer);

        void loadUserStat(int range, int type, ApiObserver<Object> observer);

        /**
         * Uses a raw ApiObserver, the only untyped observer in this model.
         */
        void saveContract(UserDetailContractBean contract, ApiObserver observer);

        /**
         * The result is a list of ContractPitBean, while showContracts takes
         * UserDetailContractBean, so the two list types differ and cannot be passed straight
         * through.
         */
        void loadContracts(String userId, ApiObserver<List<ContractPitBean>> observer);

        /**
         * Has six arguments before the observer; keyword and count are ints and goodsType is a
         * String, so ints placed in the wrong order still compile.
         */
        void loadGoodsCount(String userId, int type, int keyword, int count, int limit, String goodsType, ApiObserver<GoodsNumInfoBean> observer);

        void loadUserSummary(String userId, ApiObserver<UserDetailBean> observer);
    }

    interface Presenter {

        void applyUserId(String userId);

        /**
         * Level, coins and state are shorts, while the matching view callbacks take ints, so the
         * values widen on the way out.
         */
        void applyUserDetail(UserDetailBean userDetailBean, SparseArray<List<GiftWallInfo>> giftWallSparseArray, List<UserDetailContractBean> contractBeans, short level, short coins, short state);

        void applyNickname(String userId);

        void applyGiftPanel(String userId, BaseGiftPanelBean panelBean, int limit, int id, int extra, int tag, String path);

        void applyPosition(int index, int position);

        /**
         * Returns a list instead of reporting to the view. The mood type selects which
         * GiftWallInfo entries it keeps.
         */
        List<GiftWallInfo> filterGiftWall(List<GiftWallInfo> list, int moodType);

        /**
         * Has the same arguments as applyUserDetail without the UserDetailBean.
         */
        void applyGiftWall(SparseArray<List<GiftWallInfo>> giftWallSparseArray, List<UserDetailContractBean> contractBeans, short level, short coins, short state);

        void applyContractInfo(String noticeMsg, List<UserContractInfoBean> list);

        void applyContract(UserDetailContractBean contract);

        /**
         * Takes tag and id in the opposite order from applyGiftPanel, which puts id before tag.
         */
        void applyPackageInfo(String eventType, PackageInfoBean packageInfoBean, int tag, int id, String path);

    }

}
