/*
 * Declares a ranking list backed by an EasyRecyclerAndHolderView: Request2 fetches
 * RankingListRespBean entries by status, tag and channel type, View2 binds or updates the recycler
 * with that list or shows an empty state, and Listener receives load and item-bound events with
 * the same status, tag and channel keys.
 */
package app.contract2;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface RankingListContract {
    interface View2 extends PresenterView {
        void bindAdapter(EasyRecyclerAndHolderView recycler);

        void showRanking(List<RankingListRespBean> rankingList);

        void updateAdapter(EasyRecyclerAndHolderView recycler, List<RankingListRespBean> rankingList);

        void showRankEmpty();
    }

    interface Listener {
        void onRankLoaded(int status, String tag, int channelType);

        void onItemBound(EasyRecyclerAndHolderView recycler, int position, String tag, int channelType);
    }

    interface Request2 {
        void requestRanking(int status, String tag, int channelType,
            ApiObserver<List<RankingListRespBean>> observer);
    }
}
