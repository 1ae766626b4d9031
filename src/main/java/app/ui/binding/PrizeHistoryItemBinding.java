/*
 * Holds typed references to an icon ImageView and two TextViews in the item_prizehistory_container
 * layout, whose root must be a RelativeLayout. Both inflate overloads build the tree and call
 * bind. bind looks the three views up by ID in order and stops at the first one that is absent,
 * throwing a NullPointerException with its resource name.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class PrizeHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    private PrizeHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
                                    @NonNull TextView nameView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrizeHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent is used only for layout params here; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.item_prizehistory_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree with these IDs. The cast of rootView to RelativeLayout
     * happens only after all three lookups succeed, so a root of another type fails with
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static PrizeHistoryItemBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.iv_item_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            return new PrizeHistoryItemBinding((RelativeLayout) rootView, iconView, nameView, timeView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
