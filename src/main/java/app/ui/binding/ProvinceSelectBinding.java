/*
 * Binds the fragment_province_select layout: a FrameLayout root holding a RecyclerView and a
 * WaveSideBar, both required. inflate creates the tree and routes it to bind. bind resolves the
 * two children by id and builds the binding, or throws a NullPointerException naming whichever id
 * is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class ProvinceSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WaveSideBar sideBar;

    private ProvinceSelectBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull WaveSideBar sideBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching happens in the explicit addView below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_province_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProvinceSelectBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // recycler_view is checked before side_bar, so if both are absent only recycler_view is
        // named in the error.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a FrameLayout.
            return new ProvinceSelectBinding((FrameLayout) rootView, recyclerView, sideBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
