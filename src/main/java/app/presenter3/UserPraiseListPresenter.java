/*
 * Requests a page of praise records through PraiseListApiImpl and passes the PageBean or the error
 * code to the view. applyPraise forwards pageNum, type and pageIndex to loadPraise along with an
 * observer. A failure sends exception.getCode() to showPraiseCount, and a success sends the whole
 * PageBean to showPraises. Both go through static helpers that call the inherited dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.PraiseContract;

import app.net.api.PraiseListApiImpl;

public class UserPraiseListPresenter extends PresenterList<PraiseContract.View2> implements PraiseContract.Presenter {
    /**
     * Assigned once in the constructor and used only by applyPraise.
     */
    private PraiseContract.Model model;

    public UserPraiseListPresenter(PraiseContract.View2 theView) {
        super(theView);
        model = new PraiseListApiImpl();
    }

    public static void postError(UserPraiseListPresenter presenter, Consumer<PraiseContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSuccess(UserPraiseListPresenter presenter, Consumer<PraiseContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    @Override
    public void applyPraise(int pageNum, int type, int pageIndex) {
        // The three ints reach the model in the same order as this method's parameters: pageNum,
        // then type, then pageIndex.
        model.loadPraise(pageNum, type, pageIndex, new ApiObserver<PageBean<UserPraiseListBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                // The error code is delivered through showPraiseCount, the same view method family
                // used for counts.
                UserPraiseListPresenter.postError(UserPraiseListPresenter.this,
                        view -> view.showPraiseCount(exception.getCode()));
            }

            @Override
            public void onSuccess(PageBean<UserPraiseListBean> bean) {
                // The whole PageBean is passed on, so the view gets any paging data it holds along
                // with the list.
                UserPraiseListPresenter.postSuccess(UserPraiseListPresenter.this, view -> view.showPraises(bean));
            }
        });
    }
}
