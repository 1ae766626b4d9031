/*
 * Scroll view that reports each scroll change to one optional listener, passing itself along with
 * the new and old offsets.
 */
package com.telvavan.yindui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AppScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;

    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(AppScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after the base class has handled the change; when no listener is set, nothing is
        // reported.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        scrollListener = scrollChangedListener;
    }
}
