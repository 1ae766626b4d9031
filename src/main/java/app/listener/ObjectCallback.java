/*
 * Callback delivering an untyped Object result, so receivers must check or cast it.
 */
package app.listener;

public interface ObjectCallback {
	void onResult(Object result);
}
