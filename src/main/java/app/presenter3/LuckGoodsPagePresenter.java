/*
 * Loads one page of luck goods through the model field it inherits from BaseModelPresenter. It
 * passes either the whole page bean or the error code to the view. There is no constructor here,
 * so the base class sets up the model and the view.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import app.callback.ApiObserver;

import app.callback3.LuckGoodsContract;

import app.net.api.LuckGoodsApiImpl;

public class LuckGoodsPagePresenter extends BaseModelPresenter<LuckGoodsApiImpl, LuckGoodsContract.View2>
        implements LuckGoodsContract.Presenter {

    @Override
    public void refreshLuckGoods(int current, int size) {
        // current and size go to the model unchanged, and this class does not check them. A
        // failure sends only the error code, to showLuckTotal.
        model.loadLuckGoods(current, size, new ApiObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(v -> v.showLuckTotal(e.getCode()));
            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> bean) {
                dispatch(v -> v.showLuckGoods(bean));
            }
        });
    }

}
