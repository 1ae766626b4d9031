/*
 * Loads the package list for a menu by forwarding menuId to UserApi.getGoodsTypes; the result is a
 * PackageListBean.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.PackageListBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.PackageContract;

public class PackageListApiImpl implements PackageContract.Model {
    @Override
    public void loadPackages(int menuId, ApiObserver<PackageListBean> observer) {
        UserApi.getGoodsTypes(menuId, observer);
    }
}
