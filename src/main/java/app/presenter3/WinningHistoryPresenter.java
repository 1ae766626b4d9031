/*
 * Requests one page of winning-history records filtered by time and type. It hands either the
 * typed page or the error code to the view.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.WinningContract;

import app.net.api.WinningHistoryApiImpl;

//中奖记录 Presenter：分页加载中奖记录并分发结果。
public class WinningHistoryPresenter extends PresenterList<WinningContract.View2> implements WinningContract.Presenter {

    /**
     * The field is held as the concrete WinningHistoryApiImpl rather than a contract interface,
     * and it is final, so the model cannot be swapped after construction.
     */
    private final WinningHistoryApiImpl model = new WinningHistoryApiImpl();

    public WinningHistoryPresenter(WinningContract.View2 view) {
        super(view);
    }


    @Override
    public void applyWinningFilter(String time, int type, int page) {
        model.loadWinning(time, type, page, new ApiObserver<PageBean<WinningHistoryBean>>() {
            @Override
            public void onApiError(ApiException ex) {
                dispatch(p -> p.showWinningPage(ex.getCode()));
            }

            @Override
            public void onSuccess(PageBean<WinningHistoryBean> data) {
                // The whole PageBean goes to the view unchanged; page is only forwarded to the
                // request here.
                dispatch(p -> p.showWinnings(data));
            }
        });
    }
}
