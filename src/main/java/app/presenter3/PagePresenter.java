/*
 * Issues one request keyed by a text and a number through a StringIntCallApiImpl model created
 * with the presenter, and reports the outcome to the view.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.StringContract;

import app.net.api.StringIntCallApiImpl;

// 按文本和数值发起请求，并把结果回传给 View。
public class PagePresenter extends PresenterList<StringContract.View2> implements StringContract.Presenter {
    private StringContract.Model model = new StringIntCallApiImpl(); // 数据层接口

    public PagePresenter(StringContract.View2 view) { super(view); }

    @Override
    public void applyText(String text,int number) {
        model.loadByText(text, number, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(p -> p.showCount(exception.getCode()));
            }
            @Override
            public void onSuccess(Object data) {
               // The response body is ignored. The view gets back the text that was sent, captured
               // by the lambda, while number goes only to the request.
               dispatch(v ->  v.showText(text));
            }
        });
    }
}
