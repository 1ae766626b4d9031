/*
 * Fetches the package list for a type through PackageListApiImpl and passes the result to
 * dispatch: the PackageListBean on success, the error code through showPackageCount on failure.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.PackageListBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.PackageContract;

import app.net.api.PackageListApiImpl;

public class PackageListPresenter extends PresenterList<PackageContract.View2> implements PackageContract.Presenter {

    private PackageContract.Model model = new PackageListApiImpl();

    public PackageListPresenter(PackageContract.View2 view) {
        super(view);
    }

    @Override
    public void applyPackageType(int type) {
        // No state is kept, so overlapping calls each dispatch their own result in whatever order
        // the callbacks run.
        model.loadPackages(type, new ApiObserver<PackageListBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(o -> o.showPackageCount(e.getCode()));
            }

            @Override
            public void onSuccess(PackageListBean response) {
                dispatch(o -> o.showPackages(response));
            }
        });
    }
}
