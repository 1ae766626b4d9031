/*
 * Extends AppCompatTextView with a matched state. When text set as a String contains matchText,
 * the view shows replaceText instead, applies matchTextColor and attaches the configured drawable.
 * That drawable is sized by boundsRight and boundsBottom and shifted by four offsets on the side
 * chosen by drawablePosition. Text set as a String without the match removes that drawable and
 * restores the default color. An ACTION_UP over the drawable's side calls the
 * OnDrawableClickListener.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvavan.yindui.R;

public class TextViewDrawable extends AppCompatTextView {

    public interface OnDrawableClickListener {

        void onDrawableClick(TextViewDrawable textViewDrawable);
    }

    /** 显示文本状态 */
    private String          currentText;
    /** 匹配文本 */
    private String          matchText;
    /** 匹配时替换的文本 */
    private String          replaceText;
    /** 匹配时显示的图片资源 */
    private Drawable        drawable;
    /** 匹配时文字颜色 */
    private int             matchTextColor;
    /** 文本默认颜色 */
    private int             defaultTextColor;
    /** 图片显示的位置 */
    private int             drawablePosition;
    /** drawable的顶部偏移值 */
    private int             offsetTop;
    /** drawable的左边偏移值 */
    private int             offsetLeft;
    /** drawable的右边偏移值 */
    private int             offsetRight;
    /** drawable的底部偏移值 */
    private int             offsetBottom;
    /** drawable的右边界值 */
    private int             boundsRight;
    /** drawable的底部界值 */
    private int             boundsBottom;
    /** 点击事件 */
    private OnDrawableClickListener clickListener;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /** 清除默认图片 */
        setCompoundDrawables(null, null, null, null);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Taken before anything else is changed, so it is the color from the view's own XML, and
        // the no-match path restores it.
        defaultTextColor = getCurrentTextColor();
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        // Styleable entries are read by raw index: 3 is the match text, 8 the drawable, 9 the
        // replacement text and 10 the match color.
        matchText = typedArray.getString(3);
        drawable = typedArray.getDrawable(8);
        replaceText = typedArray.getString(9);
        // Read with getInt and a default of 0, and applyMatchedStyle treats 0 as "keep the current
        // color", so color value 0 can never be applied.
        matchTextColor = typedArray.getInt(10, 0);
        drawablePosition = typedArray.getInt(1, 2);
        // The default 2 becomes 0, so an unset position and an explicit 2 both place the drawable
        // on the left. In applyDrawable, 1 means top, 3 bottom, and any other value right.
        if (drawablePosition == 2) {
            drawablePosition = 0;
        }
        // Offsets come from indices 7 (top), 5 (left), 6 (right) and 4 (bottom). Indices 2 and 0
        // give the width and height overrides. A value of 0 means unused.
        offsetTop =
                typedArray.getDimensionPixelSize(7, 0);
        offsetLeft =
                typedArray.getDimensionPixelSize(5,
                        0);
        offsetRight =
                typedArray.getDimensionPixelSize(6,
                        0);
        offsetBottom =
                typedArray.getDimensionPixelSize(4,
                        0);
        boundsRight =
                typedArray.getDimensionPixelSize(2,
                        0);
        boundsBottom =
                typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Reset on every call and set to the original text only on a match, so applyMatchedStyle
        // acts only right after a matching setText.
        currentText = "";
        // The TextView constructor calls setText before matchText is read, when matchText is still
        // null, so this check keeps that early call out of the matching path. Text that is not a
        // String, such as a Spanned, also bypasses matching, and any drawable already shown stays
        // on it.
        if (!TextUtils.isEmpty(matchText) && text instanceof String) {
            if (((String) text).contains(matchText)) {
                // For matchText "VIP" and text "VIP user", the view displays replaceText, and
                // currentText keeps "VIP user".
                currentText = (String) text;
                text = replaceText;
                super.setText(text, type);
                applyMatchedStyle();
                return;
            } else {
                if (drawable != null) {
                    Drawable[] drawableArr = getCompoundDrawables();
                    // The configured drawable is found by identity. If it is on any side, all four
                    // compound drawables are cleared.
                    for (Drawable item : drawableArr) {
                        /** 去除图标 */
                        if (item == drawable) {
                            setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
                if (getCurrentTextColor() != defaultTextColor) {
                    setTextColor(defaultTextColor);
                }
            }
        }
        super.setText(text, type);
    }

    private void applyMatchedStyle() {
        if (TextUtils.isEmpty(matchText) || !currentText.contains(matchText)) {
            /**
             * 当前显示文本状态为不匹配状态时直接返回
             */
            return;
        }
        if (matchTextColor != 0) {
            setTextColor(matchTextColor);
        }
        if (drawable != null) {
            Drawable[] drawableArr = getCompoundDrawables();
            int length = drawableArr.length;
            for (int i = 0; i < length; i++) {
                if (drawableArr[i] == drawable) {
                    break;
                }
            }
            // Bounds are reset to the intrinsic size on each match before overrides and offsets
            // are applied, so repeated matches do not accumulate offsets.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // boundsRight sets the right edge from x = 0, which makes it the width, and the bottom
            // goes back to the intrinsic height. For a 40x40 drawable with boundsRight 24 and
            // boundsBottom 24, the bounds become (0, 0, 24, 24).
            if (boundsRight > 0) {
                drawable.setBounds(drawable.getBounds().left,
                        drawable.getBounds().top,
                        boundsRight,
                        drawable.getIntrinsicHeight());
            }
            if (boundsBottom > 0) {
                drawable.setBounds(drawable.getBounds().left,
                        drawable.getBounds().top,
                        drawable.getBounds().right,
                        boundsBottom);
            }
            applyDrawable(drawable, drawablePosition);
        }
    }

    private void applyDrawable(Drawable drawable, int gravity) {
        // A top offset moves the whole drawable down, and a left offset moves it right. A right or
        // bottom offset only enlarges that edge. For (0, 0, 24, 24) with offsetTop 4 and
        // offsetRight 6, the result is (0, 4, 30, 28). Only positive offsets are applied.
        if (offsetTop > 0) {
            drawable.setBounds(drawable.getBounds().left,
                    drawable.getBounds().top + offsetTop,
                    drawable.getBounds().right,
                    drawable.getBounds().bottom + offsetTop);
        }
        if (offsetLeft > 0) {
            drawable.setBounds(drawable.getBounds().left + offsetLeft,
                    drawable.getBounds().top,
                    drawable.getBounds().right + offsetLeft,
                    drawable.getBounds().bottom);
        }
        if (offsetRight > 0) {
            drawable.setBounds(drawable.getBounds().left,
                    drawable.getBounds().top,
                    drawable.getBounds().right + offsetRight,
                    drawable.getBounds().bottom);
        }
        if (offsetBottom > 0) {
            drawable.setBounds(drawable.getBounds().left,
                    drawable.getBounds().top,
                    drawable.getBounds().right,
                    drawable.getBounds().bottom + offsetBottom);
        }
        switch (gravity) {
            case 0:
                setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch is checked, and only when both a drawable and a listener
        // exist.
        if (event.getAction() == MotionEvent.ACTION_UP && drawable != null && clickListener != null) {
            // For a left drawable, the hit area is the total left padding, which covers the
            // drawable and its padding. Every other position, top and bottom included, uses a
            // strip the drawable's width at the right edge.
            if (drawablePosition == 0
                    ? event.getX() <= getTotalPaddingLeft()
                    : event.getX() >= (getWidth() - drawable.getBounds().width())) {
                clickListener.onDrawableClick(this);
            }
        }
        // The event is always passed on, so ordinary clicks and long presses on the text still
        // work after a drawable hit.
        return super.onTouchEvent(event);
    }

    public void setDrawableClick(OnDrawableClickListener listen) {
        // Replaces any earlier listener. Passing null turns drawable clicks off.
        clickListener = listen;
    }
}
