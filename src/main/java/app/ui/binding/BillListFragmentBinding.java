/*
 * Gives typed access to the FailedView, RecyclerView and SmartRefreshLayout inside the
 * fragment_bill_list layout, whose root must be a FrameLayout. inflate creates the hierarchy and
 * delegates to bind. bind finds each child by id, fails fast on the first one absent, and only
 * then calls the private constructor that stores all four views once.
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

public final class BillListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private BillListFragmentBinding(@NonNull FrameLayout rootView,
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
    public static BillListFragmentBinding bind(@NonNull View rootView) {
        // The three checks run in a fixed order. A layout missing only refreshLayout passes the
        // first two and fails on the third, naming refreshLayout in the NullPointerException.
        FailedView failedView = rootView.findViewById(R.id.failed_view);
        if (failedView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.failed_view);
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

        // Casting the root to FrameLayout requires the layout's top element to be that class; a
        // different root type throws ClassCastException.
        return new BillListFragmentBinding((FrameLayout) rootView, failedView, recyclerView,
                refreshLayout);
    }

    @NonNull
    public static BillListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView below does it, and addView would
        // throw on a null parent if attachToParent were true.
        View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
