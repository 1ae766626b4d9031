/*
 * Draws a horizontal, centred row of identical star images. The count, size, spacing and drawable
 * come from XML attributes, all stars are rebuilt whenever the count is set, and at most five are
 * shown.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.yindui.R;

/**
 * 星级评分
 */
public class StarsLevelView extends LinearLayout {
    /**
     * Each of these defaults to 0 when its attribute is absent; a size of 0 gives zero-sized stars
     * and a count of 0 draws nothing.
     */
    private int starCount, starSize, starSpacing;
    private Drawable starDrawable;
    private static final int MAX_STARS = 5;//最多5颗星

    public StarsLevelView(Context context) {
        this(context, null);
    }

    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 从attrs.xml属性文件中获取属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarsLevelView);
        readAttributes(a);
        a.recycle();
    }

    /**
     * 读取属性
     *
     * @param a 属性集合
     */
    private void readAttributes(TypedArray a) {

        starCount = a.getInt(R.styleable.StarsLevelView_starLevel, 0);
        starSize = a.getDimensionPixelSize(R.styleable.StarsLevelView_starSize, 0);
        starSpacing = a.getDimensionPixelSize(R.styleable.StarsLevelView_spacing, 0);
        starDrawable = a.getDrawable(R.styleable.StarsLevelView_src);

        //对view的默认属性进行修改
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        //只有在有星数才初始化
        if (starCount > 0) {
            //初始化
            refreshStars();
        }
    }

    /**
     * 创建星星
     *
     * @param position 第几个位置
     * @return 星星视图
     */
    public ImageView createStar(int position) {
        // Every star after the first gets starSpacing as its left margin. For example, three stars
        // of size 20 with spacing 4 span 3*20 + 2*4 = 68 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(starSize, starSize);
        ImageView imageView = new ImageView(getContext());
        lp.setMargins(0, 0, 0, 0);
        if (position > 0) {
            lp.setMargins(starSpacing, 0, 0, 0);
        }
        imageView.setLayoutParams(lp);
        imageView.setImageDrawable(starDrawable);
        return imageView;
    }

    /**
     * 刷新更新星数展示
     */
    public void refreshStars() {
        // Removes the old stars first, so repeated calls never pile them up. A count above 5 is
        // cut to 5 in the field itself, and a zero or negative count leaves the row empty.
        removeAllViews();
        if (starCount > MAX_STARS) {
            starCount = MAX_STARS;
        }
        for (int i = 0; i < starCount; i++) {
            addView(createStar(i));
        }
    }

    /**
     * 设置星数
     *
     * @param starCount 星数
     */
    public void setStartCount(int starCount) {
        // The field is set before refreshStars runs, which may then lower it to MAX_STARS.
        this.starCount = starCount;
        refreshStars();
    }
}
