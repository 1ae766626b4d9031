/*
 * Presenter that loads item lists from an EmptyDataProvider it creates itself and dispatches each
 * result or failure to the attached ItemListContract.View2 views. Failures carry no error code to
 * the view.
 */
package app.shop.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.api.impl2.EmptyDataProvider;

import app.contract.ItemListContract;

public class PropPresenter extends PresenterList<ItemListContract.View2> implements ItemListContract.Presenter {
    private final EmptyDataProvider repository = new EmptyDataProvider();

    public PropPresenter(ItemListContract.View2 view) {
        super(view);
    }

    @Override
    public void requestOwnedItems() {
        repository.loadUsableItems(new ApiObserver<List<Object>>() {
            @Override
            public void onApiError(ApiException error) {
                // The ApiException is discarded; views get only the onLoadError signal.
                dispatch(view -> view.onLoadError());
            }

            @Override
            public void onSuccess(List<Object> models) {
                dispatch(view -> view.showUsableItems(models));
            }
        });
    }

    @Override
    public void requestItemList() {
        // Uses a raw ApiObserver, so the payload type is unchecked. On success the payload is
        // ignored and views are told to showEmpty; errors go to onUseError, not onLoadError as in
        // the other two requests.
        repository.loadExpiredItems(new ApiObserver() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onUseError());
            }

            @Override
            public void onSuccess(Object models) {
                dispatch(view -> view.showEmpty());
            }
        });
    }

    @Override
    public void requestItemInfo() {
        repository.loadGiftItems(new ApiObserver<List<Object>>() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onLoadError());
            }

            @Override
            public void onSuccess(List<Object> models) {
                dispatch(view -> view.showGiftItems(models));
            }
        });
    }
}
