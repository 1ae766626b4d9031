/*
 * Contract for the province list: View2 requests it, Loader fetches the whole list through an
 * ApiObserver, and Presenter shows it or reports an error.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import java.util.List;

public interface ProvinceCallbacks {



    /**
     * Its error callback carries a message string as well as the int code.
     */
    interface Presenter extends PresenterView {


        void showProvinces(List<ProvinceItemBean> provinceList);

        /**
         * 加载失败
         * @param code
         */
        void showProvinceError(int code, String msg);
    }

    interface View2 {
        /**
         * 加载省市区列表
         */
        void requestProvinces();

    }

    // 省市区
    interface Loader {


        void loadProvinces(ApiObserver<List<ProvinceItemBean>> observer);
    }
}
