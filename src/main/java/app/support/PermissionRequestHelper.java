/*
 * Asks for runtime permissions on behalf of a fragment through EasyPermissions and reports the
 * outcome to the single observer given at construction. requestPermissions must be called first:
 * it stores the fragment and the number of permissions asked for, which the grant and denial
 * callbacks later read. A full grant reports success. A denial reports an error or, for a
 * permanently denied camera, storage or audio permission, opens a dialog leading to the app's
 * system settings page. onDestroy drops the fragment reference.
 */
package app.support;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.brarito.echat.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;

import java.util.Arrays;
import java.util.List;

import app.ui.dialog.ConfirmDialog2;

import app.download.DialogContracts2;

import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.AppUtils;

import app.callback.ApiObserver;

import pub.devrel.easypermissions.EasyPermissions;

import app.lifecycle.AppActivityTracker;

/**
 * Requests runtime permissions for one fragment and reports to a single Observer. A
 * permanently denied camera, storage or audio permission leads to a dialog that opens this app's
 * system settings page.
 */
public class PermissionRequestHelper implements DialogContracts2.BaseDialogCallback, EasyPermissions.PermissionCallbacks {
    public static final String TAG = "PermissionContract_";

    public static final int REQUEST_CODE = 2001;
    /**
     * Result code for the settings page; the result returns to the fragment's onActivityResult.
     */
    public static final int REQUEST_SETTINGS_CODE = 1023;//系统设置结果请求码

    /**
     * Size of the last request that prompted the user; a grant counts as success only when it
     * covers this many.
     */
    private int requestCount;
    private Fragment fragment;
    /**
     * Group of the last settings dialog; both storage permissions are recorded as
     * READ_EXTERNAL_STORAGE.
     */
    private String currentPermission;
    private ApiObserver<List<String>> callback;

    public PermissionRequestHelper(ApiObserver<List<String>> callback) {
        this.callback = callback;
    }

    /**
     * Lets the dialog's listener read the fragment field when clicked rather than when built.
     */
    public static Fragment getFragment(PermissionRequestHelper helper) {
        return helper.fragment;
    }

    @Override
    public void requestPermissions(Fragment fragment, String... params) {
        this.fragment = fragment;
        List<String> pexmission = Arrays.asList(params);
        // When all are already held, success is reported at once with the full list and
        // requestCount is left unchanged.
        if (EasyPermissions.hasPermissions(App.appContext, params)) {
            Logger.debug(TAG, "该权限已获取：" + params.toString());
            callback.onSuccess(pexmission);
        } else {
            requestCount = params.length;
            Logger.debug(TAG, "开始请求权限：" + params);
            String message = "为了更好地体验App，请开启所需权限";
            EasyPermissions.requestPermissions(fragment, message, 1, params);
        }
    }

    private void showSettingsDialog(String message) {
        ConfirmDialog2 dialog = new ConfirmDialog2(fragment.getContext());
        dialog.setHint(message);
        dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 confirmDialog) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.brarito.echat", null));
                getFragment(PermissionRequestHelper.this).startActivityForResult(intent, REQUEST_SETTINGS_CODE);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grandResults) {

    }

    @Override
    public void prepare() {
        Logger.debug(TAG, "请求权限:onActivityResult");
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "请求权限:onDestroy");
        // The denial handler and the settings dialog both dereference this field, so they are
        // expected to run before this.
        fragment = null;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        StringBuilder builder = new StringBuilder();
        for (String permission : perms) {
            builder.append(permission).append(":::");
        }
        Logger.debug(TAG, "请求权限成功：" + builder.toString());
        // Asking for CAMERA and RECORD_AUDIO sets requestCount to 2, so a grant list holding only
        // CAMERA reports nothing.
        if (requestCount == perms.size()) {
            callback.onSuccess(perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Set for each permanently denied permission, even when no dialog could be shown; it stops
        // later defaults and the final check from reporting an error.
        boolean hasShowDialog = false;
        StringBuilder builder = new StringBuilder();
        for (String permission : perms) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                Logger.debug(TAG, "用户拒绝了读取手机权限");
                PreferenceStore.getInstance().putBoolean("PERMISSION_READ_PHONE_STATE_REFUSE",true);
            }
            builder.append(permission).append(":::");
        }

        for (String permission : perms) {
            // No rationale after a denial means the user opted out of further prompts, so only
            // system settings can grant it.
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
                if (activity instanceof BaseActivity && !activity.isFinishing()) {
                    switch (permission) {
                        case Manifest.permission.CAMERA:
                            currentPermission = Manifest.permission.CAMERA;
                            showSettingsDialog(
                                    AppUtils.getStringById(R.string.camera_permission_access));
                            break;
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            currentPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                            showSettingsDialog(AppUtils.getStringById(R.string.file_permission_access));
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            currentPermission = Manifest.permission.RECORD_AUDIO;
                            showSettingsDialog(AppUtils.getStringById(R.string.audio_permission_access));
                            break;
                        default:
                            // Order matters: with a location permission then CAMERA both
                            // permanently denied, an error is reported and the camera dialog still
                            // shows; with CAMERA first, only the dialog appears.
                            if (!hasShowDialog) {
                                callback.onError(new Throwable());
                            }
                            break;
                    }
                }
                hasShowDialog = true;
            }
        }

        // Reached when nothing was permanently denied, such as a first refusal, and reports one
        // error.
        if (!hasShowDialog) {
            callback.onError(new Throwable());
        }
        Logger.debug(TAG, "用户拒绝授权：" + builder.toString());
    }
}
