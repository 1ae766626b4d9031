package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the root and three children of activity_room_inspection. Every field is set once by bind
 * and never reassigned.
 */
public final class RoomInspectionBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final RelativeLayout root;
    @OooO0o0.o0000O0_2
    public final FailedView failedView;
    @OooO0o0.o0000O0_2
    public final EasyRecyclerAndHolderView recyclerView;
    @OooO0o0.o0000O0_2
    public final BaseToolBar toolbar;
    private RoomInspectionBinding(@OooO0o0.o0000O0_2 RelativeLayout root, @OooO0o0.o0000O0_2 FailedView failedView, @OooO0o0.o0000O0_2 EasyRecyclerAndHolderView recyclerView, @OooO0o0.o0000O0_2 BaseToolBar toolbar) {
        this.root = root;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        // Returns the same view that was passed to bind, cast to RelativeLayout.
        return root;
    }
    @OooO0o0.o0000O0_2
    public static RoomInspectionBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @OooO0o0.o0000O0_2
    public static RoomInspectionBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached. Only the addView below attaches the root, so it is added
        // at most once.
        View root = inflater.inflate(R.layout.activity_room_inspection, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }
    @OooO0o0.o0000O0_2
    public static RoomInspectionBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Lookups run in field order. A break leaves id holding the first missing ID, so only that
        // one is reported.
        missingId: {
            id = R.id.failed_view;
            // A view of another type under this ID throws ClassCastException here, before the null
            // check.
            FailedView failedView = (FailedView) rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException unless the layout root is a RelativeLayout.
            return new RoomInspectionBinding((RelativeLayout) rootView, failedView, recyclerView, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
