/*
 * Adds a draggable view to an activity's decor view, restores its last saved position and saves
 * the new one after each drag. The constructor inflates and attaches the view hidden; show makes
 * it visible, places it from the "config" preferences (or the given defaults) and installs a touch
 * listener. Moves follow the finger but are refused past the top or bottom edge; on release the
 * view snaps to the nearer side edge, the position is committed under prefKey + "_lastx"/"_lasty",
 * and a short, nearly still touch also calls onDragClick.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util3.Logger;

public class DraggableView {
    private Activity activity;
    private int screenHeight;
    private int screenWidth;
    public View dragView;
    private SharedPreferences prefs;
    private String prefKey;
    /**
     * Used as a pixel distance and as a millisecond limit in the click test.
     */
    private static final int CLICK_SLOP = 150;
    private int defaultX;
    private int defaultY;

    public DraggableView(Activity activity, int viewID, String prefKey, int x, int y) {
        this.activity = activity;
        this.screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        this.screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup rootGroup = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating against the decor view gives the view that parent's layout params, which
        // setViewPosition casts to FrameLayout.LayoutParams.
        dragView = LayoutInflater.from(activity).inflate(viewID, rootGroup, false);
        rootGroup.addView(dragView);
        prefs = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.prefKey = prefKey;
        defaultX = x;
        defaultY = y;
        // Stays hidden until show is called.
        dragView.setVisibility(View.GONE);
    }


    /**
     * Position is held as left and top margins within the decor view.
     */
    private void setViewPosition(int x, int y) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        dragView.setLayoutParams(layoutParams);
    }

    public void hide() {
        dragView.setVisibility(View.GONE);
    }

    public void show() {
        dragView.setVisibility(View.VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widths = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heights = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The unspecified measure gives the natural size used by the snap to the right edge.
        dragView.measure(widths, heights);
        setViewPosition(prefs.getInt(prefKey + "_lastx", defaultX),
                prefs.getInt(prefKey + "_lasty", defaultY));

        final int xPix = dm.widthPixels;
        final int yPix = dm.heightPixels;
        final int dragViewHeight = dragView.getMeasuredHeight();
        final int dragViewWidth = dragView.getMeasuredWidth();
        // Every show call installs a new listener, replacing the previous one and its touch state.
        dragView.setOnTouchListener(new View.OnTouchListener() {
            private int startX;
            private int startY;
            private long downTime;
            private long upTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按下的点坐标
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 移动的点坐标
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();

                        // Deltas are taken from the previous accepted point, since startX and
                        // startY are reset after each move.
                        int dx = moveX - startX;
                        int dy = moveY - startY;
                        // 获取视图的四个边坐标
                        int left = dragView.getLeft();
                        int right = dragView.getRight();
                        int top = dragView.getTop();
                        int bottom = dragView.getBottom();
                        int l = left + dx;
                        int t = top + dy;
                        // 移动后的底边坐标
                        int b;
                        b = bottom + dy;

                        // 超出屏幕上下边界时不移动
                        if (t < 0 || b > yPix)
                            return true;
                        setViewPosition(l, t);

                        // 重新记录按下的点坐标
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:
                        int lastY = dragView.getTop();
                        int lastX;
                        // 吸附到离得较近的屏幕左右边缘
                        if (dragView.getLeft() > xPix / 2) {
                            lastX = xPix - dragViewWidth;
                        } else {
                            lastX = dragView.getLeft() * 0;
                        }

                        setViewPosition(lastX, lastY);

                        upTime = System.currentTimeMillis();
                        Logger.log("DragView", "startX:" + startX, "startY:" + startY, "lastx:" + lastX,
                                "lasty:" + lastY);
                        // startX and startY hold the last accepted move point, not the down point,
                        // and the press must last under 150 ms.
                        if (Math.abs(event.getRawX() - startX) < CLICK_SLOP &&
                                Math.abs(event.getRawY() - startY) < CLICK_SLOP &&
                                upTime - downTime < CLICK_SLOP) {
                            onDragClick();
                        }


                        SharedPreferences.Editor prefEditor = prefs.edit();
                        prefEditor.putInt(prefKey + "_lastx", lastX);
                        prefEditor.putInt(prefKey + "_lasty", lastY);
                        // commit writes synchronously, so the saved position is in place before
                        // the handler returns.
                        prefEditor.commit();
                        break;
                    default:
                        break;
                }
                // Every event is consumed, so the view gets no separate click callback.
                return true;
            }
        });
    }

    /**
     * Re-applies the saved position, or the defaults if none was stored.
     */
    public void restorePosition() {
        setViewPosition(prefs.getInt(prefKey + "_lastx", defaultX),
                prefs.getInt(prefKey + "_lasty", defaultY));
    }

    /**
     * Empty hook called on a tap; subclasses override it.
     */
    public void onDragClick() {

    }
}
