/*
 * Holds direct references to three required child views of a FrameLayout-rooted layout: a
 * FailedView, a RecyclerView and a SmartRefreshLayout. Both inflate overloads load
 * fragment_bill_dealings and pass the new root to bind. bind resolves each child by id and builds
 * the holder only when all three exist. The fields are final and set once in the private
 * constructor, so callers read views from the returned object instead of calling findViewById
 * again.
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
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class BillDealingsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private BillDealingsFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FailedView failedView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDealingsFragmentBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. Its result is cast to the declared
        // type on assignment, so a view with this id but of another class throws
        // ClassCastException here instead of taking the null path.
        FailedView failedView = rootView.findViewById(R.id.failed_view);
        if (failedView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.failed_view);
            // Lookups run in field order and the first miss ends the method. If failed_view and
            // recycler_view are both absent, only failed_view appears in the message, resolved to
            // its full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        if (refreshLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.refreshLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself must be a FrameLayout, or this cast fails after all children were found.
        return new BillDealingsFragmentBinding((FrameLayout) rootView, failedView, recyclerView,
                refreshLayout);
    }

    @NonNull
    public static BillDealingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillDealingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while inflating with false lets the parent supply layout params for
        // the root. Attaching is done by hand afterwards, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_bill_dealings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
