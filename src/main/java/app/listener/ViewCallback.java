/*
 * Single-method callback whose only argument is an Android View.
 */
package app.listener;

import android.view.View;

public interface ViewCallback {
	void onViewClick(View view);
}
