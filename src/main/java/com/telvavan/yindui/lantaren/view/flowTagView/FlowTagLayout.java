package com.telvavan.yindui.lantaren.view.flowTagView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.listener.OnTagClickListener;
import app.ui.listener.OnTagSelectedListener;

/**
 * 流式布局
 */
public class FlowTagLayout extends ViewGroup {
    private static final String TAG = FlowTagLayout.class.getSimpleName();

    /**
     * 不选中模式
     */
    public static final int CHECK_MODE_NONE = 0;
    /**
     * 单选模式：可以不选
     */
    public static final int CHECK_MODE_SINGLE = 1;
    /**
     * 多选模式
     */
    public static final int CHECK_MODE_MULTI = 2;

    private int tagCheckMode = CHECK_MODE_NONE;

    private boolean rightToLeft;
    public AdapterObserver dataSetObserver;

    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public OnTagClickListener onTagClickListener;
    public OnTagSelectedListener onTagSelectListener;

    /**
     * 点击监听
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 选中监听
     */
    public void setOnTagSelectListener(OnTagSelectedListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams keeps the casts in onMeasure and onLayout valid for
        // children inflated from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();

        int lineHeight = 0;        // 当前行的高度
        int lineWidth = 0;         // 当前行的宽度
        int totalWidth = 0;        // 所有行的宽度
        int totalHeight = 0;       // 所有行的高度

        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);  // 测量view

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
            childWidth = childWidth + mlp.leftMargin + mlp.rightMargin;
            childHeight = childHeight + mlp.topMargin + mlp.bottomMargin;

            int excessWidth = lineWidth + childWidth;   //累加后的总长度
            // Wraps when the child would push the row past the available width. Example: widthSize
            // 300, lineWidth 250, child 80 gives 330 > 300, so the 250 row closes and the new row
            // starts at 80.
            if (view.getVisibility() == GONE) {
                // GONE children take no space, matching onLayout.
            } else if (excessWidth > widthSize) {
                // childWidth is included so that a single child wider than the limit still widens
                // the total.
                totalWidth = Math.max(totalWidth, Math.max(lineWidth, childWidth));  // 取 之前所有行长度 和 当前View长度的最大值
                totalHeight = totalHeight + lineHeight;    // 之前各行的高度
                lineWidth = childWidth;                     // 更新下一行长度
                lineHeight = childHeight; // set next-line-height
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth = excessWidth;
            }

            // The last child closes the final row, which the wrap branch never adds.
            if (i == childCount - 1) {
                totalWidth = Math.max(lineWidth, totalWidth);
                totalHeight += lineHeight;
            }

            // With EXACTLY the given size is kept. In any other mode the summed content size is
            // used.
            int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : totalWidth;
            int measuredHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight;
            // This sits inside the loop, so the last pass wins. With no children the size set by
            // super.onMeasure stands.
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int miWidth = getWidth();
        final int count = getChildCount();

        int childLeft;
        int childTop;
        int lineTop = 0;           // 当前行的顶部位置
        int lineHeight = 0;        // 当前行的高度
        int lineWidth = 0;         // 当前行的宽度

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space on any row during layout.
            if (child.getVisibility() == GONE) {
                continue;
            }

            final int childHeight = child.getMeasuredHeight();
            final int childWidth = child.getMeasuredWidth();
            final MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();

            int leftMargin = mlp.leftMargin;
            int topMargin = mlp.topMargin;
            int rightMargin = mlp.rightMargin;
            int bottomMargin = mlp.bottomMargin;

            if (lineWidth + leftMargin + childWidth + rightMargin > miWidth) {
                lineTop = lineTop + lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, topMargin + childHeight + bottomMargin);

