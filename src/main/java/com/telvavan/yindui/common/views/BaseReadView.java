/*
 * Abstract view that starts INVISIBLE and builds a filled oval drawable for itself in c_fa5959
 * through ShapeBuilder. It then calls the subclass's initView during construction. It registers
 * with EventBusUtils when attached to a window and unregisters when detached.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.R;

import app.util3.ShapeBuilder;
import app.util3.EventBusUtils;

public abstract class BaseReadView extends View {

    public BaseReadView(Context context) {
        this(context, null);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        ShapeBuilder.create().oval().setFillColor(R.color.c_fa5959).buildDrawable(this);
        // initView runs inside the superclass constructor, before the subclass's own field
        // initializers have been assigned.
        initView();
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public abstract void initView();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }
}
