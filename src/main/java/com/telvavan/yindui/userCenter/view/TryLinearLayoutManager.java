/*
 * Linear layout manager that catches an IndexOutOfBoundsException raised during child layout and
 * disables predictive item animations.
 */
package com.telvavan.yindui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TryLinearLayoutManager extends LinearLayoutManager {

    public TryLinearLayoutManager(Context context) {
        super(context);
    }

    public TryLinearLayoutManager(Context context, int orientation,
                                  boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TryLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A caught exception only prints its stack trace, and that layout pass stops where it
        // failed.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With predictive animations off, RecyclerView runs no pre-layout pass before animating
        // item changes.
        return false;
    }
}
