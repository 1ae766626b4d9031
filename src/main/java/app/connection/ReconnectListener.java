/*
 * Reacts to client status changes by passing the client's status job runner to the service: OooOo
 * with 60000 ms on entering binding, and OoooOOO on any other new state.
 */
package app.connection;

public class ReconnectListener implements ClientManager.ClientInfo.StatusCallback {
    private final ClientManager.ClientInfo callback;

    public ReconnectListener(ClientManager.ClientInfo callback) {
        this.callback = callback;
    }

    @Override
    public void onStatusChanged(ClientManager.ClientStatus oldState, ClientManager.ClientStatus newState, int reason) {
        if (newState == ClientManager.ClientStatus.binding) {
            // The old state and the reason are not used; only the new state picks the call.
            ClientManager.ClientInfo.getService(this.callback).OooOo(ClientManager.ClientInfo.getStatusJobRunner(this.callback), 60000L);
        } else {
            ClientManager.ClientInfo.getService(this.callback).OoooOOO(ClientManager.ClientInfo.getStatusJobRunner(this.callback));
        }
    }
}
