package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import viewbinding.ViewBinding;

/**
 * Holds one rank item's views. Every field is non-null after bind, and the root must be a
 * LinearLayout.
 */
public final class RoomRankItemBinding implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout root;

    private RoomRankItemBinding(@Annotations.NonNull LinearLayout root, @Annotations.NonNull FrameLayout flHead, @Annotations.NonNull ImageView ivCrown, @Annotations.NonNull OvalImageView ivHead) {
        this.root = root;
        this.flHead = flHead;
        this.ivCrown = ivCrown;
        this.ivHead = ivHead;
    }

    @Annotations.NonNull
    public static RoomRankItemBinding bind(@Annotations.NonNull View rootView) {
        // id tracks the view being checked, so a failure names the first missing one, in the order
        // fl_head, crown, head.
        int id = R.id.id_fl_head;
        FrameLayout flHead = (FrameLayout) rootView.findViewById(R.id.id_fl_head);
        if (flHead != null) {
            id = R.id.id_iv_crown;
            ImageView ivCrown = (ImageView) rootView.findViewById(R.id.id_iv_crown);
            if (ivCrown != null) {
                id = R.id.id_iv_head;
                OvalImageView ivHead = (OvalImageView) rootView.findViewById(R.id.id_iv_head);
                if (ivHead != null) {
                    // Casting the root without a check throws ClassCastException if it is not a
                    // LinearLayout.
                    return new RoomRankItemBinding((LinearLayout) rootView, flHead, ivCrown, ivHead);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Annotations.NonNull
    public static RoomRankItemBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static RoomRankItemBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root, not the parent, is returned for bind. A null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.item_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public final FrameLayout flHead;

    @Annotations.NonNull
    public final ImageView ivCrown;

    @Annotations.NonNull
    public final OvalImageView ivHead;
}
