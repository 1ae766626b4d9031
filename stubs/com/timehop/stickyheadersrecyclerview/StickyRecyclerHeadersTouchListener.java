// Stand-in for timehop sticky-headers-recyclerview: the served 0.4.3 is built on the old support
// RecyclerView, which this androidx build can't use. Tells a listener when a drawn header is
// tapped.
package com.timehop.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector tapDetector;
    private OnHeaderClickListener onHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView, final StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || onHeaderClickListener == null) {
                    return false;
                }
                View header = decoration.getHeaderView(recyclerView, position);
                onHeaderClickListener.onHeaderClick(header, position, getAdapter().getHeaderId(position));
                return true;
            }
        });
    }

    /** The adapter whose header ids are reported; the list's adapter unless overridden. */
    public StickyRecyclerHeadersAdapter getAdapter() {
        // If the list's adapter is not a StickyRecyclerHeadersAdapter, the cast here fails with a
        // ClassCastException. The library checks the type first and throws an
        // IllegalStateException.
        return (StickyRecyclerHeadersAdapter) recyclerView.getAdapter();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        if (onHeaderClickListener != null) {
            return tapDetector.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
