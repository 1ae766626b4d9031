/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout by inflating a layout with a Lottie
 * animation and a status text. onStateChanged shows a text hint while the user pulls and the
 * animation while refreshing. onStartAnimator plays the animation and onFinish cancels it. Unlike
 * the footer, it keeps no no-more-data state, and it borrows the footer's DARK_THEME code to pick
 * its text color.
 */
package com.telvavan.yindui.common.views.refresh;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util3.AppUtils;

/**
 * 下拉刷新Header
 */
public class AppRefreshHeader extends FrameLayout implements RefreshHeader {
    private LottieAnimationView lottieView;
    private TextView            descText;

    public AppRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as parent for FrameLayout params but not attached, then added
        // once with addView.
        View           view           = layoutInflater.inflate(R.layout.view_app_refresh_header, this, false);
        addView(view);
        lottieView = view.findViewById(R.id.view_refresh);
        descText = view.findViewById(R.id.tv_state_desc);
    }


    @Override public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int extraHeight) {
    }

    /**
     * Unlike the footer, there is no no-more-data state here, so this always calls cancelAnimation and
     * returns 300.
     */
    @Override public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        lottieView.cancelAnimation();
        return 300;
    }

    @Override public void onMoving(boolean isDragging, float percent, int offsetX, int offsetMax, int offsetMin) {
    }

    @NonNull @Override public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override public void setPrimaryColors(int... colors) {
    }

    @NonNull @Override public View getView() {
        return this;//真实的视图就是自己，不能null
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int v, int i) {

    }

    @Override public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed keep whatever visibility and text the previous state set.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                descText.setVisibility(VISIBLE);
                lottieView.setVisibility(GONE);
                descText.setText("继续下拉刷新");
                break;
            case Refreshing:
                descText.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                break;
            // Only the text changes here. It stays visible because PullDownToRefresh, which comes
            // before this state, already showed it and hid the animation.
            case ReleaseToRefresh:
                descText.setText("是时候放手了");
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        lottieView.playAnimation();
    }

    public AppRefreshHeader setTextColorScheme(int theme) {
        // Any value other than AppRefreshFooter.DARK_THEME gives the main text color. Returns this
        // for chaining.
        if (theme != AppRefreshFooter.DARK_THEME) {
            descText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        } else {
            descText.setTextColor(AppUtils.getColorById(R.color.c_323643));
        }
        return this;
    }

    /**
     * Expects a color resource id, not a color value, because it resolves the id through
     * AppUtils.getColorById.
     */
    public AppRefreshHeader setTextColor(int color) {
        descText.setTextColor(AppUtils.getColorById(color));
        return this;
    }
}
