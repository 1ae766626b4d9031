/*
 * Image view that loads a fixed "checking" placeholder when it is constructed and exposes simple
 * show and hide toggles.
 */
package com.telvavan.yindui.userCenter.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.NiceImageView;

import app.util3.ImageUtils;

public class PicCheckingView extends NiceImageView {

    public PicCheckingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ImageUtils.loadObjectDefault(this, R.mipmap.ic_pic_checking);
    }

    public void hide() {
        // Only a VISIBLE view is changed to GONE, so a view that is already INVISIBLE stays
        // INVISIBLE and keeps its space.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

}
