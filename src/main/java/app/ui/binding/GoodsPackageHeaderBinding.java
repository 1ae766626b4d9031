/*
 * Binds item_goods_package_header, a FrameLayout root with a StarsLevelView, two TextViews and a
 * plain View, vMarker. Either inflate overload produces the root and passes it to bind. bind looks
 * up the four children and either returns a binding holding them or throws, so a returned binding
 * never has a missing field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StarsLevelView;

import androidx.viewbinding.ViewBinding;

public final class GoodsPackageHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvBatchDecomposition;

    @NonNull
    public final TextView tvLevelDesc;

    /**
     * Typed as a plain View, so a view of any class with the v_marker ID is accepted without a
     * cast failure.
     */
    @NonNull
    public final View vMarker;

    private GoodsPackageHeaderBinding(@NonNull FrameLayout rootView, @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvBatchDecomposition, @NonNull TextView tvLevelDesc, @NonNull View vMarker) {
        this.rootView = rootView;
        this.slvHeadStars = slvHeadStars;
        this.tvBatchDecomposition = tvBatchDecomposition;
        this.tvLevelDesc = tvLevelDesc;
        this.vMarker = vMarker;
    }

    @Override
    @NonNull()
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull()
    public static GoodsPackageHeaderBinding inflate(@NonNull() LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied until the caller adds it to one.
        return GoodsPackageHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static GoodsPackageHeaderBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_package_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GoodsPackageHeaderBinding.bind(root);
    }

    @NonNull()
    public static GoodsPackageHeaderBinding bind(@NonNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = rootView.findViewById(id);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_batch_decomposition;
            TextView tvBatchDecomposition = rootView.findViewById(id);
            if (tvBatchDecomposition == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = rootView.findViewById(id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            // This last lookup skips the early assignment and sets id only when v_marker is
            // missing. That keeps the error naming v_marker rather than tv_level_desc.
            View vMarker = rootView.findViewById(R.id.v_marker);
            if (vMarker == null) {
                id = R.id.v_marker;
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a FrameLayout.
            return new GoodsPackageHeaderBinding((FrameLayout) rootView, slvHeadStars,
                    tvBatchDecomposition, tvLevelDesc, vMarker);
        }
        // id here is the ID of the view that was null, turned into its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
