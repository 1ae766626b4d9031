/*
 * Binds the room menu slice layout, whose root FrameLayout is exposed twice, as the private
 * rootView behind getRoot and as the public menuRootView, alongside a container FrameLayout and a
 * RecyclerView. inflate creates R.layout.slice_room_menu, attaches it only on request and passes
 * the root to bind, which requires both children and throws naming the first missing id.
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

public final class RoomMenuSliceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout menuContainer;

    /**
     * Always the same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final FrameLayout menuRootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout rootView;

    private RoomMenuSliceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuContainer, @NonNull FrameLayout menuRootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.menuContainer = menuContainer;
        this.menuRootView = menuRootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RoomMenuSliceBinding bind(@NonNull View view) {
        // i follows the current lookup, so if the container is found but recycler_view is not, the
        // message names recycler_view.
        int i = R.id.fl_room_menu_container;
        FrameLayout menuContainer = (FrameLayout) view.findViewById(R.id.fl_room_menu_container);
        if (menuContainer != null) {
            // The root cast sits between the lookups, so a root that is not a FrameLayout fails
            // with ClassCastException only once fl_room_menu_container has been found.
            FrameLayout rootView = (FrameLayout) view;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                return new RoomMenuSliceBinding(rootView, menuContainer, rootView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomMenuSliceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomMenuSliceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attachment depends on attachToParent, and
        // attachToParent true with a null parent throws.
        View root = layoutInflater.inflate(R.layout.slice_room_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
