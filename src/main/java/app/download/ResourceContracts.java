package app.download;

import com.telvavan.yindui.common.bean.StaticResourceBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

/**
 * The presenter side keys resources by package name, while the callback side fetches by url.
 * Results come back through ApiObserver.
 */
public interface ResourceContracts {

    interface ResourcePresenter extends PresenterView {
        void loadResource(String packName);

        void setResourceEnabled(String packName, boolean enable);
    }

    interface ResourceCallback {
        void fetchResource(String url, ApiObserver<StaticResourceBean> callback);

        void updateResource(String packName, StaticResourceBean bean, ApiObserver<Boolean> callback);

        void removeResource(StaticResourceBean.StaticResourceItem item, ApiObserver<Boolean> callback);
    }

    interface ResourceView {
        void showResource(String resPath);
    }
}
