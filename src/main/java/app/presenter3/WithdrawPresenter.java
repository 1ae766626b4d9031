/*
 * Wraps four separate withdraw requests on a WithdrawApiImpl model. Each presenter method starts
 * one call, and its observer turns success into a data-carrying view call and failure into a call
 * with the error code. No state is kept between calls, and nothing here ties one request to
 * another.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.WithdrawContract;

import app.net.api.WithdrawApiImpl;

// 提现 Presenter：处理提现物品、提交、列表和签名等请求。
public class WithdrawPresenter extends PresenterList<WithdrawContract.View2> implements WithdrawContract.Presenter {
    private WithdrawContract.Model model = new WithdrawApiImpl(); // 数据层接口：提现 API 访问

    public WithdrawPresenter(WithdrawContract.View2 view) {
        super(view);
    }

    @Override
    public void applyWithdraw(String withdrawType,int pageNo, int pageSize, String keyword, int sortType) {
        // 加载提现物品数量信息
        model.loadWithdrawGoods(withdrawType, pageNo,  pageSize,  keyword,  sortType, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException ex) {
                dispatch(p -> p.showSignIndex(ex.getCode()));
            }
            @Override
            public void onSuccess(List<GoodsNumInfoBean> data) {
                dispatch(p -> p.showWithdrawGoods(data));
            }
        });
    }

    @Override
    public void applyWithdrawType(int index, String date) {
        // 提交后把调用方传入的 index 回传给 View
        model.submitWithdraw(date, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // The failure callback carries only the error code, not the index.
                dispatch(p -> p.showWithdrawIndex(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(p -> p.showWithdrawAmount(index));
            }
        });
    }

    @Override
    public void applyWithdrawAmount(int amount) {
        // 拉取提现列表
        model.loadWithdrawList(amount, new ApiObserver<List<DiamondWithdrawListBean>>(){
            @Override
            public void onApiError(ApiException e) {
                dispatch(p -> p.showWithdrawCount(e.getCode()));
            }

            @Override
            public void onSuccess(List<DiamondWithdrawListBean> data) {
                dispatch(p -> p.showWithdrawList(data));
            }
        });
    }

    @Override
    public void clearWithdraw() {
        // 拉取提现签名列表
        model.loadWithdrawSign(new ApiObserver<List<WithdrawSignBean>>() {

            @Override
            public void onApiError(ApiException e) {
                dispatch(p -> p.showSignCount(e.getCode()));
            }

            @Override
            public void onSuccess(List<WithdrawSignBean> data) {
                dispatch(p -> p.showSignList(data));
            }
        });
    }

}
