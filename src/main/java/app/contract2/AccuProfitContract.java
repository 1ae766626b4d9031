/*
 * Declares the contract for an accumulated-profit screen as three nested interfaces: a presenter
 * that receives user actions, a view extending PresenterView that receives values to display, and
 * a model whose seven requests each report back through an ApiObserver. Only the summary request
 * has a typed observer, and it yields the AccuProfitRespBean that showProfitSummary accepts.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.lantaren.bean.resp.AccuProfitRespBean;

/**
 * 累计收益模块接口抽象
 */
public interface AccuProfitContract {

    // ==================== Presenter ====================

    interface AccuProfitPresenter {
        /**
         * The presenter receives rank, id1 and id2, while requestProfitDetail asks for id1, id2
         * and an itemType, so an implementation has to supply itemType itself.
         */
        void loadProfitDetail(int rank, int id1, int id2);
        void loadProfitSummary(int rank, int id2);
        void onProfitAction(int rank, int score, int id2);
        void submitProfit(int rank, int score, int id2);
        void confirmProfit(int rank, int score, int id2);
        /**
         * value3 is the only long in this interface, and requestProfitTransfer also takes it as a
         * long, so narrowing it to int on the way would drop the high bits of large values.
         */
        void transferProfit(int rank, int score, int id2, long value3);
        void withdrawProfit(int rank, int score, int id2);
    }

    // ==================== View ====================

    interface AccuProfitView extends PresenterView {
        void showProfitLoading();
        void hideProfitLoading();
        void showProfitSummary(AccuProfitRespBean summary);
        void showTotalProfit(int total);
        void showProfitCount(int count);
        void showRewardCount(int count);
        void showProfitRefresh();
        void showProfitSuccess();
        void showProfitStatus(int status);
        void showProfitError();
        void showTransferAmount(int amount);
        void showWithdrawAmount(int amount);
        void showRank2(int rank);
        void showEmptyProfit();
    }

    // ==================== Model ====================

    interface AccuProfitModel {
        void requestProfitDetail(int id1, int id2, int itemType, ApiObserver observer);
        void requestProfitSummary(int id1, int id2, ApiObserver<AccuProfitRespBean> observer);
        void requestProfitRank(int rank, int score, int id2, ApiObserver observer);
        void requestProfitReward(int rank, int score, int id2, ApiObserver observer);
        void requestAccuProfit(int id1, int id2, int itemType, ApiObserver observer);
        void requestProfitTransfer(int rank, int score, int id2, long value3, ApiObserver observer);
        void requestProfitWithdraw(int rank, int score, int id2, ApiObserver observer);
    }
}
