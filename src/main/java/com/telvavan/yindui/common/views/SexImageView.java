/*
 * Shows a sex icon for a numeric sex code and hides itself for any other code.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvavan.yindui.R;

public class SexImageView extends AppCompatImageView {
    /**
     * The two codes setSex accepts: 1 shows the male icon and 2 the female icon.
     */
    public static final short SEX_MALE = 1,SEX_FEMALE = 2;
    public SexImageView(Context context) {
        super(context);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any other value, such as 0, sets the view to GONE so it takes no space; a later valid code
     * makes it visible again.
     */
    public void setSex(int sex){
        if(sex == SEX_MALE){
            setImageResource(R.mipmap.ic_male);
            setVisibility(VISIBLE);
        }else if(sex == SEX_FEMALE){
            setImageResource(R.mipmap.ic_female);
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
}
