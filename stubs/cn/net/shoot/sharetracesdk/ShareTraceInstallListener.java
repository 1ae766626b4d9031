// Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), which no
// registry here serves: the answer to ShareTrace.getInstallTrace.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int status, String message);
}
