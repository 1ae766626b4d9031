/*
 * Text view that hands all animation and drawing work to a FadeEffect helper. The constructor
 * builds the helper, applies the game font to this view and only then initialises the helper with
 * this view, its XML attributes and default style, so the font is already set when init runs.
 * After that, animateText, setProgress, setAnimationListener and onDraw forward straight to the
 * helper.
 */
package com.telvavan.yindui.userCenter.view.font.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.telvavan.yindui.userCenter.view.font.base.HTextView;

import app.font.FontType;
import app.font.FontHelper;

import fadeeffect.FadeEffect;

import animation.EffectCallback;

public class FadeTextView extends HTextView {

    private FadeEffect fadeHelper;

    public FadeTextView(Context context) {
        this(context, null);
    }

    public FadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelper(attrs, defStyleAttr);
    }

    private void initHelper(AttributeSet attrs, int defStyleAttr) {
        fadeHelper = new FadeEffect();
        FontHelper.applyFont(this,FontType.GameFont);
        fadeHelper.init(this, attrs, defStyleAttr);
    }

    @Override
    public void animateText(CharSequence text) {

        fadeHelper.animateText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the helper alone paints the visible text.
        fadeHelper.onDraw(canvas);
    }

    @Override
    public void setProgress(float progress) {
        fadeHelper.setProgress(progress);
    }

    @Override
    public void setAnimationListener(EffectCallback callback) {
        fadeHelper.setAnimationListener(callback);
    }
}
