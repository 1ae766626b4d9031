/*
 * Static screen helpers built on the application context in App.appContext: display size, density
 * adaptation, unit conversion, orientation and full-screen window flags, lock state, the system
 * screen-off timeout and a screenshot of an activity. setDensityByWidth and setDensityByHeight
 * overwrite density values in both the activity's and the app's DisplayMetrics, and restoreDensity
 * puts the system values back. dp2px, sp2px, px2dp and px2sp read the app's metrics, so their
 * results follow whichever of those calls ran last. isDensityChanged compares the app's density
 * with the system's.
 */
package app.util3;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.yindui.base.application.App;

/**
 * 屏幕尺寸、密度与显示相关的工具方法
 */
public class ScreenUtils {

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕的宽度
     */
    public static int getScreenWidth() {
        // getRealSize counts the whole display, including system bars, so this width pairs with
        // getRealScreenHeight rather than with getScreenHeight.
        Context appContext = App.appContext;
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取屏幕的高度
     *
     * @return 屏幕的高度
     */
    public static int getScreenHeight() {
        Context appContext = App.appContext;
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize can leave out system decoration such as a navigation bar. With a 2400-pixel-tall
        // display and a 130-pixel bar along the bottom, this can return 2270 while
        // getRealScreenHeight returns 2400.
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * Scroll distance after which a list counts as scrolled away from its top: one screen height.
     */
    public static int getDefaultOffset() {
        return getScreenHeight();
    }

    /**
     * 获取实际屏幕大小，比如，当顶部有一个刘海时
     */
    public static int getRealScreenHeight() {
        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Sets density so that the design size spans the whole dimension. For example, 1080 pixels
     * wide with a 360-wide design gives density 3.0 and densityDpi 480 (3.0 × 160). A size of 0
     * yields an infinite density rather than an exception.
     */
    private static void setDensity(final Activity activity, final int size, boolean isWidth) {
        // The system metrics are only read here, so they keep the device's own values for the font
        // ratio and for restoreDensity.
        final DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = App.appContext.getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        if (isWidth) {
            activityDisplayMetrics.density = (float) activityDisplayMetrics.widthPixels / (float) size;
        } else {
            activityDisplayMetrics.density = (float) activityDisplayMetrics.heightPixels / (float) size;
        }

        // Keeps the user's font scale. With system density 2.75 and scaledDensity 3.1625, the
        // ratio is 1.15, so a new density of 3.0 gives scaledDensity 3.45.
        float ratio = systemDisplayMetrics.scaledDensity / systemDisplayMetrics.density;
        activityDisplayMetrics.scaledDensity = activityDisplayMetrics.density * ratio;
        activityDisplayMetrics.densityDpi = (int) (activityDisplayMetrics.density * 160);

        // The app's metrics are set as well, so code that goes through App.appContext, such as
        // dp2px, uses the same scale as the activity.
        appDisplayMetrics.density = activityDisplayMetrics.density;
        appDisplayMetrics.scaledDensity = activityDisplayMetrics.scaledDensity;
        appDisplayMetrics.densityDpi = activityDisplayMetrics.densityDpi;
    }

    /**
     * 以高度为基准进行适配
     *
     * @param activity 指定的 activity
     * @param height   输入设计图的高度
     */
    public static void setDensityByHeight(final Activity activity, final int height) {
        setDensity(activity, height, false);
    }

    /**
     * 以宽度为基准进行适配
     *
     * @param activity 指定的 activity
     * @param width    输入设计图的宽度
     */
    public static void setDensityByWidth(final Activity activity, final int width) {
        setDensity(activity, width, true);
    }

    /**
     * Copies all three values from the system metrics into this activity's and the app's metrics.
     * Other activities adapted earlier keep their values.
     */
    public static void restoreDensity(Activity activity) {
        final DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = App.appContext.getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        activityDisplayMetrics.density = systemDisplayMetrics.density;
        activityDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        activityDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;

        appDisplayMetrics.density = systemDisplayMetrics.density;
        appDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        appDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;
    }

    /**
     * 根据图片名称获取 drawable 资源 id
     *
     * @param ctx     上下文
     * @param picName drawable 资源名称
     * @return 资源 id，找不到时为 0
     */
    public static int getDrawableId(Context ctx, String picName) {
        Resources mResources = ctx.getResources();
        return mResources.getIdentifier(picName, "drawable", ctx.getPackageName());
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dp2px(float dp) {
        // Truncates instead of rounding: 10 dp at density 2.75 gives 27.5 and returns 27, while
        // sp2px would return 28.
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public static int sp2px(float spValue) {
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds positive values half-up: 10 sp at scaledDensity 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding: 28 px at scaledDensity 2.75 is about 10.18, plus 0.5, which gives 10.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        // Truncates: 27 px at density 2.75 is about 9.82 and returns 9.
        return (int) (pxValue / scale);
    }

    public static float getSystemDensity() {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        return systemDisplayMetrics.density;
    }

    public static int getSystemDensityDpi() {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        return systemDisplayMetrics.densityDpi;
    }

    public static boolean isDensityChanged() {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = App.appContext.getResources().getDisplayMetrics();
        // Only density is compared, not scaledDensity or densityDpi. An adaptation that setDensity
        // left in place usually makes the two densities differ.
        return systemDisplayMetrics.density != appDisplayMetrics.density;
    }

    /**
     * 判断当前应用是否是横屏
     *
     * @return 是否是横屏
     */
    public static boolean isLandscape() {
        return App.appContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断当前应用是否是竖屏
     *
     * @return 是否是竖屏
     */
    public static boolean isPortrait() {
        return App.appContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 是否是大屏幕
     *
     * @return 屏幕尺寸类别不小于 large 时为 true
     */
    public static boolean isLargeScreen() {
        // The mask keeps only the size class, so both large and xlarge screens pass the
        // comparison.
        return ((App.appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * 设置全屏
     *
     * @param activity activity
     */
    public static void setFullScreen(@NonNull final Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 设置非全屏
     *
     * @param activity activity
     */
    public static void exitFullScreen(@NonNull final Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 切换全屏状态
     *
     * @param activity activity
     */
    public static void toggleFullScreen(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The choice rests on FLAG_FULLSCREEN alone, but both flags are added or cleared together.
        // After setFullScreen, which adds only FLAG_FULLSCREEN, a toggle therefore clears
        // FLAG_LAYOUT_NO_LIMITS as well.
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 判断是否是全屏
     *
     * @param activity activity
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isFullScreen(@NonNull final Activity activity) {
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (activity.getWindow().getAttributes().flags & fullScreenFlag) == fullScreenFlag;
    }

    /**
     * 设置屏幕为横屏
     * <p>还有一种就是在{@code AndroidManifest}文件中{@code activity},</p>
     * <p>加android:screenOrientation="landscape"</p>
     * <p>或者{@code AndroidManifest}文件中{@code activity}加</p>
     * android:screenOrientation="sensorLandscape"</p>
     * <p>此为对应设置为横屏</p>
     *
     * @param activity activity
     */
    public static void setLandscape(@NonNull final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置屏幕为竖屏
     * <p>还有一种就是在{@code AndroidManifest}文件中{@code activity},</p>
     * <p>加android:screenOrientation="portrait"</p>
     * <p>或者{@code AndroidManifest}文件中{@code activity}加</p>
     * android:screenOrientation="sensorPortrait"</p>
     * <p>此为对应设置竖屏</p>
     *
     * @param activity activity
     */
    public static void setPortrait(@NonNull final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static int getRotation(@NonNull final Activity activity) {
        // Maps the Surface rotation constant to degrees. ROTATION_0 and any other value give 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 获取屏幕锁定状态的Flag(锁屏状态为true，未锁屏状态为false)
     *
     * @return Whether the Screen locked.
     */
    public static boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) App.appContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 获取屏幕休眠时间
     *
     * @return 返回休眠时间，读取失败时返回 <code>-123</code>
     */
    public static int getScreenOffTimeout() {
        try {
            // The system stores this setting in milliseconds.
            return Settings.System.getInt(App.appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return -123;
        }
    }

    /**
     * 设置屏幕休眠时间
     *
     * @param duration 屏幕自动关闭时间
     *                 <uses-permission android:name="android.permission.WRITE_SETTINGS"></uses-permission>
     */
    @RequiresPermission("android.permission.WRITE_SETTINGS")
    public static void setScreenOffTimeout(int duration) {
        // duration is written in milliseconds to the system-wide setting, so it affects the whole
        // device and not only this app.
        Settings.System.putInt(App.appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, duration);
    }

    /**
     * 将View转换成Bitmap
     *
     * @param activity The activity.
     * @return bitmap
     */
    public static Bitmap captureScreen(@NonNull final Activity activity) {
        // Keeps the status bar in the capture.
        return captureScreen(activity, false);
    }

    /**
     * 将View转换成Bitmap
     *
     * @param activity            The activity.
     * @param isDeleteStatusBar   是否删除状态栏
     * @return bitmap
     */
    public static Bitmap captureScreen(@NonNull final Activity activity, boolean isDeleteStatusBar) {
        // Copies the decor view's drawing cache, cut to the display size given by getMetrics, into
        // a new bitmap and then frees the cache. Returns null when no cache is available, for
        // example when the view has zero size.
        View decorView = activity.getWindow().getDecorView();

        decorView.setDrawingCacheEnabled(true);
        decorView.setWillNotCacheDrawing(false);
        Bitmap cache = decorView.getDrawingCache();
        if (cache == null) {
            return null;
        }

        DisplayMetrics systemDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(systemDisplayMetrics);

        Bitmap ret;
        if (isDeleteStatusBar) {
            Resources resources = activity.getResources();
            // The pixel height of this system resource is the number of rows cut from the top. For
            // example, 1920 display rows and a 63-pixel bar give a 1857-row bitmap starting at row
            // 63.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = resources.getDimensionPixelSize(resourceId);

            ret = Bitmap.createBitmap(cache, 0, statusHeight, systemDisplayMetrics.widthPixels, systemDisplayMetrics.heightPixels - statusHeight);
        } else {
            ret = Bitmap.createBitmap(cache, 0, 0, systemDisplayMetrics.widthPixels, systemDisplayMetrics.heightPixels);
        }
        decorView.destroyDrawingCache();
        return ret;
    }
}
