/*
 * Horizontal row of star images built from XML attributes. The constructor reads the size, the
 * spacing and the empty and filled drawables once. setStars only stores the total and filled
 * counts, and nothing changes on screen until refreshStars rebuilds the child views from those
 * values.
 */
package com.telvavan.yindui.userCenter.view.giftDetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.yindui.R;

/**
 * 自定义星级评分view
 */
public class BiographyStartView extends LinearLayout {
    private Drawable emptyDrawable;
    /**
     * 实心的样式
     */
    private Drawable filledDrawable;
    /**
     * 所有星星的个数
     */
    private int starCount;

    /**
     * 实心的个数
     */
    private int filledCount;

    /**
     * 星星的大小
     */
    private int starSize;

    /**
     * 星星的外边距 px
     */
    private int starMargin;

    public BiographyStartView(Context context) {
        this(context, null);
    }

    public BiographyStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BiographyStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BiographyStartView);
        initAttributes(typedArray);
        typedArray.recycle();

    }


    /**
     * 初始化属性值
     *
     * @param typedArray 属性类
     */
    private void initAttributes(TypedArray typedArray) {
        // The styleable is read by raw index: 1 is the star size, 2 the margin, 0 the empty
        // drawable and 3 the filled one. A missing dimension gives 0, which makes stars
        // zero-sized.
        starSize = typedArray.getDimensionPixelSize(1, 0);
        starMargin = typedArray.getDimensionPixelSize(2, 0);
        emptyDrawable = typedArray.getDrawable(0);
        filledDrawable = typedArray.getDrawable(3);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    /**
     * 创建star返回一个view
     *
     * @param index    位置
     * @param drawable 空心或者实心
     * @return view
     */
    public ImageView createStarView(int index, Drawable drawable) {

        LayoutParams layoutParams;
        layoutParams = new LayoutParams(starSize, starSize);
        ImageView imageView = new ImageView(getContext());
        layoutParams.setMargins(0, 0, 0, 0);
        // Only stars after the first get a left margin, so n stars take n*starSize +
        // (n-1)*starMargin pixels; for 5 stars of 20px with a 4px margin that is 116px.
        if (index > 0) {
            layoutParams.setMargins(starMargin, 0, 0, 0);

        }
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(drawable);
        return imageView;
    }


    /**
     * 刷新星星
     */
    public void refreshStars() {

        // Old stars are removed first so repeated calls replace the row instead of appending to
        // it.
        this.removeAllViews();

        // With starCount 5 and filledCount 3, indices 0–2 get the filled drawable and 3–4 the
        // empty one. A filledCount above starCount fills every star, and a starCount of zero or
        // less leaves the row empty.
        for (int i = 0; i < starCount; i++) {
            if (i < filledCount) {
                addView(createStarView(i, filledDrawable));
            } else {
                addView(createStarView(i, emptyDrawable));
            }
        }
    }

    /**
     * 手动调用来设置星星的个数
     *
     * @param starCount   总个数
     * @param filledCount 实心的个数
     */
    public void setStars(int starCount, int filledCount) {
        // Values are stored without clamping and take effect only after refreshStars is called.
        this.starCount = starCount;
        this.filledCount = filledCount;
    }
}
