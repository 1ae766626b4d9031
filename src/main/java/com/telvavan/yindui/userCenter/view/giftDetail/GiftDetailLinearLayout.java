/*
 * Linear layout that captures every touch itself. It intercepts all events before its children see
 * them, consumes them, and on each one asks its parent not to intercept, so neither its children
 * nor its ancestors, such as a pager, react to gestures inside it.
 */
package com.telvavan.yindui.userCenter.view.giftDetail;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class GiftDetailLinearLayout extends LinearLayout {

    public GiftDetailLinearLayout(Context context) {
        super(context);
    }

    public GiftDetailLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftDetailLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GiftDetailLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //拦截所有子View的触摸事件,由自身处理
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //禁止父容器拦截后续的触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // Returning true for the down event is what makes the later move and up events of the
        // gesture arrive here.
        return true;
    }
}
