package com.telvavan.yindui.common.views.refresh;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.R;

import o0O00000.OooOO0O_2;
import o0O00000.OooOOOO_2;
import o0O00000.OooOOO_2;

import o0O0000O.OooO0O0_2;
import o0O0000O.OooO0OO_2;

import app.util3.AppUtils;

/**
 * 下拉刷新Header
 */
public class AppRefreshHeader extends FrameLayout implements OooOO0O_2 {
    private LottieAnimationView lottieView;
    private TextView            descText;

    public AppRefreshHeader(@o0000O0_2 Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshHeader(@o0000O0_2 Context context, @o0000O0O_2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshHeader(@o0000O0_2 Context context, @o0000O0O_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean OooOO0() {
        return false;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           view           = layoutInflater.inflate(R.layout.view_app_refresh_header, this, false);
        addView(view);
        lottieView = view.findViewById(R.id.view_refresh);
        descText = view.findViewById(R.id.tv_state_desc);
    }


    @Override public void OooOOOo(@o0000O0_2 OooOOO_2 kernel, int headerHeight, int extraHeight) {
    }

    /**
     * Unlike the footer, there is no no-more-data state here, so this always calls OooOO0O and
     * returns 300.
     */
    @Override public int OooO(@o0000O0_2 OooOOOO_2 layout, boolean success) {
        lottieView.OooOO0O();
        return 300;
    }

    @Override public void OooOOo0(boolean isDragging, float percent, int offsetX, int offsetMax, int offsetMin) {
    }

    @o0000O0_2 @Override public OooO0OO_2 getSpinnerStyle() {
        return OooO0OO_2.OooO0Oo;
    }

    @Override public void setPrimaryColors(int... colors) {
    }

    @o0000O0_2 @Override public View getView() {
        return this;//真实的视图就是自己，不能null
    }

    @Override
    public void OooO0o(float v, int i, int i1) {

    }

    @Override
    public void OooOO0O(@o0000O0_2 OooOOOO_2 refreshLayout, int v, int i) {

    }

    @Override public void OooO0O0(@o0000O0_2 OooOOOO_2 layout, @o0000O0_2 OooO0O0_2 oldState, @o0000O0_2 OooO0O0_2 newState) {
        // States not listed leave the views unchanged.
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
            // Only the text changes here. Visibility stays as the previous state left it.
            case ReleaseToRefresh:
                descText.setText("是时候放手了");
                break;
        }
    }

    @Override
    public void OooO0OO(@o0000O0_2 OooOOOO_2 layout, int height, int maxDragHeight) {
        lottieView.OooOo();
    }

    /**
     * Uses the footer's DARK_THEME, so one theme value serves both. Any other value picks the main
     * text color.
     */
    public AppRefreshHeader setTextColorScheme(int theme) {
        if (theme != AppRefreshFooter.DARK_THEME) {
            descText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        } else {
            descText.setTextColor(AppUtils.getColorById(R.color.c_323643));
        }
        return this;
    }

    /**
     * color is a color resource id resolved through getColorById, not an ARGB value.
     */
    public AppRefreshHeader setTextColor(int color) {
        descText.setTextColor(AppUtils.getColorById(color));
        return this;
    }
}
