package com.telvavan.yindui.userCenter.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.yindui.R;

/**
 * This is the simple Textview supports expanding and collapsing animation
 * for it can be used in normal LinearLayout with other Views. It saves the collapsing state in it
 * so it could be used in ListView/RecyclerView etc. That say you don't have to save the states of
 * ExpandableTextView's expanding/collapsing states in you data source.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * The default is used as raw pixels, because it goes through getDimensionPixelSize and then
     * setTextSize in PX.
     */
    private static final int DEFAULT_TEXT_SIZE             = 16;
    private static final int DEFAULT_MAX_LINES             = 8;
    /**
     * These must match the integer values of the gravity attribute. Any other value leaves the
     * toggle with default gravity.
     */
    private static final int GRAVITY_START                 = 0x00;
    private static final int GRAVITY_END                   = 0x02;
    private static final int GRAVITY_CENTER                = 0x01;
    private static final int DEFAULT_ANIM_DURATION         = 300;
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;

    public TextView contentText;
    public TextView toggleText;

    private boolean           needsMeasure;   // whether the text needs measuring after it has been set
    private int               collapsedHeight; // The height of this view while collapsed
    private int fullTextHeight; // The whole size of the text when fully expanding.注意是The whole size of the text not just the textview

    private boolean animating;  // is the textview animating
    /**
     * Starts true, so a new view starts clamped to maxLines and the toggle shows expandText.
     */
    private boolean expanded = true;  // true while the text is collapsed to maxLines

    /**
     * The height offset  we get them by subtracting the content textview height
     * from this ExpandableTextView's height. This values is used to keep continuous animation
     * when you collapse the textview or you expand it.
     */
    private int     heightOffset;

    // Things related to xml attributes
    private int textSize;//字体大小
    private int textColor;//字体颜色
    private int maxLines;//最大行数
    private int toggleColor;//切换按钮颜色
    private int     animDuration;
    private String  expandText, collapseText;
    private int     gravity;
    private float   lineSpacingMultiplier;//Textview的行间距倍数
    private SparseBooleanArray        checkedStates;
    private OnExpandStateChangeListener expandStateListener;
    private int                       position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The inflated layout must contain expandable_text and expand_collapse, which initViews
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.textview_expandable, this, true);
        setOrientation(VERTICAL);
        // Stays hidden until setText gets non-empty text.
        setVisibility(GONE);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = typedArray.getInt(8, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        // read attributes
        textSize = typedArray.getDimensionPixelSize(5, DEFAULT_TEXT_SIZE);
        lineSpacingMultiplier = typedArray.getFloat(3, DEFAULT_LINE_SPACING_MULTIPLIER);

        textColor = typedArray.getColor(4, Color.BLACK);
        gravity = typedArray.getInt(0, GRAVITY_END);
        expandText = typedArray.getString(7);
        collapseText = typedArray.getString(2);
        toggleColor = typedArray.getColor(6, Color.BLACK);

        // Fallback labels used when the XML leaves the texts unset.
        if (expandText == null) {
            expandText = "展开";
        }
        if (collapseText == null) {
            collapseText = "收起";
        }
        // Recycling must come after the last read from the array.
        typedArray.recycle();
    }

    


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        contentText = (TextView) findViewById(R.id.expandable_text);
        contentText.setTextColor(textColor);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置px单位
        //行间距
        contentText.setLineSpacing(0, lineSpacingMultiplier);//参数为相对值,1为正常
        contentText.setOnClickListener(this);
        toggleText = (TextView) findViewById(R.id.expand_collapse);
        //layout参数重构
        LinearLayout.LayoutParams    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        //layout参数设置Gravity
        switch (gravity) {
            case GRAVITY_START:
                layoutParams.gravity = Gravity.START;
                break;
            case GRAVITY_CENTER:
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case GRAVITY_END:
                layoutParams.gravity = Gravity.END;
                break;
        }
        toggleText.setLayoutParams(layoutParams);
        // The label shows the action the next click will perform: expandText while clamped,
        // collapseText while the full text is shown.
        toggleText.setText(expanded? expandText : collapseText);
        toggleText.setTextColor(toggleColor);
        toggleText.setOnClickListener(this);
    }

    /**
     * @param text     The text to be shown
     * @param cs       The SparseBooleanArray preserve checked state
     * @param position The position of current data in the list
     */
    public void setTextForPosition(@Nullable CharSequence text, @NonNull SparseBooleanArray cs,
                                   int position) {
        checkedStates = cs;
        this.position = position;
        // Positions never stored default to true, so they start clamped.
        boolean isChecked = cs.get(position, true);
        // Stops any running animation from another row before the state is reset.
        clearAnimation();
        expanded = isChecked;
        toggleText.setText(expanded? expandText : collapseText);
        setText(text);
        // An earlier animation left a fixed height. WRAP_CONTENT lets the new text size the view
        // again.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * @return The text if exist
     */
    @Nullable
    public CharSequence getText() {
        // Before inflation finishes there is no text view, so an empty string is returned.
        if (contentText == null) {
            return "";
        }
        return contentText.getText();
    }

    @Override
    public void onClick(View view) {
        // Clicks on the content text also land here. They are ignored when the text fits and no
        // toggle is shown.
        if (toggleText.getVisibility() != View.VISIBLE) return;
        expanded = !expanded;
        toggleText.setText(expanded ? expandText : collapseText);

        if (checkedStates != null) {
            checkedStates.put(position, expanded);
        }

        animating = true;
        ExpandAnimation expandAni;
        if (expanded) {
            // Clamping animates back to the height saved when the view was last measured clamped.
            expandAni = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Grows by the hidden part of the text. For example, a view of 300 with content 240
            // and full text 600 animates to 660.
            expandAni = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentText.getHeight());
        }
        // Keeps the final frame after the animation ends instead of snapping back.
        expandAni.setFillAfter(true);
        expandAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;

                if (expandStateListener != null) {
                    // Passes the inverse of expanded, so isExpanded is true when the full text is
                    // shown.
                    expandStateListener.onStateChanged(contentText, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Cancels any animation still running so that two animations never resize the view at
        // once.
        clearAnimation();
        startAnimation(expandAni);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // if animating, just eat the touch event.
        return animating;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A full measure pass runs only once after new text, and never while the view is hidden.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // The first pass runs with the toggle hidden and no line limit, so the line count is the
        // real one.
        toggleText.setVisibility(GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text fits in maxLines, the toggle stays hidden and no height is recorded.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }
        // Needs the layout from the unlimited pass above.
        fullTextHeight = measureTextHeight(contentText);
        if (expanded) {
            contentText.setMaxLines(maxLines);
        }
        toggleText.setVisibility(VISIBLE);

        // Measures again with the clamp and the visible toggle, so the view fits the collapsed
        // state.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            // Posted because actual heights exist only after layout. heightOffset is needed by the
            // animation to size the text.
            contentText.post(updateHeightTask);
            // Saved as the target height for the next collapse.
            collapsedHeight = getMeasuredHeight();
        }
    }


    private Runnable updateHeightTask = new Runnable() {
        @Override
        public void run() {
            // The space taken by everything except the text, such as the toggle and padding.
            heightOffset = getHeight() - contentText.getHeight();
        }
    };

    /**
     * The callback when the Textview expands or collapses
     */
    public interface OnExpandStateChangeListener {
        void onStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Set the callback to null if you don't want it anymore.
     *
     * @param listener The callback when expanding or collapsing happens.
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }


    @Override
    public void setOrientation(int orientation) {
        // The layout stacks text and toggle vertically, so horizontal orientation is rejected.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * The top of the line after the last line equals the total text height, to which the compound
     * padding is added. Requires a laid-out TextView.
     */
    private static int measureTextHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();
        final int supposeHeight = layout.getLineTop(textView.getLineCount());
        return supposeHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    public void setText(@Nullable CharSequence text) {
        // Forces the next onMeasure to recount lines and decide on the toggle again.
        needsMeasure = true;
        contentText.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The animation to expand or collapse the textView
     */
    public class ExpandAnimation extends Animation {

        private final int startHeight;
        private final int endHeight;
        private final View targetView;

        public ExpandAnimation(View view, int start, int end) {
            targetView = view;
            startHeight = start;
            endHeight = end;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Calculate the current time in this animation and the transformation
            // should be applied on current time.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // Example: with start 300, end 660 and interpolatedTime 0.5, newHeight is 480 and the
            // text gets 480 minus heightOffset.
            contentText.setMaxHeight(newHeight - heightOffset);
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // The view's height changes during the animation, so its bounds are reported as
            // changing.
            return true;
        }
    }

}
