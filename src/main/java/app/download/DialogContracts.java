package app.download;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

/**
 * Groups the view, callback and presenter roles of one dialog flow. The callback side reports
 * results through ApiObserver.
 */
public interface DialogContracts {

    interface DialogContractView {
        void hideLoading();

        void showMessage(String message);
    }

    interface DialogContractCallback {
        void onContract(ApiObserver callback);

        void onContractId(String id, ApiObserver callback);
    }

    interface DialogContractPresenter extends PresenterView {
        void loadGoods();

        void loadContracts();

        void setName(String name);

        void confirmDialog();
    }
}
