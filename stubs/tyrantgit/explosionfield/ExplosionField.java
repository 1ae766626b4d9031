// Stand-in for ExplosionField (tyrantgit:explosionfield), which no registry here serves: an
// overlay on the activity's window that breaks a view into coloured pieces flying outward while
// the view itself shrinks and fades out.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExplosionField extends View {
    private static final long DURATION = 1000L;
    private static final int GRID = 8;

    private final List<Piece> pieces = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private int expandX;
    private int expandY;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        rootView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /**
     * Widens the area the pieces may fly into beyond the exploded view, in pixels on each side.
     */
    public void expandExplosionBound(int dx, int dy) {
        expandX = dx;
        expandY = dy;
    }

    /**
     * Unlike the library, this stub does not shake the view before it shrinks, and it starts the
     * pieces at once rather than after a 100 ms delay. It widens the bound only by what
     * expandExplosionBound set, where the library starts from 32 dp. The pieces are 64 circles on
     * an 8-by-8 grid, coloured from a snapshot, or grey when the view has no size.
     */
    public void explode(final View view) {
        Rect bound = new Rect();
        view.getGlobalVisibleRect(bound);
        int[] location = new int[2];
        getLocationOnScreen(location);
        bound.offset(-location[0], -location[1]);
        bound.inset(-expandX, -expandY);
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        final List<Piece> batch = new ArrayList<>();
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                Piece piece = new Piece();
                piece.color = bitmap == null ? 0xFF888888
                        : bitmap.getPixel(bitmap.getWidth() * i / GRID, bitmap.getHeight() * j / GRID);
                piece.startX = bound.left + bound.width() * (i + 0.5f) / GRID;
                piece.startY = bound.top + bound.height() * (j + 0.5f) / GRID;
                piece.dx = (random.nextFloat() - 0.5f) * bound.width();
                piece.dy = (random.nextFloat() - 0.5f) * bound.height();
                piece.radius = Math.max(2f, Math.min(bound.width(), bound.height()) / (float) (GRID * 2));
                batch.add(piece);
            }
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        pieces.addAll(batch);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (Piece piece : batch) {
                piece.progress = fraction;
            }
            invalidate();
            if (fraction >= 1f) {
                pieces.removeAll(batch);
            }
        });
        animator.start();
        view.animate().setDuration(150).setStartDelay(100).scaleX(0f).scaleY(0f).alpha(0f).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Piece piece : pieces) {
            paint.setColor(piece.color);
            paint.setAlpha((int) (255 * (1f - piece.progress)));
            canvas.drawCircle(piece.startX + piece.dx * piece.progress, piece.startY + piece.dy * piece.progress,
                    piece.radius * (1f - piece.progress * 0.5f), paint);
        }
    }

    private static class Piece {
        int color;
        float startX;
        float startY;
        float dx;
        float dy;
        float radius;
        float progress;
    }
}
