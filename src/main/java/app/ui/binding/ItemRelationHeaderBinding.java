/*
 * Inflates the item_relation_header layout and keeps typed references to its FrameLayout root and
 * three required children: an ImageView, a LinearLayout and a TextView. Both inflate overloads end
 * in bind. bind looks up each child by ID and stops at the first one missing, so an instance is
 * built only when every public field can be filled with a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemRelationHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ItemRelationHeaderBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView ivIcon,
                                      @NonNull LinearLayout llContainer,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, but attachToRoot is
        // always false, so the inflater returns the layout's own root instead of the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_relation_header, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelationHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block to the error path. id always holds the
        // ID being tried, so the error names the first missing view in the order icon, container,
        // title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemRelationHeaderBinding((FrameLayout) rootView, ivIcon, llContainer,
                tvTitle);
        }
        // Turns the numeric ID into its resource name for a readable message. For example, a
        // missing tv_title gives a message ending in that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
