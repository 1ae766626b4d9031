package app.dialog3;

import android.view.View;

import com.hjq.toast.ToastUtils;

import app.util3.CropHelper;
import app.util3.DownloadUtil;

/**
 * Holds the dialog and the clicked view across the permission request. The download starts from
 * onGranted, while onFailure only shows a toast and leaves the dialog open.
 */
public class PermissionCallback extends CropHelper.CropCallbackAdapter {

        public final ImageShareDialog dialog;
        public final View view;

        public PermissionCallback(ImageShareDialog dialog, View view) {
            this.dialog = dialog;
            this.view = view;
        }

        @Override
        public void onFailure(Throwable throwable) {
            ToastUtils.show("权限申请失败！");
        }

        @Override
        public void onGranted() {
            DownloadUtil.getInstance().download(ImageShareDialog.getImageUrl(dialog), new ShareImageCallback(this));
        }

    }
