/*
 * Wraps the sort header row layout so callers get its root FrameLayout, sort icon and sort-type
 * label as typed fields. An inflate overload inflates the layout and passes the root to bind, or
 * callers run bind on a view already inflated from it. bind checks each required child before
 * building the immutable holder.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * 帐单排序item
 */
public final class BillDealingsHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSortIcon;

    @NonNull
    public final TextView tvSortType;

    private BillDealingsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSortIcon, @NonNull TextView tvSortType) {
        this.rootView = rootView;
        this.ivSortIcon = ivSortIcon;
        this.tvSortType = tvSortType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root instead of the parent,
        // while the parent still supplies layout params; attaching afterwards keeps bind working
        // on the row root, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_bill_dealings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillDealingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before checking for null, so a break leaves id naming the missing
        // view. For example, without tv_sort_type the message names that id.
        missingId:
        {
            id = R.id.iv_sort_icon;
            ImageView ivSortIcon = rootView.findViewById(id);
            if (ivSortIcon == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = rootView.findViewById(id);
            if (tvSortType == null) {
                break missingId;
            }

            return new BillDealingsHeaderBinding((FrameLayout) rootView, ivSortIcon, tvSortType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
