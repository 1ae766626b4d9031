/*
 * Reserves and paints divider gaps between RecyclerView items. For linear and grid layouts,
 * getItemOffsets and onDraw both classify each item by adapter position with the four edge
 * predicates, then branch the same way. The offsets leave a half-stripe gap on some sides, and
 * onDraw paints a strip on exactly those sides, so two neighbours' halves meet as one full
 * divider. Staggered grids get a half gap and a strip on all four sides. The drawer is built with
 * the halved sizes, so each strip is as thick as the gap it fills.
 */
package app.divider;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvavan.yindui.base.application.App;
import androidx.annotation.DrawableRes;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half of the requested stripe, rounded. The items on either side of a boundary each add one,
     * so a full inner divider is twice this value.
     */
    private final int verticalOffset;
    private final int horizontalOffset;

    private final DividerDrawer drawer;

    public GridDividerDecoration(@DrawableRes int resId) {
        // Default stripes of 4 give an offset of 2 per side, which makes 4 between neighbours.
        this(resId, 4, 4);
    }

    public GridDividerDecoration(@DrawableRes int resId, int stripeWidth, int stripeHeight) {
        // Rounding the half makes odd sizes grow: a width of 4 gives 2, but a width of 5 gives
        // round(2.5) = 3, so the full gap becomes 6.
        this.horizontalOffset = Math.round(stripeWidth / 2.f);
        this.verticalOffset = Math.round(stripeHeight / 2.f);

        // The drawable is loaded once from the application context and reused for every strip this
        // decoration draws.
        this.drawer = new DividerDrawer(ContextCompat.getDrawable(App.appContext, resId), horizontalOffset, verticalOffset);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // GridLayoutManager extends LinearLayoutManager, so this branch covers both plain lists
        // (spanCount 1) and grids. Any other layout manager leaves outRect as it was passed in.
        if (layoutManager instanceof LinearLayoutManager) {
            final int orientation = getOrientation(layoutManager);
            // Edge detection uses the adapter position, so it follows the item's place in the data
            // set rather than its index among attached children.
            final int pos = parent.getChildAdapterPosition(view);
            final int spanCount = getSpanCount(layoutManager);
            // The total adapter item count is passed to the predicates as their count argument, to
            // find the last item or the last span line.
            final int itemCount = layoutManager.getItemCount();

            // Vertical scrolling uses the VERTICAL predicates through
            // setHorizontalOrientationOffsets, and horizontal scrolling uses the other pair.
            if (orientation == RecyclerView.VERTICAL) {
                setHorizontalOrientationOffsets(outRect, pos, spanCount, itemCount);
            } else {
                setVerticalOrientationOffsets(outRect, pos, spanCount, itemCount);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // we just add half amount for each to fit the item view
            outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Orientation and span count are read before the type check. For a layout manager of
        // neither kind, nothing is drawn.
        final int orientation = getOrientation(layoutManager);
        final int spanCount = getSpanCount(layoutManager);
        // Only attached children are visited, so strips are drawn just for items currently laid
        // out.
        final int childCount = layoutManager.getChildCount();

        if (layoutManager instanceof LinearLayoutManager) {
            final int itemCount = layoutManager.getItemCount();

            c.save();

            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);
                final int pos = parent.getChildAdapterPosition(child);

                // Each child goes through the same case analysis its offsets came from, so strips
                // land only in the gaps that were reserved.
                if (orientation == RecyclerView.VERTICAL) {
                    drawHorizontalDividers(c, child, pos, spanCount, itemCount);
                } else {
                    drawVerticalDividers(c, child, pos, spanCount, itemCount);
                }
            }

            c.restore();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            c.save();

            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);

                // Staggered items get all four strips, matching the uniform half offsets from
                // getItemOffsets.
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            }

            c.restore();
        }
    }

    /**
     * Offsets for horizontal scrolling, using the HORIZONTAL predicates. isTop is pos < spanCount,
     * isLeft is pos % spanCount == 0, isRight is (pos + 1) % spanCount == 0, and isBottom marks
     * items in the last span line. Branches are tried in order, so an item matching several flags
     * takes the first case that fits.
     */
    private void setVerticalOrientationOffsets(@NonNull Rect outRect, int position,
            int spanCount, int itemCount) {
        final boolean isLeft = isFirstColumn(RecyclerView.HORIZONTAL, position, spanCount, itemCount);
        final boolean isRight = isLastColumn(RecyclerView.HORIZONTAL, position, spanCount, itemCount);
        final boolean isTop = isFirstRow(RecyclerView.HORIZONTAL, position, spanCount, itemCount);
        final boolean isBottom = isLastRow(RecyclerView.HORIZONTAL, position, spanCount, itemCount);

        // With one span, isLeft and isRight are always true, so isTop marks position 0 and
        // isBottom marks the last position. Inner items get half a gap on both sides, so
        // neighbours together leave 2 × horizontalOffset.
        if (spanCount == 1) {
            if (isTop && isBottom) {
                outRect.set(0, 0, 0, 0);
            } else if (isTop) {
                outRect.set(0, 0, horizontalOffset, 0);
            } else if (isBottom) {
                outRect.set(horizontalOffset, 0, 0, 0);
            } else {
                outRect.set(horizontalOffset, 0, horizontalOffset, 0);
            }
        } else {
            if (isTop && isLeft) {
                outRect.set(0, 0, horizontalOffset, verticalOffset);
            } else if (isTop && isRight) {
                outRect.set(0, verticalOffset, horizontalOffset, 0);
            } else if (isBottom && isLeft) {
                outRect.set(horizontalOffset, 0, 0, verticalOffset);
            } else if (isBottom && isRight) {
                outRect.set(horizontalOffset, verticalOffset, 0, 0);
            } else if (isTop) {
                outRect.set(0, verticalOffset, horizontalOffset, verticalOffset);
            } else if (isBottom) {
                outRect.set(horizontalOffset, verticalOffset, 0, verticalOffset);
            } else if (isLeft) {
                outRect.set(horizontalOffset, 0, horizontalOffset, verticalOffset);
            } else if (isRight) {
                outRect.set(horizontalOffset, verticalOffset, horizontalOffset, 0);
            } else {
                outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
            }
        }
    }

    /**
     * Offsets for vertical scrolling, using the VERTICAL predicates. isLeft is pos < spanCount,
     * isTop is pos % spanCount == 0, isBottom is (pos + 1) % spanCount == 0, and isRight marks
     * items in the last span line. The first matching branch wins.
     */
    private void setHorizontalOrientationOffsets(@NonNull Rect outRect, int pos, int spanCount, int itemCount) {
        final boolean isLeft = isFirstColumn(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isRight = isLastColumn(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isTop = isFirstRow(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isBottom = isLastRow(RecyclerView.VERTICAL, pos, spanCount, itemCount);

        // With one span, isTop and isBottom are always true, so isLeft marks position 0 and
        // isRight the last position. For example, 5 items with offset 2 get bottom 2 on item 0,
        // top 2 on item 4 and both on the rest, which leaves 4 between each pair.
        if (spanCount == 1) {
            if (isLeft && isRight) {
                outRect.set(0, 0, 0, 0);
            } else if (isLeft) {
                outRect.set(0, 0, 0, verticalOffset);
            } else if (isRight) {
                outRect.set(0, verticalOffset, 0, 0);
            } else {
                outRect.set(0, verticalOffset, 0, verticalOffset);
            }
        } else {
            // Example with span 2 and 5 items, position 1: isLeft is true (1 < 2), isTop is false,
            // and isBottom is true ((1 + 1) % 2 == 0). It takes (horizontalOffset, 0, 0,
            // verticalOffset).
            if (isLeft && isTop) {
                outRect.set(0, 0, horizontalOffset, verticalOffset);
            } else if (isLeft && isBottom) {
                outRect.set(horizontalOffset, 0, 0, verticalOffset);
            } else if (isRight && isTop) {
                outRect.set(0, verticalOffset, horizontalOffset, 0);
            } else if (isRight && isBottom) {
                outRect.set(horizontalOffset, verticalOffset, 0, 0);
            } else if (isLeft) {
                outRect.set(horizontalOffset, 0, horizontalOffset, verticalOffset);
            } else if (isRight) {
                outRect.set(horizontalOffset, verticalOffset, horizontalOffset, 0);
            } else if (isTop) {
                outRect.set(0, verticalOffset, horizontalOffset, verticalOffset);
            } else if (isBottom) {
                outRect.set(horizontalOffset, verticalOffset, 0, verticalOffset);
            } else {
                outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset);
            }
        }
    }

    /**
     * Mirrors setVerticalOrientationOffsets case by case: each case draws a strip on exactly the
     * sides that case gave a nonzero offset. Changing one method without the other puts strips
     * where no gap was reserved, or leaves gaps unpainted.
     */
    private void drawVerticalDividers(Canvas c, View child, int pos, int spanCount, int itemCount) {
        final boolean isLeft = isFirstColumn(RecyclerView.HORIZONTAL, pos, spanCount, itemCount);
        final boolean isRight = isLastColumn(RecyclerView.HORIZONTAL, pos, spanCount, itemCount);
        final boolean isTop = isFirstRow(RecyclerView.HORIZONTAL, pos, spanCount, itemCount);
        final boolean isBottom = isLastRow(RecyclerView.HORIZONTAL, pos, spanCount, itemCount);

        // With one line, a lone item draws nothing, the first draws only its right edge and the
        // last only its left.
        if (spanCount == 1) {
            if (isTop && isBottom) {
                return;
            }

            if (isTop) {
                drawer.drawRight(child, c);
            } else if (isBottom) {
                drawer.drawLeft(child, c);
            } else {
                drawer.drawLeft(child, c);
                drawer.drawRight(child, c);
            }
        } else {
            if (isTop && isLeft) {
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isTop && isRight) {
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
            } else if (isBottom && isLeft) {
                drawer.drawLeft(child, c);
                drawer.drawBottom(child, c);
            } else if (isBottom && isRight) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
            } else if (isTop) {
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isBottom) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawBottom(child, c);
            } else if (isLeft) {
                drawer.drawLeft(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isRight) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
            } else {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            }
        }
    }

    /**
     * Mirrors setHorizontalOrientationOffsets in the same way. With one span, a lone item draws
     * nothing, the first item draws only its bottom and the last only its top.
     */
    private void drawHorizontalDividers(Canvas c, View child, int pos, int spanCount, int itemCount) {
        final boolean isLeft = isFirstColumn(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isRight = isLastColumn(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isTop = isFirstRow(RecyclerView.VERTICAL, pos, spanCount, itemCount);
        final boolean isBottom = isLastRow(RecyclerView.VERTICAL, pos, spanCount, itemCount);

        if (spanCount == 1) {
            if (isLeft && isRight) {
                return;
            }

            if (isLeft) {
                drawer.drawBottom(child, c);
            } else if (isRight) {
                drawer.drawTop(child, c);
            } else {
                drawer.drawTop(child, c);
                drawer.drawBottom(child, c);
            }
        } else {
            if (isLeft && isTop) {
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isLeft && isBottom) {
                drawer.drawLeft(child, c);
                drawer.drawBottom(child, c);
            } else if (isRight && isTop) {
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
            } else if (isRight && isBottom) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
            } else if (isLeft) {
                drawer.drawLeft(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isRight) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
            } else if (isTop) {
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            } else if (isBottom) {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawBottom(child, c);
            } else {
                drawer.drawLeft(child, c);
                drawer.drawTop(child, c);
                drawer.drawRight(child, c);
                drawer.drawBottom(child, c);
            }
        }
    }

    /**
     * For VERTICAL, this is true at the last position of each span line: span 3 gives true at 2,
     * 5, 8 and so on. For HORIZONTAL, it compares the item's 1-based line number with the total
     * line count.
     */
    private boolean isLastRow(int orientation, int pos, int spanCount, int childCount) {
        int isLastRowPos = 0;
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                // 纵向滚动，单列(横向排列)：最后一排
                return true;
            }

            isLastRowPos = (pos + 1) % spanCount;

            return isLastRowPos == 0;
        } else {
            if (spanCount == 1) {
                // 横向滚动，单列(纵向排列)：整个排的最后一列
                return pos + 1 == childCount;
            }

            int allRow = childCount % spanCount;
            // number of lines, counting a partly filled last one
            allRow = (childCount - allRow) / spanCount + (allRow > 0
                    ? 1
                    : 0);
            isLastRowPos = pos + 1;

            // The item's line is ceil((pos + 1) / spanCount). Position 6 gives 7 with remainder 1,
            // and (7 - 1) / 3 + 1 = 3 equals allRow, so it is true. Position 5 gives 6 / 3 = 2, so
            // it is false.
            int remainder = isLastRowPos % spanCount;
            if (remainder == 0) {
                return allRow == (isLastRowPos / spanCount);
            } else {
                // 判断是不是最后一排
                return allRow == ((isLastRowPos - remainder) / spanCount + 1);
            }
        }
    }

    /**
     * For VERTICAL with several spans, this is true at multiples of spanCount (0, 3, 6 for span
     * 3). For HORIZONTAL, it is true for the first spanCount positions.
     */
    private boolean isFirstRow(int orientation, int pos, int spanCount, int childCount) {
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                // 纵向滚动，单列(横向排列)：第一排
                return true;
            }
            // 在整个list内 每隔spanCount个数肯定在同一列
            int firstColumnPos = pos % spanCount;
            // 是不是第一列
            return firstColumnPos == 0;
        } else {
            return pos < spanCount;
        }
    }

    /**
     * The VERTICAL branch repeats the line-count test from isLastRow's HORIZONTAL branch, and the
     * HORIZONTAL branch repeats its modulo test. The two methods swap roles between orientations.
     */
    private boolean isLastColumn(int orientation, int pos, int spanCount, int childCount) {
        int isLastColumnPos = 0;
        if (orientation == RecyclerView.VERTICAL) {
            if (spanCount == 1) {
                // 纵向滚动，单列(横向排列)：最后一列
                return pos + 1 == childCount;
            }
            int allRow = childCount % spanCount;
            // number of lines, counting a partly filled last one
            allRow = (childCount - allRow) / spanCount + (allRow > 0
                    ? 1
                    : 0);
            isLastColumnPos = pos + 1;

            int remainder = isLastColumnPos % spanCount;
            if (remainder == 0) {
                return allRow == (isLastColumnPos / spanCount);
            } else {
                // 判断是不是处于最后一排
                return allRow == ((isLastColumnPos - remainder) / spanCount + 1);
            }
        } else {
            if (spanCount == 1) {
                // 横向滚动，单列(纵向排列)：当前一列则是第一列也是最后一列
                return true;
            }

            isLastColumnPos = (pos + 1) % spanCount;

            return isLastColumnPos == 0;
        }
    }

    /**
     * Mirrors isFirstRow with the orientations swapped: VERTICAL takes the first spanCount
     * positions, and HORIZONTAL takes the multiples of spanCount.
     */
    private boolean isFirstColumn(int orientation, int pos, int spanCount, int childCount) {
        if (orientation == RecyclerView.VERTICAL) {
            return pos < spanCount;
        } else {
            if (spanCount == 1) {
                // 横向滚动，单列(纵向排列)：当前一列则是第一列也是最后一列
                return true;
            }

            // 在整个list内 每隔spanCount个数肯定在同一列
            int firstColumnPos = pos % spanCount;
            // 是否处于第一列
            return firstColumnPos == 0;
        }
    }

    /**
     * Falls back to VERTICAL for other layout managers. Callers use the result only inside their
     * LinearLayoutManager branches.
     */
    private int getOrientation(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }

        return RecyclerView.VERTICAL;
    }

    /**
     * A plain LinearLayoutManager yields 1, which sends every predicate and case method down its
     * single-span path.
     */
    private int getSpanCount(RecyclerView.LayoutManager layoutManager) {
        int spanCount = 1;

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }
}
