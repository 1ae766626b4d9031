/*
 * Forwards ten profile text fields to a SubmitInfoApiImpl model in one request. It tells the view
 * either that it succeeded or that it failed, with an error code.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.SubmitInfoContract;

import app.net.api.SubmitInfoApiImpl;

// 资料提交 Presenter：负责提交用户填写的资料并通知 View 结果。
public class SubmitInfoPresenter extends PresenterList<SubmitInfoContract.View2> implements SubmitInfoContract.Presenter {
    private SubmitInfoContract.Model model = new SubmitInfoApiImpl(); // 数据层接口：资料提交 API 访问

    public SubmitInfoPresenter(SubmitInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void submitInfo(String userName, String ageTxt, String genderTxt, String addressTxt, String goodJobTxt, String goodSportTxt, String goodMusicTxt, String dreamTravelTxt, String companyTxt, String boyFriendTxt) {
        // The ten strings are passed by position in the same order as this method's parameters, so
        // reordering either list swaps fields without a compile error. No value is checked here,
        // so null or empty strings reach the model as given.
        model.submitInfo(userName,ageTxt,genderTxt,addressTxt,goodJobTxt,goodSportTxt,goodMusicTxt,dreamTravelTxt,companyTxt,boyFriendTxt, new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException e) {
                dispatch(p -> p.onSubmitFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(p -> p.onSubmitSuccess());
            }
        });
    }
}
