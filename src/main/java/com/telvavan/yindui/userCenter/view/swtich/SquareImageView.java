package com.telvavan.yindui.userCenter.view.swtich;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view as tall as it is wide: the toggle knob of the switches.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The knob is laid out wrap_content wide and as tall as the switch, so its side is its
        // height (a drawable with no size of its own measures 1 px wide).
        int side = getMeasuredHeight();
        setMeasuredDimension(side, side);
    }
}
