/*
 * Bind result carrying an app id, client id and client token; writeTo and readFrom first handle
 * the request id and status code in OnReceiveCommand, then these three strings under matching
 * keys.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class OnBindCommand extends OnReceiveCommand {
    private String appId;
    private String clientId;
    private String clientToken;

    /**
     * The caller chooses the command code, which is passed straight to OnReceiveCommand.
     */
    public OnBindCommand(int destType) {
        super(destType);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putString("app_id", appId);
        wrapper.putString("client_id", clientId);
        wrapper.putString("client_token", clientToken);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        appId = wrapper.getString("app_id");
        clientId = wrapper.getString("client_id");
        clientToken = wrapper.getString("client_token");
    }

    public final String getAppId() {
        return appId;
    }

    public final String getClientToken() {
        return clientToken;
    }

    @Override
    public String toString() {
        return "OnBindCommand";
    }
}
