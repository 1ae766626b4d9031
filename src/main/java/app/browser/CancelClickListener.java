/*
 * Negative-button handler for the SSL warning: cancels the pending SSL error through the task's
 * handler, logs an "SSLDenied" warning, stores a canceled pay result and finishes the owner's
 * activity.
 */
package app.browser;

import android.content.DialogInterface;

import app.pay.PayResults;
import app.statistic.StatisticUtils;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final SslWarningTask host;

    public CancelClickListener(SslWarningTask host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.handler.cancel();
        StatisticUtils.logWarn(BrowserHost.getContext(host.owner), "net", "SSLDenied", "2");
        // The result text is stored before finish is called.
        PayResults.setResultText(PayResults.canceledResult());
        host.owner.activity.finish();
    }
}
