/*
 * Answers every load request of the item-list model at once with empty results, calling onSuccess
 * synchronously on the caller's thread without any network work.
 */
package app.api.impl2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import app.contract.ItemListContract;

public class EmptyDataProvider implements ItemListContract.Model {

    @Override
    public void loadUsableItems(ApiObserver<List<Object>> observer) {
        observer.onSuccess(new ArrayList<>());
    }

    @Override
    public void loadExpiredItems(ApiObserver observer) {
        // The raw observer here gets an empty String, not an empty list.
        observer.onSuccess("");
    }

    @Override
    public void loadGiftItems(ApiObserver<List<Object>> observer) {
        observer.onSuccess(new ArrayList<>());
    }
}
