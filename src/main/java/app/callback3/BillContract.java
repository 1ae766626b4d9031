package app.callback3;

import com.telvavan.yindui.userCenter.bean.BillRespBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * Bill contract; the Model and Presenter take type, page and limit in the same order.
 */
public interface BillContract {
    interface View2 extends PresenterView {
        /**
         * 显示账单列表数据
         * @param data 账单响应数据对象
         */
        void showBills(BillRespBean data);
        
        /**
         * 显示空账单状态界面
         */
        void showBillEmpty();
    }

    /**
     * type, page and limit are all int, so a reorder compiles; PraiseContract takes page first.
     */
    interface Model {
        /**
         * 加载账单数据
         * @param type 账单类型
         * @param page 页码
         * @param limit 每页数量
         * @param observer 数据加载回调观察者
         */
        void loadBills(int type, int page, int limit, ApiObserver<BillRespBean> observer);
    }

    /**
     * Arguments in the same order as loadBills.
     */
    interface Presenter {
        /**
         * 应用账单过滤条件并加载相应数据
         * @param type 账单类型
         * @param page 页码
         * @param limit 每页数量
         */
        void applyBillFilter(int type, int page, int limit);
    }
}
