/*
 * Runs when an animation ends: destroys the given browser view, then clears the host's busy flag
 * through BrowserHost.setBusy.
 */
package app.browser;

import android.view.animation.Animation;

public class AnimEndHandler extends BrowserHost.BaseAnimListener {

    public final BrowserHost outer;
    public final BrowserView view;

    public AnimEndHandler(BrowserHost outer, BrowserView view) {
        // The base listener is an inner class of BrowserHost, so this qualified super call binds
        // it to the outer instance.
        outer.super();

        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.destroy();
        BrowserHost.setBusy(outer, false);
    }
}
