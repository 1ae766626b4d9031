/*
 * Holds typed references to the children of the activity_global_notify_high layout: a FailedView,
 * a RecyclerView, a SmartRefreshLayout and a toolbar under a FrameLayout root. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each child once and stops at
 * the first one it cannot find. Callers then use the public final fields instead of searching the
 * tree again.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class GlobalNotifyHighBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    private GlobalNotifyHighBinding(@NonNull FrameLayout rootView,
            @NonNull FailedView failedView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object bind cast from the inflated view, so this is the view a caller
        // adds to a window or a parent.
        return rootView;
    }

    @NonNull
    public static GlobalNotifyHighBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a detached tree whose root gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifyHighBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. The parent is still
        // passed so the root's layout params come from it. Attaching is left to addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_global_notify_high, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalNotifyHighBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all four lookups have passed.
            return new GlobalNotifyHighBinding((FrameLayout) rootView, failedView, recyclerView,
                    refreshLayout, toolbar);
        }
        // id still holds the value set just before the break. For example, if failed_view and
        // recycler_view are found but refreshLayout is not, the reported name is refreshLayout's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
