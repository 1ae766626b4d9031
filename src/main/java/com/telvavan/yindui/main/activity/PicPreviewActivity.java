/*
 * Shows one image whose path comes in as an intent extra, and tells the caller whether the user
 * confirmed it. Both static starters put the path under the same key and start the screen for a
 * result. So the caller gets RESULT_OK only when the send button is tapped, and any other way out
 * leaves the activity's default canceled result. initPage reads the path, closes the screen on an
 * empty one, loads the image and wires the send button to accept.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import app.http.ConfigCache;

import app.ui.binding.PicPreviewBinding;

import app.util3.ClickUtils;
import app.util3.ImageUtils;

import io.reactivex.functions.Consumer;

public class PicPreviewActivity extends BaseActivity<PicPreviewBinding> implements Consumer<View> {

    /**
     * Intent key written by both starters and read in initPage; if it is renamed on one side only,
     * initPage reads a null path.
     */
    private static final String EXTRA_FILE_PATH = "DATA_FILE_PATH";

    /**
     * 通过Fragment 打开预览
     */
    public static void startFromFragment(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PicPreviewActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, path);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过Activity 打开预览
     */
    public static void startFromActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 页面初始化
     */
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);

        // A null or empty path shows a data error toast and closes the screen, and the return
        // skips the image load and the click binding.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        // The raw path is passed through ConfigCache.resolveImageUrl before loading, so callers
        // may pass the stored path rather than a full URL.
        ImageUtils.loadUrlWith(viewDelegate.picView, ConfigCache.resolveImageUrl(path), 0);
        ClickUtils.clicks(viewDelegate.tvSend, this);
    }

    /**
     * 设置Toolbar
     */
    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }


    /**
     * 创建ViewBinding对象
     */
    @Override
    public PicPreviewBinding createViewDelegate() {
        return PicPreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * 点击事件处理
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_send:
                // The result has to be set before leaving, because onBackPressed closes the screen
                // and the caller then receives RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
