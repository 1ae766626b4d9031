/*
 * Binds the room-inspection layout, a RelativeLayout root holding a FailedView, an
 * EasyRecyclerAndHolderView and a BaseToolBar, into one object with public final references.
 * inflate loads the layout and delegates to bind. bind checks the three children in the order
 * failed view, recycler, toolbar and throws on the first absent one. After construction nothing
 * reassigns the fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class RoomInspectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FailedView failedView;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final BaseToolBar toolbar;
    private RoomInspectionBinding(@NonNull RelativeLayout root, @NonNull FailedView failedView, @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static RoomInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_inspection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomInspectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below, while
        // id still holds the ID that was searched last.
        missingId: {
            id = R.id.failed_view;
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
            return new RoomInspectionBinding((RelativeLayout) rootView, failedView, recyclerView, toolbar);
        }

        // getResourceName yields a package:type/entry string, so a missing toolbar is reported
        // with a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
