/*
 * Loads ranking data through a RankingApi request object and hands the outcome to the view through
 * dispatch. Both handlers call the same requestRanking. onItemBound passes the caller's count and
 * reports back to the given recycler host, while onRankLoaded uses a fixed 4 and shows either the
 * list or an empty state.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.RankingListContract;

import app.room.api.RankingApi;

public class RankingListPresenter extends PresenterList<RankingListContract.View2>
        implements RankingListContract.Listener {

    /**
     * Public and non-final, so other code can assign a different request object; each call uses
     * whatever is assigned at that moment.
     */
    public RankingListContract.Request2 rankingModel = new RankingApi();

    public RankingListPresenter(RankingListContract.View2 view) {
        super(view);
    }

    @Override
    public void onItemBound(EasyRecyclerAndHolderView host, int type, String rid, int name) {
        // Both callbacks capture host, so the result is applied to the same recycler host that
        // started the request; on error, bindAdapter is called without data.
        rankingModel.requestRanking(type, rid, name, new ApiObserver<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> list) {
                dispatch(v -> v.updateAdapter(host, list));
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.bindAdapter(host));
            }
        });
    }

    @Override
    public void onRankLoaded(int type, String rid, int total) {
        // The third argument is fixed at 4 here and the total parameter is not used; on error the
        // empty state is shown instead of the list.
        rankingModel.requestRanking(type, rid, 4, new ApiObserver<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> list) {
                dispatch(v -> v.showRanking(list));
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showRankEmpty());
            }
        });
    }
}
