/*
 * Callback handing over a year, month and day as three separate ints.
 */
package app.listener;

public interface IntTripleCallback {
	void onValues(int year, int month, int day);
}
