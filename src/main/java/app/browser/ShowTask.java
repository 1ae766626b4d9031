/*
 * Runnable that creates the fragment's LoadingDialog on first use and shows it if it is hidden.
 * Each show schedules timeout message 1 after 15000 ms. DismissTask removes that message; if the
 * message is not removed, TimeoutHandler calls onTimeout.
 */
package app.browser;

import util.Logger;

public class ShowTask implements Runnable {
    public final BasePageFragment loader;

    public ShowTask(BasePageFragment loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (BasePageFragment.getDialog(loader) == null) {
            BasePageFragment.setDialog(loader, loader.new LoadingDialog(BasePageFragment.getContext(loader)));
            // Cancelable is set only when the dialog is created, so later changes to the
            // fragment's flag never reach an existing dialog.
            BasePageFragment.getDialog(loader).setCancelable(BasePageFragment.isCancelable(loader));
        }

        try {
            // The isShowing guard means repeated runs neither show the dialog again nor queue a
            // second timeout.
            if (!BasePageFragment.getDialog(loader).isShowing()) {
                BasePageFragment.getDialog(loader).show();
                BasePageFragment.getTimeoutHandler(loader).sendEmptyMessageDelayed(1, 15000);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
