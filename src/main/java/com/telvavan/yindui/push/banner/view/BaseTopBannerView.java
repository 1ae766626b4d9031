/*
 * Abstract FrameLayout base for a top banner. The four constructors only forward to the matching
 * FrameLayout constructors, and each subclass supplies autoplay switching, the display of a
 * BannerMarker and a play duration.
 */
package com.telvavan.yindui.push.banner.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.banner.BannerMarker;

public abstract class BaseTopBannerView extends FrameLayout {

    public BaseTopBannerView(@NonNull Context context) {
        super(context);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    abstract public void setAutoPlay(boolean isAutoPlay);

    /**
     * Returns a boolean outcome for showing the given BannerMarker. What true or false means is
     * left to each subclass.
     */
    abstract public boolean showBanner(BannerMarker markers);

    abstract public long getPlayTime();

}
