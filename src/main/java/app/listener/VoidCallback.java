/*
 * Callback with no arguments and no result, invoked only to signal an event.
 */
package app.listener;

public interface VoidCallback {
	void onComplete();
}
