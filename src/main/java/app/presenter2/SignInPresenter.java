/*
 * Presenter that sends four sign-in related requests to one SignApiImpl and passes each result to
 * the views through dispatch. Each request registers an ApiObserver. On success it hands the
 * loaded data straight to a view method. On error it first calls a view failure or hide method,
 * then maps the error code to a toast through showSignToast. No request state is kept between
 * calls, so the methods can be called in any order.
 */
package app.presenter2;

import app.api.impl.SignApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.RepairSignContract;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.util.List;

public class SignInPresenter extends PresenterList<RepairSignContract.RepairSignView> implements RepairSignContract.RepairSignPresenter {
    /**
     * Single model instance used by every request; created with the presenter and never replaced.
     */
    private final SignApiImpl signModel = new SignApiImpl();

    public SignInPresenter(RepairSignContract.RepairSignView view) {
        super(view);
    }

    /**
     * Shows a fixed toast text for each of five known codes; any other code falls to default and
     * shows nothing, so every caller also calls a view method to report the error.
     */
    private void showSignToast(int code) {
        switch (code) {
            case 180001:
                ToastUtils.show("已经签到");
                break;
            case 180010:
                ToastUtils.show("时间不是今天");
                break;
            case 180020:
                ToastUtils.show("签到活动过期");
                break;
            case 180030:
                ToastUtils.show("累加天数不够");
                break;
            case 180040:
                ToastUtils.show("宝箱为空");
                break;
            default:
                break;
        }
    }

    @Override
    public void requestRepair(int repairType) {
        signModel.loadRepairSignGoods(repairType, new ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> data) {
                // Success only forwards the goods list; hideLoading is called only on the error
                // branch of this request.
                dispatch(view -> view.showSignGoods(data));
            }

            @Override
            public void onApiError(ApiException exception) {
                //先关闭加载框，然后根据异常码来 提示异常
                dispatch(view -> {
                    view.hideLoading();
                    showSignToast(exception.getCode());
                });
            }
        });
    }

    @Override
    public void requestSignGoods(int signId) {
        signModel.loadSignGoods(signId, new ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> data) {
                // The signId request reports through showRepairGoods rather than showSignGoods, so
                // the two goods requests feed different view methods.
                dispatch(view -> view.showRepairGoods(data));

            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> {
                    // onRepairFailed is called for every error code, so the view hears of the
                    // failure even when showSignToast shows nothing for that code.
                    view.onRepairFailed();
                    showSignToast(exception.getCode());
                });
            }
        });
    }

    @Override
    public void requestRepairInfo(int codeId) {
        signModel.loadRepairSignInfo(codeId, new ApiObserver<RepairSignInfoBean>() {
            @Override
            public void onSuccess(RepairSignInfoBean data) {
                dispatch(view -> view.showRepairSignInfo(data));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> {
                    // The error code is handed to onRepairSuccess as its argument, so that view
                    // method receives server error codes on this path.
                    view.onRepairSuccess(exception.getCode());
                    showSignToast(exception.getCode());
                });
            }
        });
    }

    @Override
    public void requestDailySign() {
        signModel.loadDailySignInfo(new ApiObserver<DailySignInfoBean>() {
            @Override
            public void onSuccess(DailySignInfoBean data) {
                dispatch(view -> view.showDailySign(data));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> {
                    // Called before the toast for any code; for example code 180001 gives this
                    // call and one toast, while an unknown code gives only this call.
                    view.getDailySignListFailed();
                    showSignToast(exception.getCode());
                });
            }
        });
    }
}
