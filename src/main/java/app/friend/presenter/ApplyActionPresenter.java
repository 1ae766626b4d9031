/*
 * Turns the view's agree, refuse and clear-all actions on friend applications into requests on one
 * loader, then routes each reply back through dispatch. Every ApiObserver callback builds a lambda
 * that calls one view method and hands it to a static helper. The row position is never sent to
 * the server; it stays captured in the closure so a success reply can name the row it belongs to.
 * Requests are not ordered against each other, so replies to several taps may arrive in any order.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.bridge2.ApplyActionBridge;
import app.callback.ApiObserver;
import app.social.contract.ApplyActionContract;

/**
 * Each outcome has its own static helper that only calls dispatch. Errors carry just the numeric
 * code from ApiException.
 */
public class ApplyActionPresenter extends PresenterList<ApplyActionContract.ApplyActionView>
        implements ApplyActionContract.ApplyActionPresenter {
    /**
     * One loader per presenter, created with it and never replaced; all three requests go through
     * it.
     */
    private ApplyActionContract.ApplyActionLoader model = new ApplyActionBridge();

    public ApplyActionPresenter(ApplyActionContract.ApplyActionView p) {
        super(p);
    }

    @Override
    public void agreeApply(final String userId, final int position, String applyMessage) {
        // The request carries only userId and applyMessage.
        model.agreeFriendApply(userId, applyMessage, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // position is taken from the original call, not from data, so the view gets back
                // the index it passed in.
                dispatchApplyAgreed(ApplyActionPresenter.this, u -> u.onApplyAgreed(position));
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure no position is passed, so the view learns the code but not which row
                // failed.
                dispatchAgreeApplyFailed(ApplyActionPresenter.this, u -> u.onAgreeApplyFailed(e.getCode()));
            }
        });
    }

    @Override
    public void refuseApply(final String userId, final int position) {
        // Only userId is sent. position comes back in the success callback exactly as it was
        // passed in.
        model.clearApply(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchApplyRefused(ApplyActionPresenter.this, u -> u.onApplyRefused(position));
            }

            @Override
            public void onApiError(ApiException e) {
                // As with agreeing, a failed refusal gives the view only the code, with no row
                // position.
                dispatchRefuseApplyFailed(ApplyActionPresenter.this, u -> u.onRefuseApplyFailed(e.getCode()));
            }
        });
    }

    @Override
    public void clearAllApplies() {
        // No arguments are sent, and success passes no data on; it only triggers onAppliesCleared.
        model.clearAllApplies(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchAppliesCleared(ApplyActionPresenter.this, u -> u.onAppliesCleared());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchClearAppliesFailed(ApplyActionPresenter.this, u -> u.onClearAppliesFailed(e.getCode()));
            }
        });
    }

    /**
     * The six helpers have identical bodies. Which view method runs is fixed by the lambda, so
     * swapping one helper for another would not change behaviour.
     */
    public static void dispatchApplyAgreed(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }

    public static void dispatchAgreeApplyFailed(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }

    public static void dispatchApplyRefused(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }

    public static void dispatchRefuseApplyFailed(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }

    public static void dispatchAppliesCleared(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }

    public static void dispatchClearAppliesFailed(ApplyActionPresenter t, Consumer<ApplyActionContract.ApplyActionView> u) {
        t.dispatch(u);
    }
}
