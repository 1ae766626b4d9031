/*
 * Wires a panel that shares space with the soft keyboard. A trigger toggles the panel, and
 * trigger-and-subpanel pairs switch among subpanels inside it, with optional listeners told
 * whether the panel ended up shown. Opening the panel makes it visible and hides the keyboard.
 * Closing it shows the keyboard on the input view and makes the panel INVISIBLE only when
 * shouldAdjustForStatusBar holds. Each method casts a view's context to Activity, so the views
 * must belong to one.
 */
package app.util3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.ViewUtil;

public class ViewUtils {

    // 判断隐藏面板时是否需要将其设为 INVISIBLE
    public static boolean shouldAdjustForStatusBar(Activity activity) {
        // Returns true when the activity is full screen, or when its status bar is translucent and
        // the content's first child does not fit system windows.
        return resolveVisibility(
                ViewUtil.isFullScreen(activity),
                ViewUtil.isTranslucentStatus(activity),
                hasNavigationBar(activity));
    }

    /**
     * Example: (false, true, false) gives true, (false, true, true) gives false, and any call with
     * the first argument true gives true.
     */
    public static boolean resolveVisibility(boolean forceAdjust, boolean keyboardVisible, boolean noNavBar) {
        return forceAdjust || (keyboardVisible && !noNavBar);
    }


    // 显示某个 view，并保证 views 中仅该 view 可见（其余隐藏）
    public static void showExclusive(View targetView, ViewPair[] views) {
        // Compares views by identity and sets every other first view to GONE. The target is made
        // visible even if it is not in the array.
        for (ViewPair pair : views) {
            if (pair.first != targetView) {
                pair.first.setVisibility(View.GONE);
            }
        }
        targetView.setVisibility(View.VISIBLE);
    }

    // --------------------------------------- 单个面板的切换绑定 ---------------------------------------

    public interface OnToggleListener {
        void onToggle(boolean isShown);
    }

    public static void bindToggle(View container, View triggerView, View inputView) {
        bindToggleWithListener(container, triggerView, inputView, null);
    }

    /**
     * triggerView may be null, which leaves only the touch rule. The touch rule is set only when
     * shouldAdjustForStatusBar holds, and in that case inputView must not be null.
     */
    public static void bindToggleWithListener(View container, View triggerView, View inputView, OnToggleListener listener) {
        Activity activity = (Activity) container.getContext();
        if (triggerView != null) {
            triggerView.setOnClickListener(view -> {
                boolean isShown = ViewUtils.toggleVisibility(container, inputView);
                if (listener != null) listener.onToggle(isShown);
            });
        }
        if (ViewUtils.shouldAdjustForStatusBar(activity)) {
            inputView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Lifting a finger on the input view makes the panel INVISIBLE. Returning
                    // false lets the input view still handle the touch itself.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ((View)container).setVisibility(View.INVISIBLE);
                    }
                    return false;
                }
            });
        }
    }

    // --------------------------------------- 多组子面板的切换绑定 ---------------------------------------


    // 绑定多组子层切换
    /**
     * 绑定面板及其多组子面板的切换逻辑。
     *
     * @param inputLayout            面板容器
     * @param mEtContainer           输入框
     * @param subViews              子面板与其触发控件
     */
    public static void bindPairs(View inputLayout, View mEtContainer, ViewPair... subViews) {
        bindTogglePairs(inputLayout, mEtContainer, null, subViews);
    }

    /**
     * Each pair's second view gets a click handler. Touching the input view only reports a close
     * to the listener on finger lift and changes no visibility here.
     */
    public static void bindTogglePairs(View inputLayout, View mEtContainer, OnToggleListener listener, ViewPair... subViews) {
        Activity activity = (Activity) inputLayout.getContext();
        // 为每组子面板绑定点击切换
        for (ViewPair pair : subViews) {
            bindPair(pair, subViews, mEtContainer, inputLayout, listener);
        }
        mEtContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onToggle(false);
                }
                return false;
            }
        });
    }

    private static void bindPair(ViewPair pair, ViewPair[] subViews, View mEtContainer, View inputLayout, OnToggleListener listener) {// 点击触发控件切换子面板
        View subView = pair.second;
        View subViewContainer = pair.first;
        subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. If the panel is visible and this subpanel is showing, the
                // panel closes (false). If the panel is visible with another subpanel showing, it
                // switches to this one (true). If the panel is hidden or INVISIBLE, it opens on
                // this subpanel (true). Every branch sets isShown.
                Boolean isShown = null;
                if (inputLayout.getVisibility() == View.VISIBLE) {
                    if (subViewContainer.getVisibility() == View.VISIBLE) {// 子面板已显示, 则隐藏面板
                        hideInputAndInvisible(inputLayout, mEtContainer);
                        isShown = false;
                    } else {
                        showExclusive(subViewContainer, subViews);// 子面板未显示, 则显示
                        isShown = true;
                    }
                } else {
                    showAndFocus(inputLayout);
                    isShown = true;
                    showExclusive(subViewContainer, subViews);// 显示对应子面板
                }
                if (listener != null && isShown != null) listener.onToggle(isShown);
            }
        });
    }

    // ---------------------------------------  其他工具方法 ---------------------------------------

    public static void hideSoftInputAndHide(View view) {
        // Hides the keyboard from the focused view and clears its focus before setting the view to
        // GONE. With nothing focused, only the visibility changes.
        Activity activity = (Activity) view.getContext();
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
            currentFocus.clearFocus();
        }
        view.setVisibility(View.GONE);
    }

    // 内容根布局的第一个子 View 是否设置了 fitsSystemWindows
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasNavigationBar(Activity activity) {
        // Below API 16 this returns false. Otherwise the content root must already have a child,
        // so call it after the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows();
        }
        return false;
    }


    /**
     * Closing the panel here shows the keyboard on mEtContainer. The panel turns INVISIBLE only
     * when shouldAdjustForStatusBar holds and otherwise keeps its visibility.
     */
    public static void hideInputAndInvisible(View inputLayout, View mEtContainer) {
        Activity activity = (Activity) inputLayout.getContext();
        KeyboardUtil.showKeyboard(mEtContainer);
        if (ViewUtils.shouldAdjustForStatusBar(activity)) {
            inputLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any state other than VISIBLE counts as hidden: an INVISIBLE or GONE panel is opened and true
     * is returned, while a visible one is closed and false is returned.
     */
    public static boolean toggleVisibility(View inputLayout, View mEtContainer) {
        boolean isShown = inputLayout.getVisibility() != View.VISIBLE;
        if (!isShown) {
            hideInputAndInvisible(inputLayout, mEtContainer);
        } else {
            showAndFocus(inputLayout);
        }
        return isShown;
    }

    /**
     * Makes the panel visible and hides the keyboard of the focused view, if there is one; no
     * focus is requested.
     */
    public static void showAndFocus(View inputLayout) {
        Activity activity = (Activity) inputLayout.getContext();
        inputLayout.setVisibility(View.VISIBLE);
        if (activity.getCurrentFocus() != null) KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
    }

    /**
     * 子面板与其触发控件的组合。
     * <p>
     * `first` 是子面板；`second` 是点击后切换该子面板显示的控件。
     */
    public static class ViewPair {
        public final View first;
        public final View second;

        public ViewPair(View first, View second) {
            this.first = first;
            this.second = second;
        }
    }
}