            if (rightToLeft) {
                lineWidth = lineWidth + leftMargin + childWidth + rightMargin;

                // lineWidth has already advanced past this child, so the child sits measured from
                // the right edge. Example: width 300, no margins, first child 80 wide gives left
                // 220.
                childLeft = miWidth - lineWidth + leftMargin;
                childTop = lineTop + topMargin;

                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            } else {

                childLeft = lineWidth + leftMargin;
                childTop = lineTop + topMargin;

                lineWidth = lineWidth + leftMargin + childWidth + rightMargin;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching the old observer stops the previous adapter from rebuilding this layout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        //不论什么时候调用这个方法 都应该先清空布局
        removeAllViews();
        this.adapter = adapter;
        // Setting an adapter does not build children. Children appear only after the adapter
        // reports a change, because onChanged is the only caller of buildChildViews.
        if (adapter != null) {
            dataSetObserver = new AdapterObserver();
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public ListAdapter adapter;

    public ListAdapter getAdapter() {
        return adapter;
    }

    public class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            rebuildChildren(FlowTagLayout.this);
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    public static void rebuildChildren(FlowTagLayout flowTagLayout) {
        flowTagLayout.buildChildViews();
    }

    /**
     * Runs only through the observer, which is registered only for a non-null adapter. Each
     * rebuild discards every view, resets all selection flags to false, and passes a null
     * convertView, so views are never reused.
     */
    private void buildChildViews() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            checkedStates.put(i, false);
            final View child = adapter.getView(i, null, this);
            addView(child, new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is read at click time, so changing it affects children that already
                    // exist.
                    if (getCheckModeOf(FlowTagLayout.this) == CHECK_MODE_NONE) {
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(FlowTagLayout.this, child, position);
                        }

                    } else {
                        if (getCheckModeOf(FlowTagLayout.this) == CHECK_MODE_SINGLE) {
                            // In single mode, tapping the selected tag clears it and reports an
                            // empty list. Tapping another tag clears all tags first, so at most
                            // one stays selected.
                            if (getCheckedStatesOf(FlowTagLayout.this).get(position)) {
                                //清除
                                getCheckedStatesOf(FlowTagLayout.this).put(position, false);
                                child.setSelected(false);
                                if (onTagSelectListener != null) {
                                    onTagSelectListener.onTagsSelected(FlowTagLayout.this, new ArrayList<Integer>());
                                }
                            } else {
                                //全部清除
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    getCheckedStatesOf(FlowTagLayout.this).put(i, false);
                                    getChildAt(i).setSelected(false);
                                }
                                //设置当前的状态
                                getCheckedStatesOf(FlowTagLayout.this).put(position, true);
                                child.setSelected(true);
                                if (onTagSelectListener != null) {
                                    onTagSelectListener.onTagsSelected(FlowTagLayout.this, Arrays.asList(position));
                                }
                            }
                        } else if (getCheckModeOf(FlowTagLayout.this) == CHECK_MODE_MULTI) {
                            if (getCheckedStatesOf(FlowTagLayout.this).get(position)) {
                                getCheckedStatesOf(FlowTagLayout.this).put(position, false);
                                child.setSelected(false);
                            } else {
                                getCheckedStatesOf(FlowTagLayout.this).put(position, true);
                                child.setSelected(true);
                            }
                            // After every toggle the listener gets all checked positions in
                            // ascending order, not just the one that changed.
                            if (onTagSelectListener != null) {
                                List<Integer> positions = new ArrayList<>();
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    if (getCheckedStatesOf(FlowTagLayout.this).get(i)) {
                                        positions.add(i);
                                    }
                                }
                                onTagSelectListener.onTagsSelected(FlowTagLayout.this, positions);
                            }
                        }
                    }
                }
            });
        }
    }

    public static SparseBooleanArray getCheckedStatesOf(FlowTagLayout flowTagLayout) {
        return flowTagLayout.checkedStates;
    }

    public static int getCheckModeOf(FlowTagLayout flowTagLayout) {
        return flowTagLayout.tagCheckMode;
    }

    /**
     * 设置模式
     */
    public void setTagCheckedMode(int mode) {
        // The value is not checked. A value other than 0, 1 or 2 makes taps do nothing: no click
        // callback and no selection change.
        this.tagCheckMode = mode;
    }

    public int getTagCheckMode() {
        return tagCheckMode;
    }

}
