/*
 * Click handler for declining an SSL prompt: it cancels the owner's dialog, logs a net/SSLDenied
 * warning with the owner's business context, stores the canceled result text, then finishes the
 * owner's activity.
 */
package app.pay;

import android.content.DialogInterface;
import app.statistic.StatisticUtils;

public class SslDeniedListener implements DialogInterface.OnClickListener {

    public final PayHost owner;

    public SslDeniedListener(PayHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.cancel();
        StatisticUtils.logWarn(PayWebViewClient.getBizContext(this.owner.context), "net", "SSLDenied", "1");
        PayResults.setResultText(PayResults.canceledResult());
        this.owner.activity.finish();
    }
}
