/*
 * Declares the common contract for animated text views: subclasses extend the AppCompat text view
 * and supply text animation, manual progress control and an effect callback, while the
 * constructors only chain down to the three-argument form.
 */
package com.telvavan.yindui.userCenter.view.font.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import animation.EffectCallback;

public abstract class HTextView extends AppCompatTextView {

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void animateText(CharSequence text);

    public abstract void setProgress(float progress);

    public abstract void setAnimationListener(EffectCallback callback);
}
