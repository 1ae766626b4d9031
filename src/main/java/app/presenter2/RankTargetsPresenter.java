/*
 * Chooses one of four ranking requests from the integer tag stored on the given list view. The
 * result goes back to the view together with that same list view. A single observer serves
 * whichever request runs, so success goes to bindRankItem and a failure's code goes to setRankTab.
 */
package app.presenter2;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.RankTargetsInfoBean;

import app.api.impl.RankApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.RankContract;

/**
 * 功能：列表标签决定请求的榜单接口，并将结果分发给页面。
 */
public class RankTargetsPresenter extends PresenterList<RankContract.RankView>
        implements RankContract.RankPresenter {

    private final RankApiImpl model;

    public RankTargetsPresenter(RankContract.RankView view) {
        super(view);
        model = new RankApiImpl();
    }

    @Override
    public void bindRankList(EasyRecyclerAndHolderView recyclerView) {
        // The observer captures recyclerView, so each response is tied to the list that asked for
        // it.
        ApiObserver<RankTargetsInfoBean> observer = new ApiObserver<RankTargetsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.setRankTab(recyclerView, e.getCode()));
            }

            @Override
            public void onSuccess(RankTargetsInfoBean data) {
                dispatch(view -> view.bindRankItem(recyclerView, data));
            }
        };
        // The tag must be an Integer: a null tag fails on unboxing and another type fails on the
        // cast. The mapping is 0 week, 1 day, 2 month, 3 total, so a tag of 2 calls loadMonthRank.
        switch (((int) recyclerView.getTag())) {
            case 0:
                model.loadWeekRank(observer);
                break;
            case 1:
                model.loadDayRank(observer);
                break;
            case 2:
                model.loadMonthRank(observer);
                break;
            case 3:
                model.loadTotalRank(observer);
                break;
            // Any other tag sends no request, and the view gets no callback at all.
            default:
                break;
        }
    }
}
