/*
 * Focusable popup holding a tip layout that fades in above an anchor view and fades out before
 * closing. showAnchored posts to the anchor so its size and screen position are known when the
 * popup is placed. dismiss runs a 200 ms fade and only then closes the window.
 */
package app.room.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.binding.PopFirstUpMicTipBinding;

import app.util3.ScreenUtils;

public class FadePopupWindow extends PopupWindow {

    private PopFirstUpMicTipBinding binding;

    public FadePopupWindow(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        binding = PopFirstUpMicTipBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        setFocusable(true);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to PopupWindow's own handling.
                return false;
            }
        });

        setBackgroundDrawable(new BitmapDrawable());
    }

    private void dismissImmediately() {
        super.dismiss();
    }

    private void showAtView(View view) {
        if (view == null) {
            return ;
        }

        Context context = view.getContext();
        if (context != null && context instanceof Activity) {
            Activity a = (Activity) context;
            // A finishing or destroyed activity cannot host a new window, so nothing is shown.
            if (a.isFinishing() || a.isDestroyed()) {
                return ;
            }
        }

        int[] points = new int[2];
        view.getLocationOnScreen(points);

        // Example: with dp2px(110) = 330 and dp2px(9) = 27, an anchor at (300, 800) sized 100 by
        // 60 places the popup at x = 300 - 330 + 50 = 20 and y = 800 - 60 - 27 = 713.
        showAtLocation(view,
            Gravity.NO_GRAVITY,
            points[0] - ScreenUtils.dp2px(110) + view.getWidth() / 2,
            points[1] - view.getHeight() - ScreenUtils.dp2px(9));

        binding.layout.animate()
            .alphaBy(0)
            .alpha(1)
            .setDuration(200)
            .start();
    }

    public void showAnchored(View anchored) {
        anchored.post(() -> showAtView(anchored));
    }

    @Override
    public void dismiss() {
        binding.layout.animate()
            .alphaBy( 1)
            .alpha(0)
            .setDuration(200)
            .start();

        // The real dismiss waits out the 200 ms fade; calling the superclass directly avoids
        // re-entering this override.
        binding.layout.postDelayed(() -> dismissImmediately(), 200);
    }
}
