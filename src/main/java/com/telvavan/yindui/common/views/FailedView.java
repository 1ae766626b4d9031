/*
 * Wraps an inflated FailedViewBinding layout with an empty-state block and a no-network block, and
 * the whole layout starts hidden. showFailed and showEmpty make parentLayout visible and show
 * exactly one of the two blocks. hideImage hides the whole layout again. The view is its own
 * Consumer<View> click handler: setFailedCallback binds clicks on both blocks, and any click calls
 * onRetry on the stored callback.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.FailedViewBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class FailedView extends FrameLayout implements Consumer<View> {

    private FailedViewBinding binding;
    private FailedCallback failedCallback;

    /**
     * There is no context-only constructor, so the view is built with attrs, as when inflated from
     * XML.
     */
    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching and then added explicitly as the only child.
        binding = FailedViewBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        binding.parentLayout.setVisibility(GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        if (failedCallback != null) {
            failedCallback.onRetry();
        }
    }

    /**
     * Only the icons are hidden; the description texts and the visibility of each block stay as
     * they were.
     */
    public void hideStatusViews() {
        binding.emptyIcon.setVisibility(GONE);
        binding.noNetIcon.setVisibility(GONE);
    }

    public void hideImage() {
        binding.parentLayout.setVisibility(GONE);
    }

    public void showFailed() {
        binding.parentLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(GONE);
        binding.noNetLayout.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        binding.parentLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.noNetLayout.setVisibility(GONE);
    }

    public void setEmptyText(String text) {
        binding.emptyDescView.setText(text);
    }

    public void setFailedCallback(FailedCallback callback) {
        failedCallback = callback;
        // Clicks are bound here rather than in the constructor, so the blocks react only after a
        // callback has been set.
        ClickUtils.clicks(binding.emptyLayout, this);
        ClickUtils.clicks(binding.noNetLayout, this);
    }

    /**
     * colorRes is a color resource id, resolved once and applied to both description texts.
     */
    public void setTextColor(int colorRes) {
        binding.emptyDescView.setTextColor(AppUtils.getColorById(colorRes));
        binding.noNetDescView.setTextColor(AppUtils.getColorById(colorRes));
    }

    public interface FailedCallback {
        void onRetry();
    }
}
