/*
 * Describes package lists by type. The model loads a PackageListBean for an int type, and the view
 * shows the list and a count.
 */
package app.callback3;

import com.telvavan.yindui.userCenter.bean.PackageListBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface PackageContract {

    /**
     * These are plain constants, implicitly public static final. Nothing in this interface limits
     * the type parameters below to these values.
     */
    int PACKAGE_TYPE_ONE = 1;
    int PACKAGE_TYPE_TWO = 2;
    int PACKAGE_TYPE_THREE = 3;
    int PACKAGE_TYPE_HUNDRED = 100;


    interface View2 extends PresenterView {
        void showPackages(PackageListBean packages);
        void showPackageCount(int count);
    }

    interface Model {
        void loadPackages(int type, ApiObserver<PackageListBean> observer);
    }

    interface Presenter {
        void applyPackageType(int type);
    }
}
