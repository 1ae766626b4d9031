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

import o0O00000.OooOO0_2;
import o0O00000.OooOOOO_2;
import o0O00000.OooOOO_2;

import o0O0000O.OooO0O0_2;
import o0O0000O.OooO0OO_2;

import app.util3.AppUtils;

/**
 * 上拉加载自定义Footer
 */
public class AppRefreshFooter extends FrameLayout implements OooOO0_2 {
    public static final int DEFAULT_SPACING = 5;
    public static final int DARK_THEME      = 0x37;

    /**
     * These strings are resolved once, when the class is initialized. They do not follow language
     * changes made afterwards.
     */
    private static final String refreshSuccessText = AppUtils.getStringById(R.string.refresh_success);
    private static final String refreshFailedText  = AppUtils.getStringById(R.string.refresh_failed);
    private static final String bottomLineText     = AppUtils.getStringById(R.string.i_have_bottom_line);
    private static final String loadingText        = AppUtils.getStringById(R.string.load_more_ing);
    private              TextView descText;
    private              LottieAnimationView lottieView;
    private              boolean noMoreData;

    public AppRefreshFooter(@o0000O0_2 Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshFooter(@o0000O0_2 Context context, @o0000O0O_2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshFooter(@o0000O0_2 Context context, @o0000O0O_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as the parent so the XML layout params apply, but attached explicitly
        // by addView.
        View           view           = layoutInflater.inflate(R.layout.view_app_refresh_footer, this, false);
        addView(view);
        lottieView = view.findViewById(R.id.view_refresh);
        descText = view.findViewById(R.id.tv_state_desc);
    }

    @Override public void OooOOOo(@o0000O0_2 OooOOO_2 kernel, int height, int maxDragHeight) {
    }

    /**
     * While more data may load, this calls OooOO0O on the Lottie view and returns 300. With
     * noMoreData set, it touches nothing and returns 0.
     */
    @Override public int OooO(@o0000O0_2 OooOOOO_2 layout, boolean success) {
        if (!noMoreData) {
            lottieView.OooOO0O();
            return 300;
        } else return 0;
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
    public boolean OooOO0() {
        return false;
    }

    @Override
    public boolean OooO00o(boolean noMoreData) {
        // The views change only when the flag flips, so repeated calls with the same value do
        // nothing. The method always returns true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                // The bottom-line text replaces the animation until the flag is cleared again.
                descText.setText(bottomLineText);
                lottieView.setVisibility(GONE);
            } else {
                descText.setText(loadingText);
                lottieView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void OooO0o(float v, int i, int i1) {

    }

    @Override
    public void OooOO0O(@o0000O0_2 OooOOOO_2 refreshLayout, int v, int i) {

    }

    @Override public void OooO0O0(@o0000O0_2 OooOOOO_2 refreshLayout, @o0000O0_2 OooO0O0_2 oldState, @o0000O0_2 OooO0O0_2 newState) {
        // State changes are ignored while noMoreData is set, so the bottom-line text stays. States
        // not listed leave the views as they were.
        if (!noMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    descText.setVisibility(VISIBLE);
                    lottieView.setVisibility(GONE);
                    descText.setText("上拉加载更多");
                    break;
                case Loading:
                case LoadReleased:
                    descText.setVisibility(GONE);
                    lottieView.setVisibility(VISIBLE);
                    break;
                case ReleaseToLoad:
                    descText.setVisibility(VISIBLE);
                    lottieView.setVisibility(GONE);
                    descText.setText("是时候放手了");
                    break;
            }
        }
    }

    @Override
    public void OooO0OO(@o0000O0_2 OooOOOO_2 layout, int height, int maxDragHeight) {
        lottieView.OooOo();
    }

    /**
     * Any value other than DARK_THEME picks the main text color. Returns this for chaining.
     */
    public AppRefreshFooter setTextColorScheme(int theme) {
        if (theme != DARK_THEME) {
            descText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        } else {
            descText.setTextColor(AppUtils.getColorById(R.color.c_323643));
        }
        return this;
    }
}
