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
    public Random random = new Random();

    public PhrasePresenter(ListPickerContract.ListPickerPresenter presenter) {
        super(presenter);
    }

    @Override
    public void showPickerEmpty() {
        model.loadRecommendTitles(new ApiObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (data.size() > 0) {
                    int index = random.nextInt(data.size());
                    dispatch(view -> view.onPickerQuery(data.get(index)));
                } else {
                    dispatch(view -> view.onPickerConfirmed());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onPickerConfirmed());
            }
        });
    }

    @Override
    public void showPickerLoading() {
        model.loadUserTitles(new ApiObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                dispatch(view -> view.onPickerSelected(data));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onPickerCancelled());
            }
        });
    }

    @Override
    public void showPickerItem(int roomId, String title) {
        model.addTitle(roomId, title, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onPickerCleared());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onPickerIndex(e.getCode()));
            }
        });
    }

    @Override
    public void showPickerError(int type) {
        model.deleteTitlesOf(type, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onPickerOpened());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onPickerPageChanged(e.getCode()));
            }
        });
    }
}
