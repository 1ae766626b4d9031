/*
 * Builds status bar effects by making the system bar transparent and placing a status-bar-high
 * View behind it. That View is either black with an alpha or a precomputed colour. The views carry
 * the alpha or colour tag, so later calls find and reuse them, and the fullscreen switch hides or
 * shows them. A view with the offset tag gets a top margin equal to the bar height. A Boolean
 * keyed tag records whether that margin is applied, so adding and removing never stack. Other
 * helpers read bar sizes, toggle immersive and light modes, colour the navigation bar, and open or
 * close the notification panel by reflection.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telvavan.yindui.base.application.App;

import java.lang.reflect.Method;

import app.lifecycle.AppActivityTracker;

public final class StatusBarUtils {

    /**
     * These are plain view tags used with findViewWithTag, which returns the first match, to
     * locate the offset, alpha and colour views again later.
     */
    private static final String offsetTagKey = "TAG_OFFSET";
    private static final String alphaTagKey = "TAG_ALPHA";
    private static final String colorTagKey = "TAG_COLOR";
    /**
     * This is the key of the keyed view tag that holds a Boolean saying whether the status bar
     * margin is currently added to the offset view.
     */
    private static final int offsetTagId = -123;
    private static final int ZERO = 0;

    /**
     * The class holds static helpers only, and constructing it always throws.
     */
    private StatusBarUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getNavigationBarColor(@NonNull final Window window) {
        return window.getNavigationBarColor();
    }

    /**
     * Marks the view with the offset tag so the fullscreen switch can find it later, then adds the
     * status bar height to its top margin only once. Example: a top margin of 10 with a bar height
     * of 24 becomes 34; a second call sees the Boolean tag as true and leaves 34. The layout
     * params must be MarginLayoutParams, or the cast throws.
     */
    public static void addStatusBarOffset(@NonNull final View offsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        offsetView.setTag(offsetTagKey);
        Object isAdded = offsetView.getTag(offsetTagId);
        if (isAdded == null || !(Boolean) isAdded) {
            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            lp.setMargins(lp.leftMargin,
                    lp.topMargin + getStatusBarHeight(),
                    lp.rightMargin,
                    lp.bottomMargin);
            offsetView.setTag(offsetTagId, true);
        }
    }

    /**
     * Re-adds the margin to the first offset-tagged view in the window when the status bar is
     * shown again. Nothing changes if the Boolean tag says the margin is still there.
     */
    private static void applyOffsetForWindow(final Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        View offsetView = window.getDecorView().findViewWithTag(offsetTagKey);
        if (offsetView == null) return;
        addStatusBarOffset(offsetView);
    }

    /**
     * isDecor picks whether the search and insert happen in the whole decor view or only in the
     * content view. An existing alpha view in that parent is made visible again and only its
     * colour is updated, so repeated calls on the same parent reuse one view.
     */
    private static void addAlphaView(final Activity activity,
                                     final int alpha,
                                     final boolean isDecor) {
        ViewGroup parent;
        if (isDecor) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = activity.findViewById(android.R.id.content);
        }
        View fakeAlphaView = parent.findViewWithTag(alphaTagKey);
        if (fakeAlphaView != null) {
            if (fakeAlphaView.getVisibility() == View.GONE) {
                fakeAlphaView.setVisibility(View.VISIBLE);
            }
            fakeAlphaView.setBackgroundColor(Color.argb(alpha, ZERO, ZERO, ZERO));
        } else {
            parent.addView(createAlphaView(activity, alpha));
        }
    }

    /**
     * Uses the same find-or-create rule as addAlphaView, but the background is the colour darkened
     * by alpha through getStatusBarColor.
     */
    private static void addColorView(final Activity activity,
                                     final int color,
                                     final int alpha,
                                     final boolean isDecor) {
        ViewGroup parent;
        if (isDecor) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = activity.findViewById(android.R.id.content);
        }
        View fakeStatusBarView = parent.findViewWithTag(colorTagKey);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            fakeStatusBarView.setBackgroundColor(getStatusBarColor(color, alpha));
        } else {
            parent.addView(createColorView(activity, color, alpha));
        }
    }

    /**
     * Creates a full-width view one status bar high, tagged so that addColorView and the show and
     * hide helpers can find it again.
     */
    private static View createColorView(final Context context,
                                        final int color,
                                        final int alpha) {
        View fakeStatusBarView = new View(context);
        fakeStatusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
        ));
        fakeStatusBarView.setBackgroundColor(getStatusBarColor(color, alpha));
        fakeStatusBarView.setTag(colorTagKey);
        return fakeStatusBarView;
    }

    /**
     * Works like createColorView, but paints the view black with the given alpha: 0 is fully clear
     * and 255 is opaque black.
     */
    private static View createAlphaView(final Context context,
                                        final int alpha) {
        View fakeAlphaView = new View(context);
        fakeAlphaView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
        ));
        fakeAlphaView.setBackgroundColor(Color.argb(alpha, ZERO, ZERO, ZERO));
        fakeAlphaView.setTag(alphaTagKey);
        return fakeAlphaView;
    }

    /**
     * Resolves actionBarSize against the application context's theme rather than an activity theme
     * and converts the dimension to pixels. Returns 0 when the attribute does not resolve.
     */
    public static int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        if (App.appContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, App.appContext.getResources().getDisplayMetrics());
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getNavigationBarColor(@NonNull final Activity activity) {
        return getNavigationBarColor(activity.getWindow());
    }

    /**
     * Reads the platform dimension from system resources and returns 0 when the identifier is not
     * found. The result is the configured height, not a check that a bar is on screen.
     */
    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId != 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Darkens the colour toward black by alpha/255 and forces full opacity. Each channel is
     * multiplied by 1 - alpha/255 and rounded; for example, alpha 128 gives a factor of about
     * 0.498, so red 200 becomes 100. Alpha 255 yields opaque black. Alpha 0 returns the colour
     * untouched, including its own alpha byte.
     */
    private static int getStatusBarColor(final int color,
                                         final int alpha) {
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Returns the platform status bar height in pixels, read from system resources.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * Hides the alpha view rather than removing it, so showAlphaView or a later addAlphaView
     * brings back the same view. Searching the decor view also finds a view that was added under
     * the content view.
     */
    private static void hideAlphaView(final Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(alphaTagKey);
        if (fakeStatusBarView == null) return;
        fakeStatusBarView.setVisibility(View.GONE);
    }

    private static void hideAlphaViewFromActivity(final Activity activity) {
        hideAlphaView(activity.getWindow());
    }

    private static void hideColorViewFromActivity(final Activity activity) {
        hideColorView(activity.getWindow());
    }

    /**
     * This is the colour counterpart of hideAlphaView, with the same decor-wide search.
     */
    private static void hideColorView(final Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(colorTagKey);
        if (fakeStatusBarView == null) return;
        fakeStatusBarView.setVisibility(View.GONE);
    }

    public static boolean isNavigationBarShown(@NonNull final Activity activity) {
        return isNavigationBarShownForWindow(activity.getWindow());
    }

    /**
     * Checks only the hide-navigation flag on the decor view. It returns true whenever that flag
     * is clear, whether or not the device has a navigation bar at all.
     */
    public static boolean isNavigationBarShownForWindow(@NonNull final Window window) {
        final int option = window.getDecorView().getSystemUiVisibility();
        return (option & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    /**
     * Calls a no-argument StatusBarManager method, looked up by name through reflection, on the
     * statusbar system service. Any failure, such as a missing method or a refused call, is
     * printed and swallowed, so callers get no signal.
     */
    private static void invokeStatusBarMethod(final String methodName) {
        try {
            Object service = App.appContext.getSystemService("statusbar");
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            final Method method = statusBarManager.getMethod(methodName);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setImmersiveModeForActivity(@NonNull final Activity activity,
                                                   final boolean isImmersiveMode) {
        setImmersiveMode(activity.getWindow(), isImmersiveMode);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setImmersiveMode(@NonNull final Window window,
                                        final boolean isImmersiveMode) {
        final View decorView = window.getDecorView();
        int systemVis = decorView.getSystemUiVisibility();
        // true adds these three flags to the current visibility and false removes them. All
        // other bits are kept.
        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (isImmersiveMode) {
            systemVis |= flags;
        } else {
            systemVis &= ~flags;
        }
        decorView.setSystemUiVisibility(systemVis);
    }

    public static void setLightStatusBarForActivity(@NonNull final Activity activity,
                                                    final boolean isLightStatusBar) {
        setLightStatusBar(activity.getWindow(), isLightStatusBar);
    }

    /**
     * On API 17 and up, compares the display's real size with the size left for apps; any
     * difference counts as a soft navigation bar. Older devices count as having one only when they
     * have neither a permanent menu key nor a back key.
     */
    public static boolean hasSoftNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager wm = (WindowManager)
                    App.appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point realSize = new Point();
            Point officialSize = new Point();
            display.getSize(officialSize);
            display.getRealSize(realSize);
            return !(realSize.y == officialSize.y && realSize.x == officialSize.x);
        } else {
            boolean menu = ViewConfiguration.get(App.appContext).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    /**
     * API 16 and below use the methods expand and collapse; later versions use
     * expandNotificationsPanel and collapsePanels.
     */
    @RequiresPermission("android.permission.EXPAND_STATUS_BAR")
    public static void expandOrCollapseStatusBar(final boolean isExpand) {
        final int sdkInt = Build.VERSION.SDK_INT;
        String methodName;
        if (isExpand) {
            methodName = sdkInt <= 16 ? "expand" : "expandNotificationsPanel";
        } else {
            methodName = sdkInt <= 16 ? "collapse" : "collapsePanels";
        }
        invokeStatusBarMethod(methodName);
    }

    public static void setTranslucentStatusBar(@NonNull final Activity activity,
                                               @IntRange(from = 0, to = 255) final int alpha) {
        setStatusBarAlpha(activity, alpha, false);
    }

    /**
     * Alpha 0 makes the added view fully clear, leaving the content visible under the transparent
     * bar.
     */
    public static void setTransparentStatusBar(@NonNull final Activity activity) {
        setStatusBarAlpha(activity, 0, false);
    }

    /**
     * The order matters. The colour view is hidden first so that only the alpha view shows, then
     * the window is switched to a transparent layout-fullscreen bar, and then the alpha view is
     * added or updated. isDecor chooses between the decor view and the content view.
     */
    public static void setStatusBarAlpha(@NonNull final Activity activity,
                                         @IntRange(from = 0, to = 255) final int alpha,
                                         final boolean isDecor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        hideColorViewFromActivity(activity);
        setTransparentStatusBarFlags(activity);
        addAlphaView(activity, alpha, isDecor);
    }

    public static void setTranslucentView(@NonNull final View view) {
        setStatusBarAlphaView(view, 0);
    }

    /**
     * Turns a view already in the layout into a status-bar-high spacer and makes the bar
     * transparent. The view's context must be an Activity.
     */
    public static void setStatusBarHeightView(@NonNull final View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        view.setVisibility(View.VISIBLE);
        Activity activity = (Activity) view.getContext();
        setTransparentStatusBarFlags(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getStatusBarHeight();
    }

    /**
     * Alpha 0 means the colour is used exactly as given.
     */
    public static void setStatusBarColor(@NonNull final Activity activity,
                                         @ColorInt final int color) {
        setStatusBarColorAndAlpha(activity, color, 0, false);
    }

    /**
     * Does the same spacer setup as setStatusBarHeightView, then paints the view black with the
     * given alpha.
     */
    public static void setStatusBarAlphaView(@NonNull final View view,
                                             @IntRange(from = 0, to = 255) final int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        view.setVisibility(View.VISIBLE);
        Activity activity = (Activity) view.getContext();
        setTransparentStatusBarFlags(activity);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBarHeight();
        view.setBackgroundColor(Color.argb(alpha, ZERO, ZERO, ZERO));
    }

    /**
     * Clears fitsSystemWindows on the drawer and each direct child so they draw under the
     * transparent bar. When the bar should show inside the drawer, drawerContent carries the alpha
     * and the activity's alpha view is hidden. Otherwise drawerContent is made clear and the
     * activity's content view gets the alpha view.
     */
    public static void setDrawerStatusBarAlpha(@NonNull final Activity activity,
                                               @NonNull final DrawerLayout drawer,
                                               @NonNull final View drawerContent,
                                               @IntRange(from = 0, to = 255) final int alpha,
                                               final boolean isShownStatusBarInDrawer) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        drawer.setFitsSystemWindows(false);
        setTransparentStatusBarFlags(activity);
        setStatusBarAlphaView(drawerContent, isShownStatusBarInDrawer ? alpha : 0);
        int len = drawer.getChildCount();
        for (int i = 0; i < len; i++) {
            drawer.getChildAt(i).setFitsSystemWindows(false);
        }
        if (isShownStatusBarInDrawer) {
            hideAlphaViewFromActivity(activity);
        } else {
            addAlphaView(activity, alpha, false);
        }
    }

    public static void setDrawerTransparent(@NonNull final Activity activity,
                                            @NonNull final DrawerLayout drawer,
                                            @NonNull final View drawerContent,
                                            final boolean isShownStatusBarInDrawer) {
        setDrawerStatusBarAlpha(activity, drawer, drawerContent, 0, isShownStatusBarInDrawer);
    }

    public static void setStatusBarColorWithAlpha(@NonNull final Activity activity,
                                                  @ColorInt final int color,
                                                  @IntRange(from = 0, to = 255) final int alpha) {
        setStatusBarColorAndAlpha(activity, color, alpha, false);
    }

    /**
     * This is the colour counterpart of setStatusBarAlpha: it hides the alpha view, makes the bar
     * transparent, then adds or updates the colour view.
     */
    public static void setStatusBarColorAndAlpha(@NonNull final Activity activity,
                                                 @ColorInt final int color,
                                                 @IntRange(from = 0, to = 255) final int alpha,
                                                 final boolean isDecor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        hideAlphaViewFromActivity(activity);
        setTransparentStatusBarFlags(activity);
        addColorView(activity, color, alpha, isDecor);
    }

    /**
     * Does the same spacer setup as setStatusBarAlphaView, but paints the view with the colour
     * darkened by alpha.
     */
    public static void setStatusBarColorView(@NonNull final View view,
                                             @ColorInt final int color,
                                             @IntRange(from = 0, to = 255) final int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        view.setVisibility(View.VISIBLE);
        Activity activity = (Activity) view.getContext();
        setTransparentStatusBarFlags(activity);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBarHeight();
        view.setBackgroundColor(getStatusBarColor(color, alpha));
    }

    public static void setStatusBarColorView(@NonNull final View view,
                                             @ColorInt final int color) {
        setStatusBarColorView(view, color, 0);
    }

    /**
     * Follows setDrawerStatusBarAlpha, but drawerContent shows the colour darkened by alpha, or
     * the plain colour when the bar is not shown in the drawer. In that second case the activity's
     * content view gets a black alpha view with the given alpha.
     */
    public static void setDrawerStatusBarColor(@NonNull final Activity activity,
                                               @NonNull final DrawerLayout drawer,
                                               @NonNull final View drawerContent,
                                               @ColorInt final int color,
                                               @IntRange(from = 0, to = 255) final int alpha,
                                               final boolean isShownStatusBarInDrawer) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        drawer.setFitsSystemWindows(false);
        setTransparentStatusBarFlags(activity);
        setStatusBarColorView(drawerContent, color, isShownStatusBarInDrawer ? alpha : 0);
        int len = drawer.getChildCount();
        for (int i = 0; i < len; i++) {
            drawer.getChildAt(i).setFitsSystemWindows(false);
        }
        if (isShownStatusBarInDrawer) {
            hideAlphaViewFromActivity(activity);
        } else {
            addAlphaView(activity, alpha, false);
        }
    }

    public static void setDrawerStatusBarColorTransparent(@NonNull final Activity activity,
                                                          @NonNull final DrawerLayout drawer,
                                                          @NonNull final View drawerContent,
                                                          @ColorInt final int color,
                                                          final boolean isShownStatusBarInDrawer) {
        setDrawerStatusBarColor(activity, drawer, drawerContent, color, 0, isShownStatusBarInDrawer);
    }

    public static void setFullScreenForActivity(@NonNull final Activity activity,
                                                final boolean isStatusBarShown) {
        setFullScreen(activity.getWindow(), isStatusBarShown);
    }

    /**
     * true clears FLAG_FULLSCREEN, shows both managed views and restores the offset margin; false
     * does the reverse. Because the offset is guarded by the Boolean tag, switching the same way
     * twice does not shift the margin twice.
     */
    public static void setFullScreen(@NonNull final Window window, final boolean isStatusBarShown) {
        if (isStatusBarShown) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showColorView(window);
            showAlphaView(window);
            applyOffsetForWindow(window);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideColorView(window);
            hideAlphaView(window);
            removeStatusBarOffsetFromWindow(window);
        }
    }

    private static void showAlphaView(final Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(alphaTagKey);
        if (fakeStatusBarView == null) return;
        fakeStatusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing below API 23. Turning light mode on also adds the draw-system-bar-backgrounds
     * flag; turning it off clears only the light flag. Call this after the methods here that set
     * transparent bar flags, because those overwrite the whole visibility value and drop the light
     * flag.
     */
    public static void setLightStatusBar(@NonNull final Window window,
                                         final boolean isLightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        final View decorView = window.getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            if (isLightStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * Subtracts the status bar height only while the Boolean tag says the margin was added, then
     * marks it removed, so each call undoes exactly one addStatusBarOffset. The offset tag string
     * stays on the view, so the fullscreen switch can re-add the margin.
     */
    public static void removeStatusBarOffset(@NonNull final View offsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Object isAdded = offsetView.getTag(offsetTagId);
        if (isAdded == null || !(Boolean) isAdded) return;
        final ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
        lp.setMargins(lp.leftMargin,
                lp.topMargin - getStatusBarHeight(),
                lp.rightMargin,
                lp.bottomMargin);
        offsetView.setTag(offsetTagId, false);
    }

    private static void removeStatusBarOffsetFromWindow(final Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        View offsetView = window.getDecorView().findViewWithTag(offsetTagKey);
        if (offsetView == null) return;
        removeStatusBarOffset(offsetView);
    }

    /**
     * Replaces the whole system UI visibility with layout-fullscreen and layout-stable, clearing
     * any earlier flags such as light or immersive ones. Content then draws under the bar and the
     * bar itself becomes transparent, so the views added here show through.
     */
    private static void setTransparentStatusBarFlags(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The call is ignored below API 21.
     */
    public static void setNavigationBarColor(@NonNull final Window window,
                                             @ColorInt final int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        window.setNavigationBarColor(color);
    }

    public static void setNavigationBarColorForActivity(@NonNull final Activity activity,
                                                        @ColorInt final int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    private static void showColorView(final Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(colorTagKey);
        if (fakeStatusBarView == null) return;
        fakeStatusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false for a null activity or window, so matchActivityFullScreen then goes on to
     * switch the window.
     */
    public static boolean isNotFullScreen(final Activity activity) {
        return activity != null && activity.getWindow() != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /**
     * Reads the flag from the tracked current activity, not from the given window. Only when that
     * activity is full screen or missing is the window set to full screen, which hides the managed
     * views and removes the offset.
     */
    public static void matchActivityFullScreen(final Window window) {
        if (isNotFullScreen(AppActivityTracker.getInstance().getCurrentActivity())) {
            return;
        }
        setFullScreen(window, false);
    }
}
