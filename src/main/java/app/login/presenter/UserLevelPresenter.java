/*
 * Loads a user's levels and reports them to the view. loadLevels resolves the id from UserSession,
 * while loadLevelDetail takes it from the caller; both go through fetchLevels, which calls
 * getUserLevels and forwards the list or the error code through the notify helpers to dispatch.
 */
package app.login.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.LevelContract;

import app.login.model.UserLevelAdapter;

import app.session.UserSession;

public class UserLevelPresenter extends PresenterList<LevelContract.LevelView> implements LevelContract.LevelPresenter {

    private LevelContract.LevelModel model;

    public UserLevelPresenter(LevelContract.LevelView view) {
        super(view);
        this.model = new UserLevelAdapter();
    }

    /**
     * Shared by both entry points; the typed list goes straight to onLevelsLoaded without
     * filtering or an empty check.
     */
    private void fetchLevels(String userId) {
        model.getUserLevels(userId, new ApiObserver<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> data) {
                // Consumer here is the inherited nested type, written without the PresenterList
                // prefix.
                notifySuccess(UserLevelPresenter.this, (Consumer<LevelContract.LevelView>)view ->
                        view.onLevelsLoaded(data));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyError(UserLevelPresenter.this, (Consumer<LevelContract.LevelView>)view ->
                        view.onLevelError(e.getCode()));
            }
        });
    }

    @Override
    public void loadLevels() {
        // Without a session user the id becomes the empty string and the request is still made.
        // Otherwise the numeric userId is turned into text, for example 42 becomes "42".
        String userId = UserSession.getInstance().getUser() != null
                ? String.valueOf(UserSession.getInstance().getUser().userId) : "";
        fetchLevels(userId);
    }

    @Override
    public void loadLevelDetail(String userId) {
        // Uses the given id as is, so it can load levels for any user, not only the session user.
        fetchLevels(userId);
    }

    public static void notifyError(UserLevelPresenter presenter,
            PresenterList.Consumer<LevelContract.LevelView> action) {
        presenter.dispatch(action);
    }

    public static void notifySuccess(UserLevelPresenter presenter,
            PresenterList.Consumer<LevelContract.LevelView> action) {
        presenter.dispatch(action);
    }
}
