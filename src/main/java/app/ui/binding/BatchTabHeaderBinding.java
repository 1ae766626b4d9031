/*
 * Wraps the item_batch_tab_header layout, rooted at a FrameLayout, and exposes three of its child
 * views as final fields. Both inflate overloads end in bind, and bind can also be called alone on
 * a view inflated elsewhere. bind looks up each child by id and builds the holder only when all
 * three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StarsLevelView;

public final class BatchTabHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvAllSelected;

    @NonNull
    public final TextView tvLevelDesc;

    private BatchTabHeaderBinding(@NonNull FrameLayout rootView, @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvAllSelected, @NonNull TextView tvLevelDesc) {
        this.rootView = rootView;
        this.slvHeadStars = slvHeadStars;
        this.tvAllSelected = tvAllSelected;
        this.tvLevelDesc = tvLevelDesc;
    }

    @NonNull
    public static BatchTabHeaderBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so a null result names that view in the
        // exception; for example, if slv_head_stars is found but tv_all_selected is not, i is
        // R.id.tv_all_selected when the throw runs.
        int i = R.id.slv_head_stars;
        StarsLevelView slvHeadStars = (StarsLevelView) view.findViewById(R.id.slv_head_stars);
        if (slvHeadStars != null) {
            i = R.id.tv_all_selected;
            TextView tvAllSelected = (TextView) view.findViewById(R.id.tv_all_selected);
            if (tvAllSelected != null) {
                i = R.id.tv_level_desc;
                TextView tvLevelDesc = (TextView) view.findViewById(R.id.tv_level_desc);
                if (tvLevelDesc != null) {
                    // The cast requires the bound view to be a FrameLayout; any other root type
                    // throws ClassCastException here instead of the missing-view error.
                    return new BatchTabHeaderBinding((FrameLayout) view, slvHeadStars, tvAllSelected, tvLevelDesc);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false inflates the layout with no parent to supply layout
        // params and leaves it unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_batch_tab_header, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
