// Stand-in for the pinned-header item decoration library (its classes renamed into the project's
// packages; no registry here serves it). Rows of the header type are pinned: the header of the
// section at the top of the list is drawn over it and pushed up by the next header. Taps on the
// view with the click id inside the pinned header go to the listener. An optional drawable is drawn
// as a divider under each row, and an optional footer view is drawn after the last row.
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnHeaderClickListener;

public class ViewTypeConfigBuilder extends RecyclerView.ItemDecoration {

    private final int headerType;
    private final boolean headerEnabled;
    private final View footerLayout;
    private final boolean includeEdge;
    private final Drawable drawable;
    private final int clickId;
    private final OnHeaderClickListener listener;

    private RecyclerView attachedTo;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private final Rect pinnedRect = new Rect();

    private ViewTypeConfigBuilder(Builder builder) {
        headerType = builder.headerType;
        headerEnabled = builder.headerEnabled;
        footerLayout = builder.footerLayout;
        includeEdge = builder.includeEdge;
        drawable = builder.drawable;
        clickId = builder.clickId;
        listener = builder.listener;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (drawable != null) {
            int size = Math.max(drawable.getIntrinsicHeight(), 0);
            outRect.bottom = size;
            if (includeEdge && position == 0) {
                outRect.top = size;
            }
        }
        if (footerLayout != null && position == state.getItemCount() - 1) {
            measure(footerLayout, parent);
            outRect.bottom += footerLayout.getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (drawable != null) {
                int size = Math.max(drawable.getIntrinsicHeight(), 0);
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
                drawable.draw(c);
            }
            if (footerLayout != null && position == state.getItemCount() - 1) {
                measure(footerLayout, parent);
                int top = child.getBottom() + (drawable != null ? Math.max(drawable.getIntrinsicHeight(), 0) : 0);
                footerLayout.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + footerLayout.getMeasuredWidth(), footerLayout.getMeasuredHeight());
                c.save();
                c.translate(parent.getPaddingLeft(), top);
                footerLayout.draw(c);
                c.restore();
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attach(parent);
        pinnedRect.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!headerEnabled || adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = first; p >= 0; p--) {
            if (adapter.getItemViewType(p) == headerType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (pinnedHolder == null || pinnedPosition != headerPosition) {
            if (pinnedHolder == null) {
                pinnedHolder = adapter.createViewHolder(parent, headerType);
            }
            adapter.bindViewHolder(pinnedHolder, headerPosition);
            pinnedPosition = headerPosition;
        }
        View header = pinnedHolder.itemView;
        measure(header, parent);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == headerType) {
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        pinnedRect.set(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
    }

    private void measure(View view, RecyclerView parent) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec);
    }

    private void attach(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (listener == null || clickId == 0 || pinnedHolder == null
                        || !pinnedRect.contains((int) e.getX(), (int) e.getY())) {
                    return false;
                }
                // Only the ACTION_UP of a gesture inside the pinned header reaches the listener,
                // so onHeaderLongClick is never called in this stub, unlike the library, which
                // also reports long presses on the pinned header to that method.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View target = pinnedHolder.itemView.findViewById(clickId);
                    if (target != null && hit(target, e.getX() - pinnedRect.left, e.getY() - pinnedRect.top)) {
                        listener.onHeaderClick(target, clickId, pinnedPosition);
                    }
                }
                return true;
            }
        });
    }

    private boolean hit(View target, float x, float y) {
        int left = 0;
        int top = 0;
        View v = target;
        while (v != null && v != pinnedHolder.itemView) {
            left += v.getLeft();
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return x >= left && x < left + target.getWidth() && y >= top && y < top + target.getHeight();
    }

    public static class Builder {
        private final int headerType;
        private boolean headerEnabled = true;
        private View footerLayout;
        private boolean includeEdge = true;
        private Drawable drawable;
        private int clickId;
        private OnHeaderClickListener listener;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setHeaderEnabled(boolean headerEnabled) {
            this.headerEnabled = headerEnabled;
            return this;
        }

        public Builder setFooterLayout(View footerLayout) {
            this.footerLayout = footerLayout;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setClickId(int clickId) {
            this.clickId = clickId;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ViewTypeConfigBuilder build() {
            return new ViewTypeConfigBuilder(this);
        }
    }
}
