/*
 * Handles WebView download requests by sending the URL to the system in an ACTION_VIEW intent
 * started from the owner's activity; the user agent, disposition, MIME type and length are
 * ignored.
 */
package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class DownloadHandler implements DownloadListener {
    public final WebPage owner;

    public DownloadHandler(WebPage owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any error, such as no activity able to handle the URI, is swallowed, so the request then
        // does nothing.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
