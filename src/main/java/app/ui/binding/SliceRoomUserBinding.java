/*
 * Binds the room user list layout, whose FrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout, to typed references. The inflate overloads inflate that layout and pass the
 * root to bind. bind casts the root, looks up the two children by id, and throws, naming the first
 * one that is absent. The root appears both as the private rootView behind getRoot and as the
 * public rootLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private SliceRoomUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root that has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root, which bind expects, and not
        // the parent.
        View root = inflater.inflate(R.layout.slice_room_user, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomUserBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message when it is missing
        int id;
        missingId: {
            // The root is cast before any id is assigned; id is read only after a break, and every
            // break follows an assignment, so id is always set when the throw runs.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The R.id field follows the resource name exactly, so renaming refreshLayout in the
            // layout requires changing this line too.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when both children were found; rootLayout fills both the root and the
            // public field.
            return new SliceRoomUserBinding(rootLayout, rootLayout, recyclerView,
                    refreshLayout);
        }
        // If recycler_view is missing, id still equals R.id.recycler_view here and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
