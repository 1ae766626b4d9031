/*
 * Runnable that shows a fixed security-warning alert on the owner's context, with one confirm
 * button wired to a CancelClickListener for this task.
 */
package app.browser;

import android.webkit.SslErrorHandler;

public class SslWarningTask implements Runnable {
    public final BrowserHost owner;
    public final SslErrorHandler handler;

    public SslWarningTask(BrowserHost owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        DialogUtil.showAlert(owner.context, "安全警告", "安全連接證書校驗無效，將無法保證訪問資料的安全性，請安裝支付寶 Alipay 後重試。",
                "確定", new CancelClickListener(this), null, null);
    }
}
