/*
 * Paints one drawable as a thin strip along a chosen side of a view. Each of the four methods
 * builds a rectangle from the view's layout edges and the two spacings, sets it as the drawable's
 * bounds, then draws it on the given canvas. The same drawable serves every strip, so bounds are
 * set right before each draw.
 */
package app.divider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerDrawer {

    private final Drawable drawable;
    private final int verticalSpacing;
    private final int horizontalSpacing;

    /**
     * stripeWidth becomes the thickness of the left and right strips, and stripeHeight the
     * thickness of the top and bottom strips.
     */
    public DividerDrawer(Drawable divider, int stripeWidth, int stripeHeight) {
        this.drawable = divider;
        this.horizontalSpacing = stripeWidth;
        this.verticalSpacing = stripeHeight;
    }

    public void drawLeft(View view, Canvas c) {
        // Left and right strips also reach verticalSpacing above and below the view, so they fill
        // the corners. For example, left 100, top 50, bottom 150 and spacings of 2 give bounds
        // (98, 48, 100, 152).
        final int left = view.getLeft() - horizontalSpacing;
        final int top = view.getTop() - verticalSpacing;
        final int right = left + horizontalSpacing;
        final int bottom = view.getBottom() + verticalSpacing;

        drawable.setBounds(left, top, right, bottom);

        drawable.draw(c);
    }

    public void drawTop(View view, Canvas c) {
        final int left = view.getLeft() - horizontalSpacing;
        final int top = view.getTop() - verticalSpacing;
        final int right = view.getRight() + horizontalSpacing;
        final int bottom = top + verticalSpacing;

        drawable.setBounds(left, top, right, bottom);

        drawable.draw(c);
    }

    public void drawRight(View view, Canvas c) {
        final int left = view.getRight();
        final int top = view.getTop() - verticalSpacing;
        final int right = left + horizontalSpacing;
        final int bottom = view.getBottom() + verticalSpacing;

        drawable.setBounds(left, top, right, bottom);

        drawable.draw(c);
    }

    public void drawBottom(View view, Canvas c) {
        final int left = view.getLeft() - horizontalSpacing;
        final int top = view.getBottom();
        final int right = view.getRight() + horizontalSpacing;
        final int bottom = top + verticalSpacing;

        drawable.setBounds(left, top, right, bottom);

        drawable.draw(c);
    }
}
