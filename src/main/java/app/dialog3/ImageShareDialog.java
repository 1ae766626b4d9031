/*
 * Reuses the share sheet to share an image file instead of a link. A click first checks that an
 * image URL is set, then requests storage permissions through CropHelper with a
 * PermissionCallback. When permission is granted the image is downloaded, and ShareImageCallback
 * hands the file back through shareImageFile, which picks the platform by the clicked view id. The
 * four QQ and WeChat targets also report the share and notify the web view's JS callback; other
 * ids fall back to ShareDialog's handling.
 */
package app.dialog3;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.main.activity.WebViewActivity;

import java.io.File;

import app.api.AppApi;
import app.lifecycle.AppActivityTracker;
import app.login.auth.QqLoginManager;
import app.util3.CropHelper;
import app.wechat.AppConfigManager;

public class ImageShareDialog extends ShareDialog {

    private static String TAG = "ImageShareSelectDialog";
    private String imageUrl;
    private String pageUrl;

    public ImageShareDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public static ImageShareDialog create(Context... context) {

        // With no argument, or a null first argument, the dialog attaches to the activity the
        // tracker reports as current.
        Context dialogContext = context.length == 0 ? null : context[0];
        if (dialogContext == null) {
            dialogContext = AppActivityTracker.getInstance().getCurrentActivity();
        }
        ImageShareDialog dialog = new ImageShareDialog(dialogContext);
        return dialog;
    }

    public ImageShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public void accept(View view) throws Exception {
        // Without an image nothing can be downloaded, so the dialog closes with a toast instead of
        // asking for permissions.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("分享图片失误");
            dismiss();
            return;
        }

        // 申请权限
        CropHelper.CropBuilder builder = CropHelper.CropBuilder.forCurrentActivity();
        builder.setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        builder.build().startCrop(new PermissionCallback(this, view));
    }

    /**
     * Static bridges that let the permission and download callbacks reach the private URL and the
     * private share method.
     */
    public static String getImageUrl(ImageShareDialog dialog) {
        return dialog.imageUrl;
    }

    public static void shareImageFile(ImageShareDialog dialog, View view, File file) throws Exception {
        dialog.shareToPlatform(view, file);
    }

    private void shareToPlatform(View view, File file) throws Exception {
        switch (view.getId()) {
            case R.id.ll_share_qq_zone:
                QqLoginManager.getInstance().shareImageToQzone(file.getAbsolutePath());
                finishShare();
                break;
            case R.id.ll_share_qq:
                QqLoginManager.getInstance().shareImageToQq(file.getAbsolutePath());
                finishShare();
                break;
            case R.id.ll_share_weChat:
                AppConfigManager.getInstance().shareImageToWeChat(file);
                finishShare();
                break;
            case R.id.ll_share_weChat_circle:
                AppConfigManager.getInstance().shareImageToWeChatCircle(file);
                finishShare();
                break;
            default:
                // Ids with no image case get ShareDialog's handling, which shares the link content
                // rather than the file.
                super.accept(view);
                break;
        }
        dismiss();
    }

    /**
     * Reports pageUrl, whatever setPageUrl last stored or null if it was never called, and then
     * fires the web view's JS callback.
     */
    private void finishShare() {
        AppApi.shareActivity(pageUrl);
        WebViewActivity.notifyJsCallback();
    }

}
