/*
 * Declares the contracts for a dialog that needs runtime permissions. The view and the callback
 * both prepare, request permissions for a fragment and release on destroy. The presenter checks
 * permissions and reacts once they are granted.
 */
package app.download;

import androidx.fragment.app.Fragment;

import com.telvavan.yindui.base.activity.BaseActivity;

import app.support.PermissionRequestHelper;

import app.base.presenter.PresenterView;

public interface DialogContracts2 {

    interface BaseDialogView {
        void prepare();

        void requestPermissions(Fragment fragment, String... permissions);

        void attachActivity(BaseActivity activity);

        PermissionRequestHelper getPermissionHelper();

        void onDestroy();
    }

    interface BaseDialogCallback {

        void prepare();

        void requestPermissions(Fragment fragment, String... permissions);

        void onDestroy();
    }

    interface BaseDialogPresenter extends PresenterView {

        void checkPermissions();

        void onPermissionsGranted();
    }
}
