/*
 * Shows a picture file and returns a copy captured from the picture view as a new file. A caller
 * starts it with one of the two static helpers, passing the path under EXTRA_FILE_PATH. On finish
 * the activity sends back RESULT_OK with the saved file's path under the same key, and on back it
 * sends RESULT_CANCELED. The capture is taken on the main thread and written to disk on an io
 * thread, with a loading dialog shown meanwhile.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import java.io.File;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.PicCropBinding;

import app.util3.FileUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class PicCropActivity extends BaseActivity<PicCropBinding> implements Consumer<View> {

    /**
     * Key for both the incoming path and the path sent back in the result.
     */
    public final static String EXTRA_FILE_PATH = "DATA_FILE_PATH";



    /**
     * The result is delivered to the fragment's onActivityResult with this requestCode.
     */
    public static void startForFragmentResult(Fragment mContext, String path, int requestCode) {
        Intent data = new Intent(mContext.getActivity(), PicCropActivity.class);
        data.putExtra(EXTRA_FILE_PATH, path);

        mContext.startActivityForResult(data, requestCode);
    }
    public static void startForActivityResult(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, PicCropActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public PicCropBinding createViewDelegate() {
        return PicCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // A path naming no existing file shows a data-error toast and closes the activity without
        // setting a result.
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        ImageUtils.loadFileDefault(viewDelegate.picView, file);
        // Both buttons route to accept(View), which acts on the view id.
        ClickUtils.clicks(viewDelegate.tvFinish, this);
        ClickUtils.clicks(viewDelegate.ivBack, this);
    }


    @Override
    public void accept(final View view) throws Exception {
        // Back sets RESULT_CANCELED before leaving; clicks from any view other than the two
        // buttons are ignored.
        int id = view.getId();
        if (id == R.id.iv_back) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }

        if (id != R.id.tv_finish) {
            return;
        }

        LoadingDialog.getInstance(this).show();


        // Render the picture view into a bitmap on the main thread and save it to a file off it
        // The drawing cache captures the view as displayed, not the original file.
        viewDelegate.picView.setDrawingCacheEnabled(true);
        viewDelegate.picView.buildDrawingCache();
        final Bitmap cacheBitmap = viewDelegate.picView.getDrawingCache();
        // Emits only the saved path; the subscriber below runs on the main thread, dismisses the
        // dialog and returns that path.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Runs on Schedulers.io(), chosen below, so the disk write stays off the main
                // thread; the file is saved under the name roomCustomBg.
                File bgFile = FileUtils.saveBitmapToFile(cacheBitmap, "roomCustomBg");
                emitter.onNext(bgFile.getPath());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String picPath) throws Exception {
                        LoadingDialog.getInstance(PicCropActivity.this).dismiss();

                        if (viewDelegate.picView == null) {
                            ToastUtils.show(R.string.text_save_failed);
                            return;
                        }
                        // The drawing cache is switched off only after the bitmap it held has been
                        // saved.
                        viewDelegate.picView.setDrawingCacheEnabled(false);

                        Intent data = new Intent();
                        data.putExtra(EXTRA_FILE_PATH, picPath);
                        PicCropActivity.this.setResult(RESULT_OK, data);
                        // onBackPressed closes the activity, carrying the result just set.
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed save the dialog is dismissed and a save-failed toast is
                        // shown; no result is set, so the activity stays open.
                        if (viewDelegate.picView == null) {
                            ToastUtils.show(R.string.text_save_failed);
                            return;
                        }
                        viewDelegate.picView.setDrawingCacheEnabled(false);

                        LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                        ToastUtils.show(R.string.text_save_failed);
                    }
                });
    }
}
