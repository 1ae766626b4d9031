/*
 * Base for a panel shown inside a host activity, with a view-binding holder supplied by the
 * subclass. The host must call setActivity before createView, because createView builds the
 * RouteNavigator from getActivity(). createView then asks the subclass for its binding and returns
 * the binding's root. showView and hideView switch that root between VISIBLE and GONE, playing any
 * animation a subclass returns from getShowAnimation or getHideAnimation. onViewClick forwards to
 * onBackClicked, and the other hooks do nothing unless overridden.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.telvavan.yindui.base.activity.SliceActivity;

import androidx.viewbinding.ViewBinding;

import app.util3.EventBusUtils;

import router.RouteNavigator;

public abstract class BasePageFragment<T extends SliceActivity, T2 extends ViewBinding> {

    private T activity;
    public T2 viewHolder;
    private RouteNavigator activityHelper;

    public abstract T2 createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    public abstract void onBackClicked();

    public void onDismiss() {
        hideView(true);
    }

    public T getActivity() {
        return this.activity;
    }

    public int getViewId() {
        // Needs createView to have run first; before that viewHolder is null.
        return viewHolder.getRoot().getId();
    }

    public RouteNavigator getActivityHelper() {
        return this.activityHelper;
    }

    public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        viewHolder = createViewHolder(inflater, container);
        activityHelper = new RouteNavigator(getActivity());
        return viewHolder.getRoot();
    }

    public void onViewClick(View v) {
        onBackClicked();
    }


    public void hideView(boolean withAnimation) {
        // Does nothing before createView or when the root is already GONE.
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.getRoot().getVisibility() != View.GONE) {
            if (getHideAnimation() != null && withAnimation) {
                Animation animation = getHideAnimation();
                // The root stays visible until the animation ends and the listener sets it GONE,
                // so isVisible reports true during the hide animation.
                viewHolder.getRoot().startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewHolder.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                viewHolder.getRoot().setVisibility(View.GONE);
            }
        }
    }

    public boolean isVisible() {
        if (viewHolder != null && viewHolder.getRoot().getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    // Slices call this from their init hook (onBackClicked), and the hosts call unregisterEventBus
    // when they are destroyed.
    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    public void setActivity(T activity) {
        this.activity = activity;
    }

    /**
     * Subclasses can override this; the base always returns true.
     */
    public boolean canGoBack() {
        return true;
    }

    public void showView(boolean withAnimation) {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.getRoot().getVisibility() != View.VISIBLE) {
            // Visibility is set first so the show animation plays on a visible view. An already
            // visible root is left as it is and no animation plays.
            viewHolder.getRoot().setVisibility(View.VISIBLE);
            if (getShowAnimation() != null && withAnimation) {
                viewHolder.getRoot().startAnimation(getShowAnimation());
            }
        }
    }

    public Animation getShowAnimation() {
        return null;
    }

    public Animation getHideAnimation() {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void showPanel() {
        showView(true);
    }
}
