// Stand-in for the vivo push SDK's request-state listener (the SDK is not served): told the result
// code of a register, alias or tag request.
package app.bundle;

public interface StateCallback {
    void onStateChanged(int state);
}
