/*
 * View pager that leaves touches inside a fixed rectangle to its children and applies normal
 * paging interception everywhere else.
 */
package com.telvavan.yindui.userCenter.view.giftDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.util3.Logger;
import app.util3.ScreenUtils;

public class ParentViewPager extends ViewPager {

//    认为的用户可见区域 矩形区域,这个区域的触摸事件由子View消费，不传给父View
    private static final int leftBound = ScreenUtils.dp2px(42f);
    /**
     * All four bounds are converted from dp to pixels once, when the class loads, and are not
     * updated afterwards.
     */
    private static final int topBound = ScreenUtils.dp2px(193f);
    private static final int rightBound = ScreenUtils.dp2px(279f);
    private static final int bottomBound = ScreenUtils.dp2px(401f);
    private static final String LOG_TAG = "ParentViewPager__";

    public ParentViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.log(LOG_TAG, "(x,y):("+ev.getX()+","+ev.getY()+")");
          // Coordinates are relative to this view and the comparisons are strict, so a touch
          // exactly on an edge, for example at x equal to 42dp in pixels, counts as outside and
          // can still start a page swipe.
          if(ev.getX()>leftBound&&ev.getX()<rightBound&&ev.getY()>topBound&&ev.getY()<bottomBound){
              return false;
          }else {
              return super.onInterceptTouchEvent(ev);
          }
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor logs the computed rectangle; the one-argument constructor does
        // not.
        Logger.log(LOG_TAG, "(LEFT,TOP):("+leftBound+","+topBound+")");
        Logger.log(LOG_TAG, "(RIGHT,BOTTOM):("+rightBound+","+bottomBound+")");
    }

}
