/*
 * Replaces TabLayout's built-in selection indicator with a pluggable AnimatedIndicator whose
 * animation is driven by a ViewPager's scroll callbacks. The constructor hides the built-in
 * indicator by setting its height to zero and reads height, color, center alignment and indicator
 * type from styled attributes. onLayout creates the indicator from that type the first time it
 * runs, then replays the last scroll state so positions follow the new tab geometry.
 * onPageScrolled turns tab edges and centers into from/to pixel positions and maps the scroll
 * offset onto the indicator's animation time. draw paints the indicator over the tabs, and
 * setupWithViewPager registers this view as the pager's listener so scroll updates arrive.
 */
package com.telvavan.yindui.common.views.tabLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.R;

import com.kekstudio.dachshundtablayout.indicators.AnimatedIndicator;
import com.kekstudio.dachshundtablayout.indicators.DachshundIndicator;
import com.kekstudio.dachshundtablayout.indicators.IndicatorType;
import com.kekstudio.dachshundtablayout.indicators.LineFadeIndicator;
import com.kekstudio.dachshundtablayout.indicators.LineMoveIndicator;
import com.kekstudio.dachshundtablayout.indicators.PointFadeIndicator;
import com.kekstudio.dachshundtablayout.indicators.PointMoveIndicator;

import app.util3.ScreenUtils;

/**
 * 自定义可定制化Indicator的TabLayout
 */
