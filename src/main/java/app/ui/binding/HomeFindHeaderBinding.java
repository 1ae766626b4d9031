/*
 * Binds item_home_find_header, a LinearLayout root with the TextView sortType, the ImageViews
 * ivClear and ivFilter, the nested LinearLayout llContainer and the TextView tvMessageType.
 * inflate builds the root and passes it to bind. bind finds each child and either hands them to
 * the private constructor or throws, naming the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class HomeFindHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Found under the ID id_sort_type even though the field is named sortType; bind keeps it in
     * the local idSortType and stores it here.
     */
    @NonNull
    public final TextView sortType;

    @NonNull
    public final TextView tvMessageType;

    /**
     * The parameters are in a different order from the field declarations, with sortType first;
     * bind passes idSortType first to match.
     */
    private HomeFindHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView sortType, @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull LinearLayout llContainer, @NonNull TextView tvMessageType) {
        this.rootView = rootView;
        this.sortType = sortType;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.llContainer = llContainer;
        this.tvMessageType = tvMessageType;
    }

    @Override
    @NonNull()
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull()
    public static HomeFindHeaderBinding inflate(@NonNull() LayoutInflater inflater) {
        return HomeFindHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static HomeFindHeaderBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. When attachToParent is true, parent must be non-null
        // before addView is called.
        View root = inflater.inflate(R.layout.item_home_find_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return HomeFindHeaderBinding.bind(root);
    }

    @NonNull()
    public static HomeFindHeaderBinding bind(@NonNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // If, say, ll_container is absent, id holds ll_container when the break runs, and
        // tv_message_type is never looked up.
        missingId: {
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

            // The cast to LinearLayout throws ClassCastException if the layout root is another
            // class, even when all five children were found.
            return new HomeFindHeaderBinding((LinearLayout) rootView, idSortType, ivClear, ivFilter,
                    llContainer, tvMessageType);
        }
        // Turns the failing numeric ID into its resource name, so the exception names the view
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
