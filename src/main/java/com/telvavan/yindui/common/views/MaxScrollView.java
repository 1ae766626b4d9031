/*
 * ScrollView that limits its height to 100dp. At construction it finds the host Activity by
 * unwrapping ContextWrapper layers. onMeasure replaces the height spec with an AT_MOST 100dp spec.
 * If no Activity was found, the cast or window call throws, the exception is printed, and the
 * parent's original spec is used unchanged.
 */
package com.telvavan.yindui.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import app.util3.ScreenUtils;

public class MaxScrollView extends ScrollView {

    /**
     * Holds the Activity found at construction, or null for contexts that do not wrap one.
     */
    private Context activity;

    public MaxScrollView(Context context) {
        super(context);
        initActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initActivity(context);
    }

    private void initActivity(Context context) {
        this.activity = findActivity(context);
    }

    /**
     * Recurses through getBaseContext until it finds an Activity. An application context, or any
     * other non-wrapper, ends the search with null.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Activity activitys = (Activity) activity;
            // The metrics are not used. This call throws when activity is null, which skips the
            // height cap.
            activitys.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            // 高度最多 100dp
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(100.0F), View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, content 300dp tall is measured at most 100dp high, and the rest scrolls.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
