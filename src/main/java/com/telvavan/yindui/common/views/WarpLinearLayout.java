/*
 * A wrapping layout that places visible children left to right and starts a new line when the next
 * child would pass the available width. onMeasure measures the children, chooses its own width
 * from the measure spec, groups children into Line objects and sums their heights. onLayout then
 * positions children from that lines list, so it relies on a prior onMeasure. Within each line,
 * children are pushed right, centred, left-aligned, or stretched to share spare width when full is
 * set. Spacing, gravity and fill come from a FlowConfig filled from XML attributes.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持列宽、行间距、重力靠左/靠右/居中、居中显示等特性的流式布局
 */
public class WarpLinearLayout extends ViewGroup {

    private List<Line> lines; // 流式布局行集合
    private FlowConfig config; // 流式布局配置

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.WarpLinearLayoutDefault);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, FlowConfig keeps zero spacing, full off and gravity 0, which equals
        // Gravity.RIGHT.
        config = new FlowConfig(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //  获取建议宽高值
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 获取子View数量
        int childCount = getChildCount();

        // 测量宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 计算流式布局宽度
        switch (widthMode) {
            // Unbounded width: the layout asks for all children on one line. Example: children 40,
            // 60 and 50 with space 8 and padding 10+10 give 40+8+60+8+50+20 = 186. Each float
            // space is truncated as it is added to the int.
            case MeasureSpec.UNSPECIFIED:
                int needWidth = 0;
                int shown = 0;
                for (int i = 0; i < childCount; i++) {
                    if (getChildAt(i).getVisibility() == GONE) continue;
                    if (shown++ != 0) needWidth += FlowConfig.getHorizontalSpace(config);
                    needWidth += getChildAt(i).getMeasuredWidth();
                }
                needWidth += getPaddingLeft() + getPaddingRight();
                widthSize = needWidth;
                break;
            // The same single-line width, capped at the parent's limit. EXACTLY has no case, so
            // widthSize stays the spec size.
            case MeasureSpec.AT_MOST:
                int needWidth2 = 0;
                int shown2 = 0;
                for (int i = 0; i < childCount; i++) {
                    if (getChildAt(i).getVisibility() == GONE) continue;
                    if (shown2++ != 0) needWidth2 += FlowConfig.getHorizontalSpace(config);
                    needWidth2 += getChildAt(i).getMeasuredWidth();
                }
                needWidth2 += getPaddingLeft() + getPaddingRight();
                widthSize = needWidth2 > widthSize ? widthSize : needWidth2;
        }

        // 计算流式行集合 逻辑：
        // 1. 根据流式布局宽度与子View宽度对比，超过则换行
        // 2. 易错点，当子View为首个且超出布局宽度，应该存入当前行（此时当前行长度超出宽度，流式布局会被内容撑大）
        //  -- 算法输入：流式布局宽度，子View宽度  算法输出：各行长度符合布局宽度的行集合
        Line line = new Line();
        lines = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).getVisibility() == GONE) continue;
            // 判断当前行当前View是否超过流式布局宽度，超过则换行
            if (line.getWidth() + getChildAt(i).getMeasuredWidth() + FlowConfig.getHorizontalSpace(config) > widthSize) {
                // 情况一：当前行已有子View，当前View存入下行
                if (line.getViews().size() != 0) {
                    lines.add(line);
                    line = new Line();
                    line.addView(getChildAt(i));
                }
                // 情况二：当前行没有子View，应将当前View存入
                else {
                    // A child too wide even for an empty line is given a line of its own; that
                    // line is wider than widthSize.
                    line.addView(getChildAt(i));
                    lines.add(line);
                    line = new Line();
                }
            }
            // 不超过，添加到当前行就好了
            else {
                line.addView(getChildAt(i));
            }
        }
        // 单独处理：布局满单行，未换行
        if (line.getViews().size() > 0 && !lines.contains(line)) {
            lines.add(line);
        }

        // 计算流式布局高度
        int needHeight = 0;
        // Height is padding plus every line's tallest child plus one vertical space between
        // consecutive lines.
        needHeight += getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            if (i != 0) needHeight += FlowConfig.getVerticalSpace(config);
            needHeight += lines.get(i).getHeight();
        }
        // EXACTLY keeps the parent's size even if lines overflow; AT_MOST caps the needed height.
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                heightSize = needHeight;
                break;
            case MeasureSpec.AT_MOST:
                heightSize = needHeight <= heightSize ? needHeight : heightSize;
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        // 设置流式布局尺寸
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int curL;
        int curT = getPaddingTop(); // 当前行顶部

        // 当前行
        for (int i = 0; i < lines.size(); i++) {
            // 获取当前行
            Line line = lines.get(i);

            // 当前行的盈余宽度
            int surplusWidth = 0;

            curL = getPaddingLeft();
            // Line width already includes both paddings, so this is the free space inside them. It
            // is negative for an oversized line.
            surplusWidth = this.getMeasuredWidth() - line.getWidth();

            // 每行中的子View摆放逻辑
            for (int vi = 0; vi < line.getViews().size(); vi++) {
                View v = (View) line.getViews().get(vi);

                // 填充对齐
                if (isFull()) {
                    // Each view is widened by an equal share of the spare width, using integer
                    // division. Surplus 50 over 3 views adds 16 each and leaves 2 pixels at the
                    // right. The view's bounds grow without a new measure.
                    v.layout(curL, curT, curL + v.getMeasuredWidth() + surplusWidth / line.getViews().size(), curT + v.getMeasuredHeight());
                    curL += (v.getMeasuredWidth() + FlowConfig.getHorizontalSpace(config) + surplusWidth / line.getViews().size());
                }
                // 居右显示
                else if (getGrivate() == Gravity.RIGHT) {
                    // Every view in the line is shifted by the whole surplus, so the line's right
                    // edge meets the right padding.
                    v.layout(curL + surplusWidth, curT, curL + v.getMeasuredWidth() + surplusWidth, curT + v.getMeasuredHeight());
                    curL += (v.getMeasuredWidth() + FlowConfig.getHorizontalSpace(config));
                }
                // 居中显示
                else if (getGrivate() == Gravity.CENTER) {
                    // Shifting each view by half the surplus centres the line.
                    v.layout(curL + surplusWidth / 2, curT, curL + v.getMeasuredWidth() + surplusWidth / 2, curT + v.getMeasuredHeight());
                    curL += (v.getMeasuredWidth() + FlowConfig.getHorizontalSpace(config));
                }
                // 居左显示
                else {
                    v.layout(curL, curT, curL + v.getMeasuredWidth(), curT + v.getMeasuredHeight());
                    curL += (v.getMeasuredWidth() + FlowConfig.getHorizontalSpace(config));
                }
            }

            // Children are top-aligned within a line; the next line starts below the tallest child
            // plus the vertical space.
            curT += (line.getHeight() + FlowConfig.getVerticalSpace(config));
        }

    }

    /**
     * 流式布局配置信息
     */
    public static final class FlowConfig {
        private float horizontalSpace; // 列间距
        private float verticalSpace; // 行间距
        private boolean full; // 是否支持填充对齐
        private int gravity; // 重力，居左/居中/居右

        public FlowConfig(Context context, AttributeSet attrs) {
            if (attrs == null)
                return;
            // Attributes are read by position in R.styleable.WarpLinearLayout. Each default is the
            // field's current value, so a missing attribute keeps zero or false.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WarpLinearLayout);
            gravity = typedArray.getInt(0, gravity);
            horizontalSpace = typedArray.getDimension(1, horizontalSpace);
            verticalSpace = typedArray.getDimension(3, verticalSpace);
            full = typedArray.getBoolean(2, full);
            typedArray.recycle();
        }

        public static boolean isFull(FlowConfig config) {
            return config.full;
        }

        /**
         * Setters store the value on the given config and return it.
         */
        public static boolean setFull(FlowConfig config, boolean full) {
            config.full = full;
            return full;
        }

        public static float getHorizontalSpace(FlowConfig config) {
            return config.horizontalSpace;
        }

        public static float setHorizontalSpace(FlowConfig config, float horizontalSpace) {
            config.horizontalSpace = horizontalSpace;
            return horizontalSpace;
        }

        public static float getVerticalSpace(FlowConfig config) {
            return config.verticalSpace;
        }

        public static float setVerticalSpace(FlowConfig config, float verticalSpace) {
            config.verticalSpace = verticalSpace;
            return verticalSpace;
        }

        public static int getGravity(FlowConfig config) {
            return config.gravity;
        }

        public static int setGravity(FlowConfig config, int gravity) {
            config.gravity = gravity;
            return gravity;
        }
    }

    // 重力常量值
    public static final class Gravity {
        /**
         * These values must match the integers stored in the gravity attribute; any value other
         * than RIGHT or CENTER lays out left-aligned.
         */
        public static final int RIGHT = 0; // 居右
        public static final int LEFT = 1; // 居左
        public static final int CENTER = 2; // 居中
    }

    /**
     * 一行
     */
    public final class Line {

        private List<View> views; // View 集合
        private int width; // 之前View宽度+水平间距
        private int height; // 之前View最高值

        private Line() {
            this.views = new ArrayList<>();
            // Starting from both paddings lets onMeasure compare a line directly against
            // widthSize, which also includes padding.
            this.width = getPaddingLeft() + getPaddingRight();
            this.height = 0;
        }

        /**
         * Space is added only between views, and the line height tracks the tallest view appended.
         */
        private void append(View view) {
            // 当前Line无子View，则添加不需要间距
            if (views.size() != 0) width += FlowConfig.getHorizontalSpace(config);
            height = height > view.getMeasuredHeight() ? height : view.getMeasuredHeight();
            width += view.getMeasuredWidth();
            views.add(view);
        }

        public int getWidth() {
            return width;
        }

        public List getViews() {
            return views;
        }

        public void addView(View view) {
            this.append(view);
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * These accessors only update config without requesting layout, so changes show after the next
     * measure and layout pass.
     */
    public int getGrivate() {
        return FlowConfig.getGravity(config);
    }

    public float getVertical_Space() {
        return FlowConfig.getVerticalSpace(config);
    }

    public float getHorizontal_Space() {
        return FlowConfig.getHorizontalSpace(config);
    }

    public boolean isFull() {
        return FlowConfig.isFull(config);
    }

    public void setGrivate(int gravity) {
        FlowConfig.setGravity(config, gravity);
    }

    public void setVertical_Space(float verticalSpace) {
        FlowConfig.setVerticalSpace(config, verticalSpace);
    }

    public void setHorizontal_Space(float horizontalSpace) {
        FlowConfig.setHorizontalSpace(config, horizontalSpace);
    }

    public void setIsFull(boolean full) {
        FlowConfig.setFull(config, full);
    }
}
