package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import base.LayoutBinding;

/**
 * Binds R.layout.item_home_find_header. All five child views are required, so the fields are never
 * null after bind succeeds.
 */
public final class HomeFindHeaderBinding implements LayoutBinding {
    @Annotations.NeverNull
    private final LinearLayout rootView;

    @Annotations.NeverNull
    public final ImageView ivClear;

    @Annotations.NeverNull
    public final ImageView ivFilter;

    @Annotations.NeverNull
    public final LinearLayout llContainer;

    @Annotations.NeverNull
    public final TextView sortType;

    @Annotations.NeverNull
    public final TextView tvMessageType;

    /**
     * Parameter order differs from field declaration order, with sortType right after the root.
     * bind passes its arguments in this same order, so both must change together.
     */
    private HomeFindHeaderBinding(@Annotations.NeverNull LinearLayout rootView, @Annotations.NeverNull TextView sortType, @Annotations.NeverNull ImageView ivClear, @Annotations.NeverNull ImageView ivFilter, @Annotations.NeverNull LinearLayout llContainer, @Annotations.NeverNull TextView tvMessageType) {
        this.rootView = rootView;
        this.sortType = sortType;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.llContainer = llContainer;
        this.tvMessageType = tvMessageType;
    }

    @Override
    @Annotations.NeverNull()
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NeverNull()
    public static HomeFindHeaderBinding inflate(@Annotations.NeverNull() LayoutInflater inflater) {
        return HomeFindHeaderBinding.inflate(inflater, null, false);
    }

    @Annotations.NeverNull()
    public static HomeFindHeaderBinding inflate(@Annotations.NeverNull() LayoutInflater inflater,
            @Annotations.MaybeNull() ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. With attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_home_find_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return HomeFindHeaderBinding.bind(root);
    }

    @Annotations.NeverNull()
    public static HomeFindHeaderBinding bind(@Annotations.NeverNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The sortType field is filled from the view with id id_sort_type; its local name
            // follows the id, not the field.
            id = R.id.id_sort_type;
            TextView idSortType = rootView.findViewById(id);
            if (idSortType == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_message_type;
            TextView tvMessageType = rootView.findViewById(id);
            if (tvMessageType == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout. Arguments follow
            // the constructor's parameter order, not the field order.
            return new HomeFindHeaderBinding((LinearLayout) rootView, idSortType, ivClear, ivFilter,
                    llContainer, tvMessageType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