public class CustomTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    /**
     * Used when the height attribute is absent, converted to pixels with ScreenUtils.dp2px.
     */
    private static final int DEFAULT_INDICATOR_HEIGHT_DP = 6;

    //Tab部分
    private LinearLayout tabStrip;

    //Indicator部分
    private AnimatedIndicator animatedIndicator;
    private IndicatorType indicatorType;
    private int indicatorHeight;
    private int indicatorColor;
    /**
     * scrollPosition, positionOffset and positionOffsetPixels hold the last onPageScrolled
     * arguments so onLayout can replay them after tabs are re-measured.
     */
    private int scrollPosition;
    /**
     * Tab the indicator animates from; it moves to the reported position when the offset reaches
     * zero or the scroll jumps outside the neighbouring range.
     */
    private int currentPosition;
    private boolean centerAlign;
    private float positionOffset;
    private int positionOffsetPixels;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //覆盖旧版Indicator
        super.setSelectedTabIndicatorHeight(0);
        // The cast requires TabLayout's first child to be a LinearLayout; its children are the tab
        // views that getTabLeft, getTabRight and getTabCenter measure.
        tabStrip = (LinearLayout) super.getChildAt(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        // Styleable entries are read by index: 3 is height, 2 color, 1 center alignment, 0
        // indicator type.
        indicatorHeight = typedArray.getDimensionPixelSize(3, ScreenUtils.dp2px(DEFAULT_INDICATOR_HEIGHT_DP));
        indicatorColor = typedArray.getColor(2, Color.WHITE);
        centerAlign = typedArray.getBoolean(1, false);
        // The stored int is used as an ordinal into IndicatorType.values(), so an out-of-range
        // value throws ArrayIndexOutOfBoundsException; the default 0 picks the first constant.
        indicatorType = IndicatorType.values()[typedArray.getInt(0, 0)];
        typedArray.recycle();
    }

    private void setIndicatorFromType() {
        switch (indicatorType) {
            case DACHSHUND:
                setAnimatedIndicator(new DachshundIndicator(this));
                break;
            case POINT_MOVE:
                setAnimatedIndicator(new PointMoveIndicator(this));
                break;
            case LINE_MOVE:
                setAnimatedIndicator(new LineMoveIndicator(this));
                break;
            case POINT_FADE:
                setAnimatedIndicator(new PointFadeIndicator(this));
                break;
            case LINE_FADE:
                setAnimatedIndicator(new LineFadeIndicator(this));
                break;
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        if (viewPager != null) {
            // Removing before adding keeps this view registered once when setup is repeated with
            // the same pager.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Center in tab-strip coordinates, with integer halving of the width: x 100, width 81 gives
     * 140. A position with no tab gives 0.
     */
    public float getTabCenter(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX() + (tabStrip.getChildAt(position).getWidth() / 2);
        }
        return 0;
    }

    public float getTabRight(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX() + tabStrip.getChildAt(position).getWidth();
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super so the indicator paints over the tabs.
        super.draw(canvas);
        if (animatedIndicator != null) {
            animatedIndicator.draw(canvas);
        }
    }

    //<editor-fold desc="Getter/Setter">
    public AnimatedIndicator getAnimatedIndicator() {
        return animatedIndicator;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
    //</editor-fold>

    public float getTabLeft(int position) {
        if (tabStrip.getChildAt(position) != null) {
            return tabStrip.getChildAt(position).getX();
        }
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Pads the strip so the first tab's center can sit at the view's horizontal middle, and
        // likewise the last: width 1080 with a 200 px first tab gives start padding 440.
        if (centerAlign && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View firstTab = ((ViewGroup) getChildAt(0)).getChildAt(0);
            View lastTab = ((ViewGroup) getChildAt(0)).getChildAt(((ViewGroup) getChildAt(0)).getChildCount() - 1);
            ViewCompat.setPaddingRelative(getChildAt(0),
                                          getWidth() / 2 - firstTab.getWidth() / 2,
                                          0,
                                          getWidth() / 2 - lastTab.getWidth() / 2,
                                          0);
        }
        // Created on first layout only if none was set through setAnimatedIndicator, so an
        // indicator set earlier is kept.
        if (animatedIndicator == null) {
            setIndicatorFromType();
        }
        //重新measure，layout后更新indicator位置
        onPageScrolled(scrollPosition, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;

        //重置
        if (position > currentPosition || position + 1 < currentPosition) {
            currentPosition = position;
        }

        // Here position is current - 1, so the indicator travels from the current tab back to the
        // left one, and play time falls as the offset grows: duration 300, offset 0.25 gives 225.
        if (position != currentPosition) {
            int fromLeft = (int) getTabLeft(currentPosition);
            int fromRight = (int) getTabRight(currentPosition);
            int fromCenter = (int) getTabCenter(currentPosition);
            int toLeft = (int) getTabLeft(position);
            int toRight = (int) getTabRight(position);
            int toCenter = (int) getTabCenter(position);

            if (animatedIndicator != null) {
                animatedIndicator.updatePositions(fromLeft, toLeft, fromCenter, toCenter, fromRight, toRight);
                //切换时取当前的动画时长来计算currentPlayTime
                animatedIndicator.setCurrentPlayTime((long) ((1 - positionOffset) * (int) animatedIndicator.getDuration()));
            }
        } else {
            // Position equals current, so the target is the next tab, or the same tab when it is
            // the last one; play time is duration times offset: 300 × 0.25 gives 75.
            int fromLeft = (int) getTabLeft(currentPosition);
            int fromRight = (int) getTabRight(currentPosition);
            int fromCenter = (int) getTabCenter(currentPosition);
            int tmpRight;
            int tmpLeft;
            int tmpCenter;
            if (tabStrip.getChildAt(position + 1) != null) {
                tmpLeft = (int) getTabLeft(position + 1);
                tmpCenter = (int) getTabCenter(position + 1);
                tmpRight = (int) getTabRight(position + 1);
            } else {
                tmpLeft = (int) getTabLeft(position);
                tmpCenter = (int) getTabCenter(position);
                tmpRight = (int) getTabRight(position);
            }
            if (animatedIndicator != null) {
                animatedIndicator.updatePositions(fromLeft, tmpLeft, fromCenter, tmpCenter, fromRight, tmpRight);
                //占位直接使用整体duration的比例来计算currentPlayTime
                animatedIndicator.setCurrentPlayTime((long) ((int) animatedIndicator.getDuration() * positionOffset));
            }
        }
        // A zero offset means the page has settled, so the reported tab becomes the start of the
        // next animation.
        if (positionOffset == 0) {
            currentPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //<editor-fold desc="Setter">
    public void setAnimatedIndicator(AnimatedIndicator animatedIndicator) {
        this.animatedIndicator = animatedIndicator;
        this.animatedIndicator.setColor(indicatorColor);
        this.animatedIndicator.setHeight(indicatorHeight);
        invalidate();
    }

    public void setCenterAlign(boolean centerAlign) {
        // requestLayout makes onLayout recompute the strip padding.
        this.centerAlign = centerAlign;
        requestLayout();
    }

    @Override
    public void setSelectedTabIndicatorColor(@ColorRes int color) {
        // Stored even without an indicator so setAnimatedIndicator applies it later.
        indicatorColor = color;
        if (animatedIndicator != null) {
            animatedIndicator.setColor(color);
            invalidate();
        }
    }

    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        // Overriding this routes later height changes to the custom indicator; the constructor
        // called super directly so the built-in indicator stays at zero.
        indicatorHeight = height;
        if (animatedIndicator != null) {
            animatedIndicator.setHeight(height);
            invalidate();
        }
    }
    //</editor-fold>
}
