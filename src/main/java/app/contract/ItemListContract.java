/*
 * Declares the item list model, presenter and view. The model loads usable, expired and gift items
 * through ApiObservers, and the view receives usable and gift lists or an empty, load error, use
 * error or use success callback.
 */
package app.contract;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import java.util.List;

public interface ItemListContract {
    interface Model extends BaseModel {
        void loadUsableItems(ApiObserver<List<Object>> apiObserver);

        /**
         * Unlike the two other loaders, it takes an ApiObserver without a type argument.
         */
        void loadExpiredItems(ApiObserver apiObserver);
        void loadGiftItems( ApiObserver<List<Object>> apiObserver);

    }

    interface Presenter {
        void requestItemInfo();
        void requestItemList();
        void requestOwnedItems();
    }

    interface View2 extends PresenterView {
        void showEmpty();

        void showUsableItems(List<Object> items);
        void showGiftItems(List<Object> items);

        void onLoadError();
        void onUseError();
        void onUseSuccess();
    }
}
