/*
 * Runs when an animation ends: removes the given browser view from the host, loads the tag string
 * as a URL in the host's current browser, then clears the busy flag.
 */
package app.browser;

import android.view.animation.Animation;

public class RemoveAnimListener extends BrowserHost.BaseAnimListener {
    public final BrowserHost outer;
    public final BrowserView view;
    public final String tag;

    public RemoveAnimListener(BrowserHost outer, BrowserView view, String tag) {
        // The qualified super call binds the inner base listener to this BrowserHost.
        outer.super();

        this.outer = outer;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        outer.removeView(view);
        BrowserHost.getCurrentBrowser(outer).loadUrl(tag);
        BrowserHost.setBusy(outer, false);
    }
}
