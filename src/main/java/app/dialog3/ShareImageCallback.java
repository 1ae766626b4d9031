/*
 * Receives the downloaded image and passes it to ImageShareDialog, together with the dialog and
 * clicked view held by PermissionCallback. A failure while sharing is reported the same way as a
 * download error.
 */
package app.dialog3;

import com.hjq.toast.ToastUtils;

import java.io.File;

import app.util3.DownloadUtil;

public class ShareImageCallback extends DownloadUtil.DownloadCallback {

        public final PermissionCallback permissionCallback;

        public ShareImageCallback(PermissionCallback permissionCallback) {
            this.permissionCallback = permissionCallback;
        }

        @Override
        public void onSuccess(File file, String originPath) {
            try {
                ImageShareDialog.shareImageFile(permissionCallback.dialog, permissionCallback.view, file);
            } catch (Exception e) {
                // Routing exceptions into onError gives a single failure path: a toast followed by
                // closing the dialog.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show("分享图片失误");
            permissionCallback.dialog.dismiss();
        }

    }
