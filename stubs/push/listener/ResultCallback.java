// Stand-in for the result callback of the OPPO/Heytap push SDK ("mcssdk"; not served), named by
// push.api.PushService's register calls. No Heytap push service reaches this machine, so nothing
// ever answers it.
package push.listener;

public interface ResultCallback {
}
