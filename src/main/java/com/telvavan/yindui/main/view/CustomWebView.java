/*
 * WebView that forwards each scroll change to an optional callback as x and y deltas. Below API 23
 * it is built on a context made by createConfigurationContext with a fresh Configuration instead
 * of on the caller's context.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    private OnScrollChangedCallback scrollCallback;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
    }

    /**
     * Only API levels below 23 get the derived context; newer ones use the given context
     * unchanged.
     */
    private static Context createCompatContext(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    public void onScrollChanged(int x, int y, int ox, int oy) {
        super.onScrollChanged(x, y, ox, oy);
        if (scrollCallback != null) {
            // Sends the difference from the previous position, for example x 120 after ox 100
            // gives dx 20.
            scrollCallback.onScrolled(x - ox, y - oy);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Passing null stops further callbacks.
        scrollCallback = callback;
    }

    public interface OnScrollChangedCallback {
        public void onScrolled(int dx, int dy);
    }
}
