/*
 * Text view whose typeface comes from an enum index in its XML attributes, converted to a FontType
 * and applied through FontHelper; setFontType reapplies it at any time.
 */
package com.telvavan.yindui.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvavan.yindui.R;

import app.font.FontType;
import app.font.FontHelper;

public class FontTextView extends AppCompatTextView {
    /**
     * Public, so callers can read the current type; writing it directly does not call FontHelper.
     */
    public FontType fontType;

    /**
     * No attributes are read here, so fontType stays null.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        fontType = FontType.values()[a.getInt(0,0)];
        a.recycle();
        setFontType(fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        FontHelper.applyFont(this, fontType);
    }
}
