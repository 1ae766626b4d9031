/*
 * Runnable that ButtonClickListener posts 256 ms after a click to turn the clicked view back on.
 */
package app.browser;

import android.view.View;

public class ReEnableTask implements Runnable {
    public final ButtonClickListener listener;
    public final View view;

    public ReEnableTask(ButtonClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
