/*
 * Wraps a TitleBridge loader for four title operations: picking one recommended title at random,
 * loading a user's titles, adding a title, and deleting all titles for a user id. Each operation
 * makes one loader call and turns its ApiObserver outcome into a single view callback through
 * dispatch.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.util.List;
import java.util.Random;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge2.TitleBridge;

import app.social.contract.ListPickerContract;

public class PhrasePresenter extends PresenterList<ListPickerContract.ListPickerPresenter> implements ListPickerContract.ListPickerView {
    public ListPickerContract.ListPickerLoader model = new TitleBridge();
    /**
     * Kept for the life of the presenter; pickRecommendTitle draws from it to choose an index.
     */
    public Random random = new Random();

    public PhrasePresenter(ListPickerContract.ListPickerPresenter presenter) {
        super(presenter);
    }

    @Override
    public void pickRecommendTitle() {
        model.loadRecommendTitles(new ApiObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // This guard is needed because Random.nextInt(0) throws IllegalArgumentException.
                // An empty list is reported the same way as a failed request.
                if (data.size() > 0) {
                    // nextInt(n) returns 0 to n-1, so get stays in range; for example, with 3
                    // titles the index is 0, 1 or 2.
                    int index = random.nextInt(data.size());
                    dispatch(view -> view.onRecommendTitle(data.get(index)));
                } else {
                    dispatch(view -> view.onNoRecommendTitle());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // Errors give the same callback as an empty list, so the view cannot tell them
                // apart and receives no error code.
                dispatch(view -> view.onNoRecommendTitle());
            }
        });
    }

    @Override
    public void loadUserTitles() {
        model.loadUserTitles(new ApiObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                dispatch(view -> view.onUserTitlesLoaded(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Unlike add and delete failures, this failure passes no error code.
                dispatch(view -> view.onUserTitlesFailed());
            }
        });
    }

    @Override
    public void addTitle(int userId, String title) {
        model.addTitle(userId, title, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onTitleAdded());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onAddTitleFailed(e.getCode()));
            }
        });
    }

    @Override
    public void deleteTitles(int userId) {
        // Deletes by user id only; no single title is named.
        model.deleteTitlesOf(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onTitlesDeleted());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onDeleteTitlesFailed(e.getCode()));
            }
        });
    }
}
