/*
 * Base RelativeLayout that, when it is constructed, follows the ContextWrapper chain to find its
 * enclosing BaseActivity, and provides an onFirstAttached hook that runs once, on the first window
 * attachment.
 */
package com.telvavan.yindui.base.recyclerView;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvavan.yindui.base.activity.BaseActivity;

public class EasySuperView extends RelativeLayout {
    private boolean attached;
    private BaseActivity baseActivity;//当前所在activity

    public EasySuperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Context current = context;
        // 沿着 ContextWrapper 链查找所在的 BaseActivity
        try {
            // Unwraps base contexts until it reaches a BaseActivity. A context that is not a
            // ContextWrapper, or a null base, makes the cast or the call throw; the exception is
            // caught, and baseActivity stays null.
            while (true) {
                if (current instanceof BaseActivity) {
                    baseActivity = (BaseActivity) current;
                    break;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
        } catch (Exception e1) {
        }
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached is never reset, so attaching again after a detach does not call onFirstAttached
        // a second time.
        if (attached) return;
        attached = true;
        onFirstAttached();
    }

    public void onFirstAttached() {
    }
}
