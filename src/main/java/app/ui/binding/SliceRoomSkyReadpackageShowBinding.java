/*
 * Binds the slice_room_sky_readpackage_show layout, whose RelativeLayout root contains one
 * EasyRecyclerAndHolderView. The inflate overloads create the layout and pass it to bind, which
 * casts the root, finds the list by ID, and throws naming the ID if it is absent. The root is kept
 * both as the private root behind getRoot and as the public container, so the two fields hold the
 * same view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomSkyReadpackageShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    private SliceRoomSkyReadpackageShowBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                                               @NonNull EasyRecyclerAndHolderView recyclerView) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_sky_readpackage_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding bind(@NonNull View rootView) {
        // Unlike the lookups, this cast runs first, so a root that is not a RelativeLayout fails
        // with ClassCastException before the list is searched.
        RelativeLayout container = (RelativeLayout) rootView;

        int id = R.id.recycler_view;
        EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.recycler_view);
        // With a single required child there is no nesting; this one check decides between
        // throwing and building the object.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container is passed for both root and container, so getRoot() and container return the
        // same object.
        return new SliceRoomSkyReadpackageShowBinding(container, container,
                recyclerView);
    }
}
