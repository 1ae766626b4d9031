/*
 * Turns the item_room_rank layout into an object holding typed references to a FrameLayout, an
 * ImageView and an OvalImageView. inflate builds the tree, can add it to a parent, and calls bind.
 * bind resolves the three children by id and either returns the holder or throws with the first
 * missing id's resource name. The root LinearLayout is exposed only through getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class RoomRankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private RoomRankItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout flHead, @NonNull ImageView ivCrown, @NonNull OvalImageView ivHead) {
        this.root = root;
        this.flHead = flHead;
        this.ivCrown = ivCrown;
        this.ivHead = ivHead;
    }

    @NonNull
    public static RoomRankItemBinding bind(@NonNull View rootView) {
        // The ids carry an id_ prefix in the resources while the fields drop it. Lookups run in
        // the order id_fl_head, id_iv_crown, id_iv_head, and id records the one currently being
        // resolved.
        int id = R.id.id_fl_head;
        FrameLayout flHead = (FrameLayout) rootView.findViewById(R.id.id_fl_head);
        if (flHead != null) {
            id = R.id.id_iv_crown;
            ImageView ivCrown = (ImageView) rootView.findViewById(R.id.id_iv_crown);
            if (ivCrown != null) {
                id = R.id.id_iv_head;
                OvalImageView ivHead = (OvalImageView) rootView.findViewById(R.id.id_iv_head);
                if (ivHead != null) {
                    // The root is cast only after all three lookups succeed, so a root that is not
                    // a LinearLayout fails here rather than earlier.
                    return new RoomRankItemBinding((LinearLayout) rootView, flHead, ivCrown, ivHead);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static RoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching; when requested it is added afterwards, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.item_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final OvalImageView ivHead;
}
