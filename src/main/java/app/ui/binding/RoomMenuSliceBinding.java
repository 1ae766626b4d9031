package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * menuRootView and the private root are the same FrameLayout instance, so a change made through
 * one shows through the other.
 */
public final class RoomMenuSliceBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final FrameLayout menuContainer;

    @OooO0o0.o0000O0_2
    public final FrameLayout menuRootView;

    @OooO0o0.o0000O0_2
    public final RecyclerView recyclerView;

    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    private RoomMenuSliceBinding(@OooO0o0.o0000O0_2 FrameLayout frameLayout, @OooO0o0.o0000O0_2 FrameLayout frameLayout2, @OooO0o0.o0000O0_2 FrameLayout frameLayout3, @OooO0o0.o0000O0_2 RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.menuContainer = frameLayout2;
        this.menuRootView = frameLayout3;
        this.recyclerView = recyclerView;
    }

    @OooO0o0.o0000O0_2
    public static RoomMenuSliceBinding bind(@OooO0o0.o0000O0_2 View view) {
        int i = R.id.fl_room_menu_container;
        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.fl_room_menu_container);
        if (frameLayout2 != null) {
            // The root is cast only after the container is found. A missing fl_room_menu_container
            // is therefore reported even when the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The root is passed twice, once as the root and once as menuRootView.
                return new RoomMenuSliceBinding(frameLayout, frameLayout2, frameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @OooO0o0.o0000O0_2
    public static RoomMenuSliceBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static RoomMenuSliceBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. Attachment depends on z, and z true with a null
        // parent throws.
        View inflate = layoutInflater.inflate(R.layout.slice_room_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return this.rootView;
    }
}
