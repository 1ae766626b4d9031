/*
 * Keeps one shared controller that holds the most recently shown entry view and opens the rank
 * page when that view is clicked. VisibilityToggle.of(view).refresh() sets the view visible or
 * gone from LovePartyReadView.isRankEnabled(). Only when the view is made visible does refresh
 * bind it to the singleton, and hide() later sets that bound view gone.
 */
package app.presenter2;

import android.view.View;

import com.telvavan.yindui.lantaren.view.LovePartyReadView;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;
import app.util3.ClickUtils;

/**
 * 功能：管理入口视图的可见性，并为其绑定点击处理。
 */
public class VisibilityController implements Consumer<View> {
    private static VisibilityController instance;
    /**
     * Held weakly so the singleton does not keep a view alive after its screen is gone.
     */
    private WeakReference<View> viewRef;

    private VisibilityController() {
    }

    public void release() {
    }

    public void hide() {
        try {
            // If no view was bound yet, or the referent was collected, this dereference throws and
            // the catch swallows it, so hide does nothing.
            viewRef.get().setVisibility(View.GONE);
        } catch (Throwable ignored) {
        }
    }

    private void bind(View view) {
        // Each bind replaces the previous reference, so hide() acts only on the latest bound view.
        viewRef = new WeakReference<>(view);
        // Clicks on the bound view call accept(), which forwards to
        // LovePartyReadView.openRankPage().
        ClickUtils.clicks(view, this);
    }

    private void onStateChanged(boolean show) {
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static VisibilityController getInstance() {
        if (instance == null) {
            instance = new VisibilityController();
        }
        return instance;
    }

    @Override
    public void accept(View view) {
        LovePartyReadView.openRankPage();
    }

    public static class VisibilityToggle {
        private View view;

        private VisibilityToggle(final View view) {
            this.view = view;
        }

        public static VisibilityToggle of(View view) {
            return new VisibilityToggle(view);
        }


        public void refresh() {
            if (apply(view)) {
                // A view that is set hidden is not bound, so any earlier binding stays in place
                // and hide() still targets that earlier view.
                getInstance().bind(view);
                getInstance().release();
            }
        }

        private boolean apply(View view) {
            // isRankEnabled() is read on every refresh, so visibility always follows its current
            // value.
            final boolean show = LovePartyReadView.isRankEnabled();
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return show;
        }
    }
}
