/*
 * Finds the Activity behind a Context and shows or hides the soft keyboard for a view through the
 * system input method service. The methods are static and share no state.
 */
package app.util3;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc: Context相关工具类，键盘隐藏和显示
 * </pre>
 */
public final class ContextKeyboardUtils {

    private ContextKeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            // Unwraps one ContextWrapper layer per pass via getBaseContext. A chain with no
            // Activity in it, such as the application context, ends the loop and yields null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * 显示键盘
     */

    public static void showKeyboard(View view) {
        if (view == null) return;
        // Focus comes first so that the view is the input method's target when showSoftInput is
        // called.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */


    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works by window token, so a view that is not attached to a window has no
            // token to pass.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
