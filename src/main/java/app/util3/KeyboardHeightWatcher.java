/*
 * Detects the soft keyboard from height changes of the window's visible display frame, checked on
 * every global layout of the decor view. The first layout only records a baseline. After that, a
 * drop of more than 200 px is reported as shown and a rise of more than 200 px as hidden, each
 * with the size of the change, and the baseline moves to the new height. The listener is attached
 * after construction through attach.
 */
package app.util3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private KeyboardListener listener;
    private View rootView;
    /**
     * 0 means no baseline has been recorded yet.
     */
    public int lastVisibleHeight = 0;

    public interface KeyboardListener {
        void onKeyboardHidden(int i);

        void onKeyboardShown(int i);
    }

    public KeyboardHeightWatcher(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                Rect r = new Rect();
                KeyboardHeightWatcher.getRootView(KeyboardHeightWatcher.this).getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                if (KeyboardHeightWatcher.this.lastVisibleHeight == 0) {
                    KeyboardHeightWatcher.this.lastVisibleHeight = visibleHeight;
                } else if (KeyboardHeightWatcher.this.lastVisibleHeight == visibleHeight) {
                } else {
                    // Example: with a baseline of 1800, a frame of 1000 reports
                    // onKeyboardShown(800) and sets the baseline to 1000; a later frame of 1800
                    // then reports onKeyboardHidden(800).
                    if (KeyboardHeightWatcher.this.lastVisibleHeight - visibleHeight > 200) {
                        if (KeyboardHeightWatcher.getListener(KeyboardHeightWatcher.this) != null) {
                            KeyboardHeightWatcher.getListener(KeyboardHeightWatcher.this).onKeyboardShown(KeyboardHeightWatcher.this.lastVisibleHeight - visibleHeight);
                        }
                        KeyboardHeightWatcher.this.lastVisibleHeight = visibleHeight;
                    } else if (visibleHeight - KeyboardHeightWatcher.this.lastVisibleHeight > 200) {
                        if (KeyboardHeightWatcher.getListener(KeyboardHeightWatcher.this) != null) {
                            KeyboardHeightWatcher.getListener(KeyboardHeightWatcher.this).onKeyboardHidden(visibleHeight - KeyboardHeightWatcher.this.lastVisibleHeight);
                        }
                        KeyboardHeightWatcher.this.lastVisibleHeight = visibleHeight;
                    }
                }
            }
        });
    }

    public static KeyboardListener getListener(KeyboardHeightWatcher k) {
        return k.listener;
    }

    public static View getRootView(KeyboardHeightWatcher k) {
        return k.rootView;
    }

    /**
     * The watcher stays reachable only through the layout listener on the decor view, which is
     * never removed. Until setListener runs, layouts only update the baseline.
     */
    public static void attach(Activity act, KeyboardListener listener) {
        new KeyboardHeightWatcher(act).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
