/*
 * Links the view's start and stop to subscribe and unsubscribe calls on an
 * ActivityActionRepository built from the Activity passed in. onStart and onStop each give the
 * model a new anonymous ApiObserver, so the observer passed on stop is a different object from the
 * one passed on start. In both cases an error shows the save-failure view. A success passes
 * value.toString() to the view: as a nickname after subscribing, and as an avatar after
 * unsubscribing. Results reach the view only through the static post helpers, which call the
 * inherited dispatch.
 */
package app.presenter3;

import android.app.Activity;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.ProfileContract;

import app.net.api.ActivityActionRepository;

public class ActivityActionPresenter extends PresenterList<ProfileContract.View2> implements ProfileContract.Presenter {
    
    /**
     * Typed as the contract's Model interface, and this class uses only its subscribe and
     * unsubscribe methods.
     */
    private final ProfileContract.Model model;
    
    public ActivityActionPresenter(ProfileContract.View2 theView, Activity activity) {
        super(theView);
        this.model = new ActivityActionRepository(activity);
    }

    public static void postFirstError(ActivityActionPresenter presenter, Consumer<ProfileContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postFirstSuccess(ActivityActionPresenter presenter, Consumer<ProfileContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSecondError(ActivityActionPresenter presenter, Consumer<ProfileContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSecondSuccess(ActivityActionPresenter presenter, Consumer<ProfileContract.View2> consumer) {
        presenter.dispatch(consumer);
    }
    
    @Override
    public void onStart() {
        // The raw ApiObserver type means the success value arrives as a plain Object.
        model.subscribe(new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                ActivityActionPresenter.postFirstError(ActivityActionPresenter.this, view -> view.showSaveFailure());
            }
    
            @Override
            public void onSuccess(Object value) {
                // value.toString() is evaluated only when dispatch runs the lambda, so a null
                // value would throw a NullPointerException at that point.
                ActivityActionPresenter.postFirstSuccess(ActivityActionPresenter.this,
                        view -> view.showNickname(value.toString()));
            }
        });
    }
    
    @Override
    public void onStop() {
        // A fresh observer is built here rather than reusing the one from onStart.
        model.unsubscribe(new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                ActivityActionPresenter.postSecondError(ActivityActionPresenter.this, view -> view.showSaveFailure());
            }
    
            @Override
            public void onSuccess(Object value) {
                // The success value from unsubscribing is shown as the avatar.
                ActivityActionPresenter.postSecondSuccess(ActivityActionPresenter.this,
                        view -> view.showAvatar(value.toString()));
            }
        });
    }
}
