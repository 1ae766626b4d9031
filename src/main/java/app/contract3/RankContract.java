/*
 * Declares view, model and presenter roles for a ranking list. The model has one loader per period
 * (day, week, month, total), each delivering a RankTargetsInfoBean through an ApiObserver. It also
 * extends BaseModel, unlike the other models here. The view sets a tab and binds items on an
 * EasyRecyclerAndHolderView.
 */
package app.contract3;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.main.bean.RankTargetsInfoBean;

public interface RankContract {
    interface RankView extends PresenterView {
        void setRankTab(EasyRecyclerAndHolderView easyRecyclerView, int tab);
        void bindRankItem(EasyRecyclerAndHolderView holder, RankTargetsInfoBean item);
    }

    interface RankModel extends BaseModel {
        void loadDayRank(ApiObserver<RankTargetsInfoBean> apiObserver);
        void loadWeekRank(ApiObserver<RankTargetsInfoBean> apiObserver);
        void loadMonthRank(ApiObserver<RankTargetsInfoBean> apiObserver);
        void loadTotalRank(ApiObserver<RankTargetsInfoBean> apiObserver);
    }

    interface RankPresenter {
        void bindRankList(EasyRecyclerAndHolderView easyRecyclerAndHolderView);
    }
}
