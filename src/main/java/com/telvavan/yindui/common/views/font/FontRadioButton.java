/*
 * Radio button with a typeface chosen the same way: inflating constructors read an enum index from
 * the FontButton styleable and pass the FontType to FontHelper, while setFontType lets code change
 * it afterwards.
 */
package com.telvavan.yindui.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.telvavan.yindui.R;

import app.font.FontType;
import app.font.FontHelper;

public class FontRadioButton extends AppCompatRadioButton {
    private FontType fontType;

    public FontRadioButton(Context context) {
        super(context);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontButton);
        // A missing attribute yields ordinal 0, the first FontType; a stored value at or beyond
        // the number of constants throws ArrayIndexOutOfBoundsException.
        fontType = FontType.values()[a.getInt(0,0)];
        a.recycle();
        setFontType(fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        FontHelper.applyFont(this, fontType);
    }
}
