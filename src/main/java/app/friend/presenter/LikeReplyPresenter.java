/*
 * Answers an incoming like, by agreeing or refusing, for a string user id through LikeReplyBridge,
 * and reports each result to the presenter passed in. Both actions follow the same pattern: call
 * the loader with the id and an observer, then dispatch either a success callback carrying that id
 * or a failure callback carrying the error code. The presenter itself keeps no state between
 * calls.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.bridge2.LikeReplyBridge;
import app.callback.ApiObserver;
import app.social.contract.PhoneContract;

public class LikeReplyPresenter extends PresenterList<PhoneContract.PhonePresenter>
        implements PhoneContract.PhoneView {
    private PhoneContract.PhoneLoader model = new LikeReplyBridge();

    public LikeReplyPresenter(PhoneContract.PhonePresenter p) {
        super(p);
    }

    @Override
    public void agreeApply(final String userId) {
        // userId is final so that the anonymous observer can capture it for the success callback.
        model.agreeLike(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // On success the view gets back the same user id that was sent. Nothing is read
                // from the result object.
                LikeReplyPresenter.agreeSuccessView(LikeReplyPresenter.this, u -> u.onLikeAgreed(userId));
            }
            @Override
            public void onApiError(ApiException e) {
                LikeReplyPresenter.agreeErrorView(LikeReplyPresenter.this,
                        u -> u.onLikeAgreeFailed(e.getCode()));
            }
        });
    }

    @Override
    public void refuseApply(final String userId) {
        // This mirrors agreeApply, but it calls refuseLike and reports through the onLikeRefused
        // and onLikeRefuseFailed callbacks.
        model.refuseLike(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // The user id that was sent is echoed back, and the result object is ignored.
                LikeReplyPresenter.refuseSuccessView(LikeReplyPresenter.this, u -> u.onLikeRefused(userId));
            }
            @Override
            public void onApiError(ApiException e) {
                LikeReplyPresenter.refuseErrorView(LikeReplyPresenter.this,
                        u -> u.onLikeRefuseFailed(e.getCode()));
            }
        });
    }

    /**
     * All four helpers only forward the consumer to the inherited dispatch. Their names show which
     * outcome is being sent, nothing more.
     */
    public static void agreeSuccessView(LikeReplyPresenter th, PresenterList.Consumer<PhoneContract.PhonePresenter> e) {
        th.dispatch(e);
    }

    public static void agreeErrorView(LikeReplyPresenter th, PresenterList.Consumer<PhoneContract.PhonePresenter> e) {
        th.dispatch(e);
    }

    public static void refuseSuccessView(LikeReplyPresenter th, PresenterList.Consumer<PhoneContract.PhonePresenter> e) {
        th.dispatch(e);
    }

    public static void refuseErrorView(LikeReplyPresenter th, PresenterList.Consumer<PhoneContract.PhonePresenter> e) {
        th.dispatch(e);
    }
}
