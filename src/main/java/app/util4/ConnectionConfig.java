/*
 * Holds per-connection settings (channel, host, token, enabled flag) and resolves the server host
 * from static overrides and global configuration.
 */
package app.util4;

import java.util.Map;

public class ConnectionConfig implements Cloneable {
    private boolean enabled;
    private int channelId;
    private String host;
    private String token;
    private Marker marker;
    private boolean logEnabled;
    private String cachedHost;
    public static String testHost = "wcc-ml-test10.bj";
    public static String overrideHost = null;
    public static final String defaultHost = DefaultHosts.HOST;


   
    /**
     * Precedence: a non-null overrideHost wins, then sandbox mode, then the alternate-host
     * setting, and finally the built-in literal host.
     */
    public static final String getHost() {
        if (overrideHost != null) {
            return overrideHost;
        }
        if (MiuiConfig.isSandbox()) {
            return "sandbox.xmpush.xiaomi.com";
        }
        if(MiuiConfig.useAlternateHost()){
            return defaultHost;
        }
        return "app.chat.xiaomi.net";
    }
    
     /**
      * The override is silently ignored when the context is restricted and the alternate host is
      * in use, leaving overrideHost unchanged.
      */
     public static final void setOverrideHost(String h) {
        if(CompatUtils.isRestricted(AppContextProvider.getContext()) && MiuiConfig.useAlternateHost()){
            return;
        }
        overrideHost = h;
    }

    public ConnectionConfig(Map<String, Integer> map, int channelId, String host, Marker marker) {
        // Enabled state starts from the shared BaseConnection default at construction; later
        // changes to that default do not affect this instance.
        this.enabled = BaseConnection.defaultEnabled;
        this.logEnabled = true;
        init(map, channelId, host, marker);
    }

    private void init(Map<String, Integer> map, int channelId, String host, Marker marker) {
   
        this.channelId = channelId;
        this.host = host;
        this.marker = marker;
    }
 
    public void setToken(String token) {
        this.token = token;
    }
    public int getChannelId() {
        return this.channelId;
    }
    public byte[] getPayload() {
        return null;
    }
    /**
     * The host is resolved once and cached; later changes to overrideHost are not seen until
     * setCachedHost replaces or clears the cache.
     */
    public String getHostOrDefault() {
        if (this.cachedHost == null) {
            this.cachedHost = getHost();
        }
        return this.cachedHost;
    }
  
    public boolean isEnabled() {
        return this.enabled;
    }
    public void setCachedHost(String str) {
        this.cachedHost = str;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }

     public String getToken() {
        return this.token;
    }
    
}
