// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// a vertical container around one content view, with the header from the default header creator
// above it and the footer from the default footer creator below it. Pulling down at the top of the
// content and letting go past the header's height refreshes; pulling up at its end, or scrolling to
// its end while auto load-more is on, loads more. There are no animations: header and footer are
// shown while their state lasts and hidden after.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Touches pass through onInterceptTouchEvent and onTouchEvent to startDragIfPulled, which starts a
 * drag only in state None once the finger passes the touch slop and the content can't scroll that
 * way; onDrag then moves the state between pull and release states, and onRelease starts a refresh
 * or load or goes back to None. Every state change goes through setState, which tells the header
 * only of refresh states, the footer only of load states, and toggles their visibility. The static
 * creators must be set before the layout is attached, since onAttachedToWindow builds the header
 * and footer once from them. A view tree scroll listener starts auto load-more at the content's
 * end, and the finish methods return the state to None.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    /**
     * This kernel does nothing, unlike the library's, through which the header and footer can move
     * the layout or change its state.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;
    private final int touchSlop;
    // How far a pull has to go before letting go starts a refresh or a load.
    private final int triggerDistance;

    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByApp;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull distance is a fixed 60dp, 180 pixels at density 3, whatever the header's
        // measured height.
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            header.onInitialized(kernel, triggerDistance, triggerDistance * 2);
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.onInitialized(kernel, triggerDistance, triggerDistance * 2);
            footer.setNoMoreData(noMoreData);
        }
        updateViews();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int vertical = getPaddingTop() + getPaddingBottom();
        int horizontal = getPaddingLeft() + getPaddingRight();
        int used = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                used += child.getMeasuredHeight();
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical + used, lp.height));
            used += content.getMeasuredHeight();
            width = Math.max(width, content.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(width + horizontal, widthMeasureSpec),
                resolveSize(used + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    /**
     * Whether the view, or a view inside it, can still scroll in the direction (-1 up, 1 down). A
     * list or scroll view answers for what it holds (its rows' own text is not scrolled).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && (content == null || !canScroll(content, -1));
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadMore && !noMoreData && (content == null || !canScroll(content, 1));
    }

    private void startDragIfPulled(float dy) {
        if (!dragging && isEnabled() && state == RefreshState.None) {
            if (dy > touchSlop && canPullDown()) {
                dragging = true;
                pullingDown = true;
            } else if (dy < -touchSlop && canPullUp()) {
                dragging = true;
                pullingDown = false;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                startDragIfPulled(dy);
                if (dragging) {
                    onDrag(pullingDown ? dy : -dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return dragging;
    }

    /**
     * The content stays in place during a pull, unlike in the library, where it follows the
     * finger; here the pull only changes the state and the header or footer progress.
     */
    private void onDrag(float distance) {
        int offset = (int) Math.max(0, distance);
        float percent = offset / (float) triggerDistance;
        if (pullingDown) {
            setState(offset >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (header != null) {
                header.onMoving(true, percent, offset, triggerDistance, triggerDistance * 2);
            }
        } else {
            setState(offset >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            if (footer != null) {
                footer.onMoving(true, percent, offset, triggerDistance, triggerDistance * 2);
            }
        }
    }

    private void onRelease(boolean letGo) {
        if (letGo && state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (letGo && state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        // A refresh starts over from the first page, so the end of the data is not known any more.
        setNoMoreData(false);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onReleased(this, triggerDistance, triggerDistance * 2);
            header.onStartAnimator(this, triggerDistance, triggerDistance * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        if (footer != null) {
            footer.onReleased(this, triggerDistance, triggerDistance * 2);
            footer.onStartAnimator(this, triggerDistance, triggerDistance * 2);
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        View content = content();
        if (enableLoadMore && enableAutoLoadMore && !noMoreData && state == RefreshState.None
                && loadMoreListener != null && content != null
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }

    private static boolean isRefreshState(RefreshState state) {
        return state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.Refreshing;
    }

    private static boolean isLoadState(RefreshState state) {
        return state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.LoadReleased || state == RefreshState.Loading;
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        if (header != null && !isLoadState(newState) && !isLoadState(oldState)) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null && !isRefreshState(newState) && !isRefreshState(oldState)) {
            footer.onStateChanged(this, oldState, newState);
        }
        updateViews();
    }

    private void updateViews() {
        if (header != null) {
            header.getView().setVisibility(isRefreshState(state) ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(isLoadState(state) || (noMoreData && enableLoadMore) ? VISIBLE : GONE);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByApp = true;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** A load-more listener turns load-more on, unless the app has set it itself. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByApp) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** Starts a refresh on the next turn of the message loop, as a pull would. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        post(() -> {
            if (state == RefreshState.None) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh; success tells the header whether the new data came. */
    public RefreshLayout finishRefresh(boolean success) {
        if (isRefreshState(state)) {
            if (header != null && state == RefreshState.Refreshing) {
                header.onFinish(this, success);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends the load; success tells the footer whether the next page came. */
    public RefreshLayout finishLoadMore(boolean success) {
        if (isLoadState(state)) {
            if (footer != null && state == RefreshState.Loading) {
                footer.onFinish(this, success);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        updateViews();
        return this;
    }
}
