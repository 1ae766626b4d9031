/*
 * Runnable that dismisses the fragment's loading dialog if it exists and is showing. It first
 * removes the pending timeout message 1, so onTimeout does not fire after the dismissal.
 */
package app.browser;

import util.Logger;

public class DismissTask implements Runnable {
    public final BasePageFragment loader;

    public DismissTask(BasePageFragment loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (null != BasePageFragment.getDialog(loader) && BasePageFragment.getDialog(loader).isShowing()) {
            try {
                BasePageFragment.getTimeoutHandler(loader).removeMessages(1);
                BasePageFragment.getDialog(loader).dismiss();
            } catch (Exception e) {
                // Failures while removing the message or dismissing the dialog are logged and
                // swallowed.
                Logger.logException(e);
            }
        }
    }
}
