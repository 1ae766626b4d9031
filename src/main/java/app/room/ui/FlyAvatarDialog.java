/*
 * Dialog that flies a bitmap from a given screen point toward a target view, shrinking it to
 * nothing, then pulses the target and closes. show7 stores the bitmap, target and start point, and
 * reads the target's screen position as the end point. onPrepare builds the animation from those
 * fields, so the dialog must be shown through show7.
 */
package app.room.ui;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.brarito.echat.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.PopuFirstGiftBinding;

public class FlyAvatarDialog extends AbstractDialog<PopuFirstGiftBinding> {

    private Bitmap bitmap;
    private View   targetView;

    public FlyAvatarDialog(@NonNull Context context) {
        super(context, R.style.RoomMatchDialog);
    }

    /**
     * Copies the first two entries of a coordinate array as x and y.
     */
    public static class Point2 {
        public int x;
        public int y;

        public Point2(int[] cordinates) {
            this.x = cordinates[0];
            this.y = cordinates[1];
        }

        public static Point2 of(int[] cordinates) {
            return new Point2(cordinates);
        }
    }

    private Point2 startPoint;
    private Point2 endPoint;

    private Point2 locationOf(View view) {
        int[] cordinates = new int[2];
        view.getLocationOnScreen(cordinates);

        return Point2.of(cordinates);
    }

    @Override
    public void onPrepare() {
        // The icon is pushed down to startPoint.y with a top margin; startPoint.x enters only
        // through the translation distances below.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.icon.getLayoutParams();
        lp.setMargins(0, startPoint.y, 0, 0);
        binding.icon.setLayoutParams(lp);
        binding.icon.setImageBitmap(bitmap);

        List<Animator> animList = new ArrayList<>();
        animList.add(ObjectAnimator.ofFloat(binding.icon, "scaleX", 1, 0));
        animList.add(ObjectAnimator.ofFloat(binding.icon, "scaleY", 1, 0));
        // Example: start (100, 400), end (300, 150) and an 80 by 80 bitmap give translationX 300 -
        // 100 + 40 = 240 and translationY 150 - 400 - 40 = -290. The halves use integer division,
        // so an 81 pixel width adds 40.
        animList.add(ObjectAnimator.ofFloat(binding.icon, "translationX", 0, endPoint.x - startPoint.x + bitmap.getWidth() / 2));
        animList.add(ObjectAnimator.ofFloat(binding.icon, "translationY", 0, endPoint.y - startPoint.y - bitmap.getHeight() / 2));

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animList);
        // Scaling and movement share one 500 ms accelerating run, so the icon speeds up as it
        // shrinks.
        animSet.setDuration(500);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                List<Animator> animList = new ArrayList<>();
                // After the flight, the target view grows to 1.3 times its size and back over one
                // second.
                animList.add(ObjectAnimator.ofFloat(FlyAvatarDialog.getTargetView(FlyAvatarDialog.this), "scaleY", 1, 1.3f, 1));
                animList.add(ObjectAnimator.ofFloat(FlyAvatarDialog.getTargetView(FlyAvatarDialog.this), "scaleX", 1, 1.3f, 1));

                AnimatorSet animSet = new AnimatorSet();
                animSet.setDuration(1000);
                animSet.setInterpolator(new LinearInterpolator());
                animSet.playTogether(animList);
                animSet.start();

                // The pulse animates the target view, not the dialog content, so dismissing right
                // after starting it does not stop it.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animSet.start();
    }

    @Override
    public PopuFirstGiftBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return PopuFirstGiftBinding.inflate(inflater, viewGroup, false);
    }

    public void show7(int x, int y, Bitmap bitmap, View targetView) {
        this.bitmap = bitmap;
        this.targetView = targetView;
        this.startPoint = Point2.of(new int[]{x, y});
        this.endPoint  = locationOf(targetView);
        show();
    }

    /**
     * Static accessor the animation listener uses to reach targetView.
     */
    public static View getTargetView(FlyAvatarDialog flyAvatarDialog) {
        return flyAvatarDialog.targetView;
    }

}
