// Stand-in for libpag (org.libpag), which no registry here serves: the view that plays a PAG
// composition. The stand-in draws no frames: play() reports the start and, for a set number of
// repeats, each repeat and the end on the next message loop turn; 0 or less repeats without end
// until stop(), which reports a cancel.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable finish = this::finishPlaying;
    private PAGComposition composition;
    private String path;
    private int repeatCount = 1;
    private int scaleMode;
    private double progress;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    /** Loads the file at path; false when it can't be read. */
    public boolean setPath(String path) {
        this.path = path;
        PAGFile file = path == null ? null : PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setFile(PAGFile file) {
        setComposition(file);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public void play() {
        if (composition == null) {
            return;
        }
        removeCallbacks(finish);
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            post(finish);
        }
    }

    public void stop() {
        removeCallbacks(finish);
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }

    public void freeCache() {
    }

    /** Draws the current frame again. */
    public boolean flush() {
        invalidate();
        return composition != null;
    }

    private void finishPlaying() {
        playing = false;
        progress = 1;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            for (int i = 1; i < repeatCount; i++) {
                listener.onAnimationRepeat(this);
            }
            listener.onAnimationEnd(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(finish);
        playing = false;
    }
}
