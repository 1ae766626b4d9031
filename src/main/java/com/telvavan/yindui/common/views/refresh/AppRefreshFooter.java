/*
 * Supplies a load-more footer for SmartRefreshLayout by inflating a layout that holds a Lottie
 * animation and a status text, then switching which of the two is visible. onStateChanged shows
 * text while the user pulls and the animation while loading. onStartAnimator plays the animation
 * and onFinish cancels it. Once setNoMoreData(true) is called, the footer shows a fixed
 * bottom-line message and ignores state changes until the flag is cleared.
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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util3.AppUtils;

/**
 * 上拉加载自定义Footer
 */
public class AppRefreshFooter extends FrameLayout implements RefreshFooter {
    public static final int DEFAULT_SPACING = 5;
    /**
     * Theme code compared in setTextColorScheme here and in AppRefreshHeader; any other value
     * selects the main text color.
     */
    public static final int DARK_THEME      = 0x37;

    /**
     * Resolved once when the class is initialized, because the fields are static final, so every
     * footer instance shares these strings.
     */
    private static final String refreshSuccessText = AppUtils.getStringById(R.string.refresh_success);
    private static final String refreshFailedText  = AppUtils.getStringById(R.string.refresh_failed);
    private static final String bottomLineText     = AppUtils.getStringById(R.string.i_have_bottom_line);
    private static final String loadingText        = AppUtils.getStringById(R.string.load_more_ing);
    private              TextView descText;
    private              LottieAnimationView lottieView;
    /**
     * Starts false. While true, it blocks onStateChanged and makes onFinish skip cancelling the
     * animation.
     */
    private              boolean noMoreData;

    public AppRefreshFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as parent but not attached, so it gets FrameLayout
        // params, and then it is added once by addView.
        View           view           = layoutInflater.inflate(R.layout.view_app_refresh_footer, this, false);
        addView(view);
        lottieView = view.findViewById(R.id.view_refresh);
        descText = view.findViewById(R.id.tv_state_desc);
    }

    @Override public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /**
     * While more data may load, this calls cancelAnimation on the Lottie view and returns 300. With
     * noMoreData set, it touches nothing and returns 0.
     */
    @Override public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            lottieView.cancelAnimation();
            return 300;
        } else return 0;
    }

    @Override public void onMoving(boolean isDragging, float percent, int offsetX, int offsetMax, int offsetMin) {
    }

    @NonNull @Override public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move with the content as it is dragged, instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override public void setPrimaryColors(int... colors) {
    }

    @NonNull @Override public View getView() {
        return this;//真实的视图就是自己，不能null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the flag actually changes, so repeated calls with the same value do not
        // reset the text.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                descText.setText(bottomLineText);
                descText.setVisibility(VISIBLE);
                lottieView.setVisibility(GONE);
            } else {
                // Turning the flag off restores the loading text and the animation but leaves
                // descText visible until the next onStateChanged sets it again.
                descText.setText(loadingText);
                lottieView.setVisibility(VISIBLE);
            }
        }
        // Returns true whatever the input and whether or not the flag changed.
        return true;
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int v, int i) {

    }

    @Override public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // While noMoreData is set, state changes are ignored, so the bottom-line text and hidden
        // animation stay in place; states not listed below also change nothing.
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
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Started by the refresh layout as loading begins and stopped again in onFinish.
        lottieView.playAnimation();
    }

    /**
     * Returns this, so it can be chained right after construction.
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
