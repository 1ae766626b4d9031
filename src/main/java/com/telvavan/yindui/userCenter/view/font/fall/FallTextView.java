/*
 * Animated text view whose work is done by a CharFadeTextView helper held in one field. During
 * construction the game font is applied before the helper's init receives this view, the
 * attributes and the default style, so the typeface is already on the view when init runs.
 * animateText, setProgress, setAnimationListener and drawing then simply delegate to the helper.
 */
package com.telvavan.yindui.userCenter.view.font.fall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.telvavan.yindui.userCenter.view.font.base.HTextView;

import app.font.FontType;
import app.font.FontHelper;

import animation.EffectCallback;

import text.animation.CharFadeTextView;

public class FallTextView extends HTextView {

    private CharFadeTextView fallHelper;

    public FallTextView(Context context) {
        this(context, null);
    }

    public FallTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelper(attrs, defStyleAttr);
    }

    private void initHelper(AttributeSet attrs, int defStyleAttr) {
        fallHelper = new CharFadeTextView();
        FontHelper.applyFont(this,FontType.GameFont);
        fallHelper.init(this, attrs, defStyleAttr);
    }

    @Override
    public void animateText(CharSequence text) {
        fallHelper.animateText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing skips super.onDraw, leaving the helper to paint all visible text.
        fallHelper.onDraw(canvas);
    }

    @Override
    public void setProgress(float progress) {
        fallHelper.setProgress(progress);
    }

    @Override
    public void setAnimationListener(EffectCallback callback) {
        fallHelper.setAnimationListener(callback);
    }
}
