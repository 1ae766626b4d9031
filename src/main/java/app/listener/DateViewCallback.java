/*
 * Single-method callback receiving a Date together with an Android View.
 */
package app.listener;

import android.view.View;

import java.util.Date;

public interface DateViewCallback {
	void onDateView(Date date, View view);
}
