/*
 * Gives every RecyclerView item the same half-stripe gap on all four sides and paints a strip into
 * each gap, whatever the layout manager or position. Neighbours each add half, so inner dividers
 * are a full stripe (2 + 2 by default). The outer edges of the list get only a half stripe.
 */
package app.divider;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvavan.yindui.base.application.App;
import androidx.annotation.DrawableRes;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int verticalOffset;
    private final int horizontalOffset;

    private final DividerDrawer drawer;

    public SimpleDividerDecoration(@DrawableRes int resId) {
        this(resId, 4, 4);
    }

    public SimpleDividerDecoration(@DrawableRes int resId, int stripeWidth, int stripeHeight) {
        // Rounding the half makes odd sizes grow: a stripeHeight of 3 gives round(1.5) = 2 per
        // side, so 4 in total between items.
        this.horizontalOffset = Math.round(stripeWidth / 2.f);
        this.verticalOffset = Math.round(stripeHeight / 2.f);

        this.drawer = new DividerDrawer(ContextCompat.getDrawable(App.appContext, resId), horizontalOffset, verticalOffset);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // we just add half amount for each to fit the item view
        outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the item views are drawn, so the strips sit beneath
        // them. Only attached children are visited.
        c.save();

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final int childCount = layoutManager.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);

            drawer.drawLeft(child, c);
            drawer.drawTop(child, c);
            drawer.drawRight(child, c);
            drawer.drawBottom(child, c);
        }

        c.restore();
    }
}
