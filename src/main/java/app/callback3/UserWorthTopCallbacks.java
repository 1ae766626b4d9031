/*
 * Contract for a worth ranking: View2 asks by score type, Loader fetches the ranked list through
 * an ApiObserver, and Presenter shows it.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

/**
 * 贡献值排行榜
 */
public interface UserWorthTopCallbacks {


    interface Presenter extends PresenterView {

        /**
         * 展示排行榜列表
         */
        void showRankList(List<UserWorthTopInfoBean> list);


        /**
         * A failure reaches the Presenter with no code or message.
         */
        void onLoadFailed();
    }

    interface View2 {

        void loadUserWorthTop(String scoreType);


    }

    /**
     * Unlike the other Loader interfaces here, this one extends BaseModel.
     */
    interface Loader extends BaseModel {


        void loadWorthTop(String sortType, ApiObserver<List<UserWorthTopInfoBean>> observer);
    }
}
