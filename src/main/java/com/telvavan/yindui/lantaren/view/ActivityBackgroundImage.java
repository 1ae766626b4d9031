/*
 * Paints a cross-fade between two entries of a drawable list, driven by a caller that sets the
 * list, the current position and a fade amount. onDraw first draws the entry after position at
 * full opacity, then draws the entry at position over it with an alpha that falls as degree rises,
 * so degree 0 shows the current entry and 1 shows the next one. The setters only store values, so
 * a redraw must be requested separately before a change appears.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class ActivityBackgroundImage extends View {

    private List<Drawable> drawableLists;
    private float degree;
    private int position;

    private int lastPosition = 0;
    private Drawable currentDrawable;

    public ActivityBackgroundImage(Context context) {
        super(context);
    }

    public ActivityBackgroundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityBackgroundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActivityBackgroundImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.i("111", "onDraw");
        if (drawableLists == null) return;

        // the drawable at the current position fades out over the next one as degree grows
        int alpha = (int) (255 - degree * 255);
        // Example: with degree 0.25, alpha is 255 - 63.75, truncated to 191, so the current entry
        // stays mostly opaque over the next one.
        Drawable drawable = drawableLists.get(position);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // currentDrawable is assigned only in setDrawableLists and below, so setDrawableLists
        // must be called before the first draw.
        currentDrawable.setBounds(0, 0, getWidth(), getHeight());

        // A new position makes the following entry the one underneath; at the last index there is
        // no following entry, so the same drawable is drawn under itself.
        if (lastPosition != position) {
            if (position != drawableLists.size() - 1) {
                currentDrawable = drawableLists.get(position + 1);
            } else {
                currentDrawable = drawableLists.get(position);
            }
            currentDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        drawable.setAlpha(alpha);
        currentDrawable.setAlpha(255);
        currentDrawable.draw(canvas);
        drawable.draw(canvas);
        // Remembering the position means currentDrawable is looked up again only after the
        // position changes.
        lastPosition = position;

        super.onDraw(canvas);
    }

    public void setDegree(float mDegree) {
        degree = mDegree;
    }

    public void setDrawableLists(List<Drawable> mDrawableLists) {
        drawableLists = mDrawableLists;
        // Index 1 requires at least two entries; that entry lies beneath position 0 until the
        // first position change.
        currentDrawable = drawableLists.get(1);
    }

    public void setPosition(int mPosition) {
        position = mPosition;
    }
}
