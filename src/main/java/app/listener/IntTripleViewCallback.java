/*
 * Callback passing a year, month and day as ints, plus a View.
 */
package app.listener;

import android.view.View;

public interface IntTripleViewCallback {
	void onValuesView(int year, int month, int day, View view);
}
