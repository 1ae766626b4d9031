package app.download;

import com.telvavan.yindui.common.bean.StaticResourceBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

/**
 * The presenter loads resources by package name, the model checks versions and saves the data.
 * Results come back through ApiObserver.
 */
public interface ResourceContracts {

    interface View extends PresenterView {
        void onResourceLoaded(String packName, boolean updated);

        void onResourceError(String packName);
    }

    interface Model {
        void checkResourceVersion(String packName, ApiObserver<StaticResourceBean> callback);

        void dispatchResource(String packName, StaticResourceBean bean, ApiObserver<Boolean> callback);

        void updateItem(StaticResourceBean.StaticResourceItem item, ApiObserver<Boolean> callback);
    }

    interface Presenter {
        void loadResource(String packName);
    }
}
