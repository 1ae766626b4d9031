/*
 * Loads a named native library. It tries the system library path first, then the app's
 * data-directory lib folder, then LibraryInstaller. init fills the shared static context by
 * reflectively asking ActivityThread for the current Application. getContext exposes that context,
 * and the last two loading steps use it. Failures are logged or swallowed, so callers never see a
 * result.
 */
package app.loader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

import app.installer.LibraryInstaller;

public class LibraryLoader {
	public static final String TAG = "o0OOO0o";

	private static Context appContext;

	public static Context getContext() {
		return appContext;
	}

	/**
	 * Builds a path such as dataDir/lib/libfoo.so for name foo and loads it by absolute path. Any
	 * Throwable is logged and yields false.
	 */
	private static boolean loadFromDataDir(Context context, String name) {
		boolean success = false;
		if (context == null) {
			return false;
		}
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		try {
			String libDir = context.getApplicationInfo().dataDir + "/lib";
			System.load(libDir + File.separator + "lib" + name + ".so");
			success = true;
		} catch (Throwable e) {
			Log.i(TAG, "load  fail! Error: " + e.getMessage());
		}
		return success;
	}

	private static boolean loadByName(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}

		boolean success = false;
		try {
			System.loadLibrary(name);
			success = true;
		} catch (Throwable e) {
			Log.i(TAG, "loadLibrary " + name + " fail! Error: " + e.getMessage());
		}
		return success;
	}

	/**
	 * Each step runs only if the previous one failed. The installer's boolean result is ignored
	 * here.
	 */
	private static void loadNativeLibrary(Context context, String name) {
		if (loadByName(name)) {
			return;
		}
		if (loadFromDataDir(context, name)) {
			return;
		}
		installLibrary(context, name);
	}

	/**
	 * Returns true only when the install call finishes without throwing.
	 */
	private static boolean installLibrary(Context context, String name) {
		if (context == null) {
			return false;
		}
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		try {
			LibraryInstaller.install(context, name);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * If reflection throws or returns null, appContext keeps its earlier value, which is null on
	 * the first call. Then only System.loadLibrary can succeed, because the other steps return
	 * false for a null context.
	 */
	public static void init(String libraryName) {
		// Obtain the current Application through ActivityThread via reflection
		try {
			Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
			Method method = activityThreadClass.getMethod("currentApplication");
			Application application = (Application) method.invoke(null, (Object[]) null);
			if (application != null) {
				appContext = application.getApplicationContext();
			}
		} catch (Exception e) {
		}

		loadNativeLibrary(appContext, libraryName);
	}

}
