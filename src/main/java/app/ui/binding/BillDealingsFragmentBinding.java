package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.views.FailedView;

import o0000OOO.OooOOO0_2;

/**
 * Same fields and lookups as the bill list binding, but for fragment_bill_dealings. This layout
 * must also contain failed_view, recycler_view and refreshLayout.
 */
public final class BillDealingsFragmentBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final FailedView failedView;

    @OooO0o0.o0000O0_2
    public final RecyclerView recyclerView;

    @OooO0o0.o0000O0_2
    public final SmartRefreshLayout refreshLayout;

    private BillDealingsFragmentBinding(@OooO0o0.o0000O0_2 FrameLayout rootView,
            @OooO0o0.o0000O0_2 FailedView failedView,
            @OooO0o0.o0000O0_2 RecyclerView recyclerView,
            @OooO0o0.o0000O0_2 SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static BillDealingsFragmentBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // findViewById searches the root and all its descendants. The first absent id in this
        // order is the one reported.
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

        // Reached only when all three children exist. A root of any type other than FrameLayout
        // throws ClassCastException here.
        return new BillDealingsFragmentBinding((FrameLayout) rootView, failedView, recyclerView,
                refreshLayout);
    }

    @OooO0o0.o0000O0_2
    public static BillDealingsFragmentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static BillDealingsFragmentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root matching layout params. The
        // explicit addView below then requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bill_dealings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
