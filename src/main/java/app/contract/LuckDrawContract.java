/*
 * Declares the lucky draw model, presenter and view. Rolls, history and remaining draw counts are
 * each loaded through an ApiObserver. The view has a success callback with a bean and an error
 * callback with an integer code for each of the three.
 */
package app.contract;

import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface LuckDrawContract {
    interface Model {

        /**
         * Takes a userId that requestRoll does not, so callers of the presenter pass only the
         * goods flag.
         */
        void rollLuck(int goodsFlag, int userId,  ApiObserver<RollResultBean> apiObserver);
        void loadLuckHistory(int userId,  ApiObserver<List<LuckHistoryInfoBean>> apiObserver);
        void loadLuckTimes( int len, ApiObserver<UserLuckTimesInfoBean> apiObserver);

    }

    interface Presenter {
        void requestRoll( int goodsFlag);
        /**
         * Its len parameter has no counterpart in loadLuckHistory, which takes only the user id.
         */
        void requestLuckHistory( int userId,int len);
        void requestLuckTimes( int len);

    }

    interface View2 extends PresenterView {
        void showRollResult(RollResultBean result);
        void showLuckHistory(List<LuckHistoryInfoBean> list);
        void showLuckTimes(UserLuckTimesInfoBean countInfo);

        void onRollError(int errorCode);
        void onHistoryError(int errorCode);
        void onLuckTimesError(int errorCode);
    }
}
