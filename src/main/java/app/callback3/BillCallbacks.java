/*
 * Contract for the paged bill list: BillFragment implements Presenter and requests pages through
 * View2, and Loader fetches one BillDealingsBean per page through an ApiObserver.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.BillDealingsBean;

public interface BillCallbacks {



    interface Presenter extends PresenterView {


        /**
         * 数据加载失败
         *
         * @param code
         */
        void onLoadFailed(int code);


        /**
         * 数据加载成功
         *
         * @param dealings
         */
        void onBillLoaded(BillDealingsBean dealings);
    }

    interface View2 {

        /**
         * BillFragment passes its tab type as columnId and its running item offset as pageNum.
         */
        void loadBills(int columnId, int pageNum, int pageSize);

    }

    interface Loader {


        void fetchBills(int columnId, int pageNum, int pageSize, ApiObserver<BillDealingsBean> callback);
    }
}
