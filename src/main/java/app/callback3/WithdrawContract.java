package app.callback3;

import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 提现Contract接口定义
 * 用于规范提现相关功能的View、Presenter和Model层的契约
 */
public interface WithdrawContract {
    /**
     * 提现相关的View接口
     * 定义了提现界面需要实现的显示方法
     */
    interface View2 extends PresenterView {
        /**
         * 显示提现数量信息
         * @param amount 提现数量
         */
        void showWithdrawAmount(int amount);

        /**
         * 显示提现列表索引
         * @param index 列表索引
         */
        void showWithdrawIndex(int index);

        /**
         * 显示提现商品信息
         * @param goods 提现商品信息
         */
        void showWithdrawGoods(List<GoodsNumInfoBean> goods);
        /**
         * Count, status and result are plain ints with no declared constants in this contract.
         */
        void showWithdrawCount(int count);
        void showWithdrawList(List<DiamondWithdrawListBean> list);
        void showSignList(List<WithdrawSignBean> signs);
        void showSignIndex(int status);
        void showSignCount(int code);
    }

    /**
     * 提现相关的Model接口
     * 定义了提现数据处理方法
     */
    interface Model {
        /**
         * 加载提现商品信息
         * @param status 提现状态
         * @param page 页码
         * @param limit 每页数量
         * @param sort 排序类型
         * @param goods gds类型
         * @param observer 回调观察者
         */
        void loadWithdrawGoods(String status, int page, int limit, String sort, int goods, ApiObserver<List<GoodsNumInfoBean>> observer);
        /**
         * type is an int with no declared constants here.
         */
        void loadWithdrawList(int type, ApiObserver<List<DiamondWithdrawListBean>> observer);
        /**
         * Takes only eventCode; the page that applyWithdrawType also receives is not passed here.
         * The result arrives as Object.
         */
        void submitWithdraw(String eventCode, ApiObserver<Object> observer);
        /**
         * Takes no arguments; delivers the same list type that showWithdrawSigns displays.
         */
        void loadWithdrawSign(ApiObserver<List<WithdrawSignBean>> observer);
    }

    /**
     * 提现相关的Presenter接口
     * 定义了提现业务逻辑处理方法
     */
    interface Presenter {
        /**
         * 应用提现请求
         * @param status 提现状态
         * @param page 页码
         * @param limit 每页数量
         * @param sort 排序类型
         * @param goods gds类型
         */
        void applyWithdraw(String status, int page, int limit, String sort, int goods);

        /**
         * 应用提现类型
         * @param page 页码
         * @param eventCode 事件代码
         */
        void applyWithdrawType(int page, String eventCode);

        /**
         * 应用提现数量
         * @param amount 提现数量
         */
        void applyWithdrawAmount(int amount);

        /**
         * 清除提现信息
         */
        void clearWithdraw();
    }
}
