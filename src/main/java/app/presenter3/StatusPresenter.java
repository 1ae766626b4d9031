/*
 * Submits an option chosen by position through a RecordApiImpl model and maps the result to one of
 * two view calls.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.OptionContract;

import app.net.api.RecordApiImpl;

// 选项 Presenter：按位置提交选项并把结果分发到 View。
public class StatusPresenter extends PresenterList<OptionContract.View2> implements OptionContract.Presenter {
    private OptionContract.Model model = new RecordApiImpl(); // 数据层接口

    public StatusPresenter(OptionContract.View2 view) {
        super(view);
    }

    @Override
    public void applyOption(int position) {
        model.loadOption(position,new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException e) {
                // A failure passes only the error code to showOption.
                dispatch(p -> p.showOption(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // Success ignores the response and calls showOptionEmpty with no arguments, so the
                // view learns only that the request went through.
                dispatch(p -> p.showOptionEmpty());
            }
        });
    }
}
