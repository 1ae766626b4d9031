/*
 * Single-method callback that receives a Date, so a lambda can implement it.
 */
package app.listener;

import java.util.Date;

public interface DateCallback {
	void onDate(Date date);
}
