/*
 * Declares the MVP roles for host and configuration loading. The presenter checks a host string.
 * The model offers calls for the host URL, remote config, local nav JSON, event reporting and
 * posting params with headers. The view learns that config loaded or gets an error code.
 */
package app.login.contract;

import com.telvavan.yindui.base.db.bean.HostUrlBean;

import java.util.Map;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 获取配置的contract
 */
public interface HostContract {

    interface HostView extends PresenterView {
        void onConfigLoaded();
        void onHostError(int code);
    }

    interface HostPresenter {
        void checkHost(String host);
    }

    interface HostModel {
        void reportEvent(ApiObserver<Object> callback);
        void loadConfig(ApiObserver callback);
        void postParams(String url, Map<String, String> header, ApiObserver callback);
        void getHostUrl(String host, ApiObserver<HostUrlBean> callback);
        void loadLocalNavJson(ApiObserver<String> callback);
    }
}
