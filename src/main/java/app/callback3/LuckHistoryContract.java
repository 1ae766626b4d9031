/*
 * Describes luck data that has three separate loads. They fetch the user's luck goods, a detail
 * record of the same bean type, and a history page of LuckHistoryInfoBean. The view has one show
 * method for each load and three int display calls. The presenter refreshes luck and history and
 * applies an index filter.
 */
package app.callback3;

import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.List;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 用户幸运物品与抽奖记录相关的Contract接口
 */
public interface LuckHistoryContract {
    /**
     * 视图接口，定义界面需要实现的方法
     */
    interface View2 extends PresenterView {
        /**
         * 显示用户幸运物品信息
         * @param info 幸运物品信息
         */
        void showUserLuck(UserLuckGoodsInfoBean info);
        /**
         * Takes the same UserLuckGoodsInfoBean type as showUserLuck, so only the method called
         * tells a summary from a detail.
         */
        void showLuckDetail(UserLuckGoodsInfoBean info);
        void showLuckHistory(List<LuckHistoryInfoBean> list);
        /**
         * Index, page and count are separate int callbacks, so the view must put them together
         * itself.
         */
        void showLuckIndex(int index);
        void showLuckPage(int page);
        void showLuckCount(int count);
    }

    /**
     * 数据模型接口，定义数据操作方法
     */
    interface Model extends BaseModel {
        /**
         * 加载用户幸运物品信息
         * @param observer 回调观察者
         */
        void loadUserLuck(ApiObserver<UserLuckGoodsInfoBean> observer);
        /**
         * Delivers the same bean type as loadUserLuck, which the detail view expects.
         */
        void loadLuckDetail(ApiObserver<UserLuckGoodsInfoBean> observer);
        /**
         * Only the history load takes a page number. The other two loads take no arguments.
         */
        void loadLuckHistory(int page, ApiObserver<List<LuckHistoryInfoBean>> observer);
    }

    /**
     * Presenter接口，定义业务逻辑处理方法
     */
    interface Presenter {
        void refreshLuck();
        /**
         * Takes no page, so any paging state behind loadLuckHistory must be kept by the
         * implementation.
         */
        void refreshHistory();
        void applyLuckFilter(int index);
    }
}
