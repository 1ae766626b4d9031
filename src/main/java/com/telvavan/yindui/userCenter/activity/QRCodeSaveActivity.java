/*
 * Shows a QR code for the user's invite link and lets the user save it to the gallery. initPage
 * draws the code and routes clicks on the save text to accept, which starts saveQrCode. saveQrCode
 * asks for storage write permission, snapshots the whole cropContainer view and writes it off the
 * main thread. The result is reported with a toast.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.callback.ApiObserver;
import app.ui.dialog.LoadingDialog;

import app.ui.binding.ActivityQrCodeSaveBinding;

import app.util3.FileUtils;
import app.util3.QrCodeUtils;
import app.util3.ClickUtils;
import app.util3.AsyncUtils;
import app.util3.AppUtils;
import app.util3.CropHelper;
import app.util3.ScreenUtils;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

public class QRCodeSaveActivity extends BaseActivity<ActivityQrCodeSaveBinding> implements Consumer<View> {

    private void saveQrCode() {
        // Nothing is saved until the WRITE_EXTERNAL_STORAGE permission is granted and onGranted
        // runs.
        CropHelper.CropBuilder.forActivity(this)
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .build()
                .startCrop(new CropHelper.CropCallbackAdapter() {
                    @Override
                    public void onGranted() {
                        // Saving runs asynchronously. The dialog shown here is dismissed in
                        // onSuccess or onApiError.
                        LoadingDialog.getInstance(QRCodeSaveActivity.this).show();
                        // The snapshot is the rendered cropContainer, so everything laid out
                        // inside it, not only the QR bitmap, ends up in the saved image. The cache
                        // has to be enabled before getDrawingCache can return it.
                        viewDelegate.cropContainer.setDrawingCacheEnabled(true);
                        // src belongs to the view's drawing cache and is read later on the
                        // background thread. That is why the cache is destroyed only after the
                        // result arrives.
                        Bitmap src = viewDelegate.cropContainer.getDrawingCache();
                        AsyncUtils.subscribeAsync(new ApiObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean isSuccess) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                if (isSuccess) {
                                    ToastUtils.show(R.string.text_save_success);
                                } else {
                                    ToastUtils.show(R.string.text_save_failed);
                                }
                                // Frees the cache built before saving, which is enabled again on
                                // each save.
                                viewDelegate.cropContainer.destroyDrawingCache();
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                ToastUtils.show(R.string.text_save_failed);
                            }
                        }, emitter -> saveBitmap(emitter, src));
                    }

                    private void saveBitmap(ObservableEmitter emitter, Bitmap src) throws Exception {
                        // Emits the gallery helper's boolean as the single value that onSuccess
                        // receives and turns into the success or failure toast.
                        emitter.onNext(FileUtils.saveImageToGallery(src, "my_qr_code"));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }


    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        float dpValue = 150.0F;
        // Both sides come from dp2px(150), so the code is square and keeps the same physical size
        // across screen densities.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(AppUtils.buildShareInviteUrl(1), ScreenUtils.dp2px(dpValue), ScreenUtils.dp2px(dpValue));
        viewDelegate.qrCodeView.setImageBitmap(bitmap);
        // Clicks on saveText reach accept through this activity's Consumer implementation.
        ClickUtils.clicks(viewDelegate.saveText, this);
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public ActivityQrCodeSaveBinding createViewDelegate() {
        return ActivityQrCodeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Only R.id.tv_save is handled, and a click from any other view falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.tv_save:
                saveQrCode();
                break;
        }
    }
}
