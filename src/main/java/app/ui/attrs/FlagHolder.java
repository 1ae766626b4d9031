/*
 * Holds one static boolean flag, false until setEnabled changes it.
 */
package app.ui.attrs;

public class FlagHolder {
	private static boolean enabled = false;

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
