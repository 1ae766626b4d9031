// Stand-in for PathLayoutManager (com.wuyr.pathlayoutmanager), which no registry here serves: a
// RecyclerView layout manager that places its items one after another along a Path, itemOffset
// pixels apart, and scrolls them along it. The selected item sits at the auto select fraction of the
// path (0.5: its middle), the others before and after it. In loop mode the items wrap around; with
// auto select on, the list settles on the nearest item when a scroll ends and reports it as selected.
package com.wuyr.pathlayoutmanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PathLayoutManager extends RecyclerView.LayoutManager {

    public static final int SCROLL_MODE_NORMAL = 0;
    public static final int SCROLL_MODE_OVERFLOW = 1;
    public static final int SCROLL_MODE_LOOP = 2;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private PathMeasure pathMeasure = new PathMeasure();
    private float pathLength;
    private final int itemOffset;
    private final int orientation;
    private int scrollMode = SCROLL_MODE_NORMAL;
    private boolean autoSelect;
    private float autoSelectFraction = 0.5f;
    private OnItemSelectedListener selectedListener;
    /**
     * Distance scrolled along the path; item i sits at i * itemOffset - scrollOffset from the
     * selection point (pathLength * autoSelectFraction).
     */
    private float scrollOffset;
    private ValueAnimator fixingAnimator;
    private final float[] point = new float[2];

    public PathLayoutManager(Path path, int itemOffset) {
        this(path, itemOffset, VERTICAL);
    }

    public PathLayoutManager(Path path, int itemOffset, int orientation) {
        this.itemOffset = Math.max(itemOffset, 1);
        this.orientation = orientation;
        updatePath(path);
    }

    public void updatePath(Path path) {
        if (path == null) {
            pathLength = 0;
        } else {
            // A new measure for each path: Robolectric's PathMeasure measures only the path it is
            // made with (setPath leaves it empty).
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
        }
        requestLayout();
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
        requestLayout();
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setAutoSelectFraction(float fraction) {
        this.autoSelectFraction = fraction;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state.getItemCount());
    }

    private float totalLength(int count) {
        return (float) count * itemOffset;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        if (count == 0 || pathLength <= 0) {
            return;
        }
        float total = totalLength(count);
        float selection = pathLength * autoSelectFraction;
        for (int i = 0; i < count; i++) {
            float distance = i * itemOffset - scrollOffset;
            if (scrollMode == SCROLL_MODE_LOOP) {
                // Wrapped into [-itemOffset, total - itemOffset) from the path's start.
                distance = ((distance + selection + itemOffset) % total + total) % total - itemOffset;
            } else {
                distance += selection;
            }
            if (distance < -itemOffset || distance > pathLength + itemOffset) {
                continue;
            }
            // Only the position is read here; no tangent is asked for. Items therefore stay
            // upright and never turn to follow the path. In the library, each item is rotated to
            // the path's direction unless the item direction is fixed.
            pathMeasure.getPosTan(Math.max(0, Math.min(distance, pathLength)), point, null);
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = (int) point[0] - width / 2;
            int top = (int) point[1] - height / 2;
            layoutDecorated(child, left, top, left + width, top + height);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || delta == 0) {
            return 0;
        }
        float before = scrollOffset;
        scrollOffset += delta;
        if (scrollMode == SCROLL_MODE_LOOP) {
            float total = totalLength(count);
            scrollOffset = ((scrollOffset % total) + total) % total;
        } else if (scrollMode == SCROLL_MODE_NORMAL) {
            scrollOffset = Math.max(0, Math.min(scrollOffset, (count - 1) * (float) itemOffset));
        }
        fill(recycler, count);
        return scrollMode == SCROLL_MODE_LOOP ? delta : (int) (scrollOffset - before);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        cancelFixing();
        scrollOffset = (float) position * itemOffset;
        requestLayout();
    }

    /**
     * Scrolls along the path until the item at position is at the selection point, then reports it
     * as selected.
     */
    public void smoothScrollToPosition(final int position) {
        cancelFixing();
        fixingAnimator = ValueAnimator.ofFloat(scrollOffset, (float) position * itemOffset);
        // The settle animation always lasts 250 ms in this stub. The library lets
        // setFixingAnimationDuration change it.
        fixingAnimator.setDuration(250);
        fixingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        fixingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (selectedListener != null) {
                    int count = getItemCount();
                    selectedListener.onSelected(count == 0 ? position : ((position % count) + count) % count);
                }
            }
        });
        fixingAnimator.start();
    }

    private void cancelFixing() {
        if (fixingAnimator != null) {
            fixingAnimator.cancel();
            fixingAnimator = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            cancelFixing();
            return;
        }
        if (autoSelect && getItemCount() > 0) {
            float index = scrollOffset / itemOffset;
            int base = (int) Math.floor(index);
            int target = index - base >= 0.5f ? base + 1 : base;
            if (scrollMode != SCROLL_MODE_LOOP) {
                target = Math.max(0, Math.min(target, getItemCount() - 1));
            }
            smoothScrollToPosition(target);
        }
    }
}
