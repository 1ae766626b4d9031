/*
 * Binds the slice_room_func_menu layout: a FrameLayout root holding a FrameLayout container and a
 * RecyclerView. The inflate overloads create the layout and pass it to bind, which finds the two
 * children by ID, casts the root, and throws naming the first missing child. The root is stored
 * twice, as the private root behind getRoot and as the public rootFrame, so both refer to the same
 * view.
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

import androidx.viewbinding.ViewBinding;

public final class SliceRoomFuncMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout menuContainer;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView recyclerView;

    private SliceRoomFuncMenuBinding(@NonNull FrameLayout root, @NonNull FrameLayout menuContainer,
                                     @NonNull FrameLayout rootFrame, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.menuContainer = menuContainer;
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SliceRoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_func_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomFuncMenuBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.fl_room_menu_container;
        // Looked up first, so if it is absent the message names fl_room_menu_container and
        // recycler_view is never checked.
        FrameLayout menuContainer = rootView.findViewById(R.id.fl_room_menu_container);
        if (menuContainer != null) {
            // The cast needs no lookup and leaves id unchanged; it runs after the container is
            // found, so a root that is not a FrameLayout throws ClassCastException before
            // recycler_view is searched.
            FrameLayout rootFrame = (FrameLayout) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The root view also serves as its own frame field
                return new SliceRoomFuncMenuBinding(rootFrame, menuContainer, rootFrame,
                        recyclerView);
            }
        }
        // Only a failed lookup reaches this point, since the single success path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
