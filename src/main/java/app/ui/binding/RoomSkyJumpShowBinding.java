/*
 * Holds typed references to the views of the slice_room_sky_jump_show layout: a FrameLayout root,
 * a plain View, an ImageView, a NiceImageView and a FontTextView. inflate builds the tree and
 * passes it to bind, which finds the four children by ID, checks each one and calls the private
 * constructor. The frameLayout field is the root itself, obtained by a cast, so it and getRoot
 * return the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class RoomSkyJumpShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Typed only as View, so callers get no subclass methods from it without a cast.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final NiceImageView picView;

    @NonNull
    public final FontTextView nameView;

    private RoomSkyJumpShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
                                   @NonNull View maskView, @NonNull ImageView backgroundView,
                                   @NonNull NiceImageView picView, @NonNull FontTextView nameView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.maskView = maskView;
        this.backgroundView = backgroundView;
        this.picView = picView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_sky_jump_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomSkyJumpShowBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException here
            // even when every child exists.
            FrameLayout frameLayout1 = (FrameLayout) rootView;

            id = R.id.id_v_mask;
            View maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.iv_bg_background;
            ImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            NiceImageView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            // tv_name is also looked up in SkyReadPackageBinding. findViewById returns a match
            // only from within this rootView's own subtree, so the two bindings do not interfere.
            id = R.id.tv_name;
            // The generic findViewById infers FontTextView from the assignment. A view with this
            // ID but of another class throws ClassCastException rather than being treated as
            // missing.
            FontTextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            return new RoomSkyJumpShowBinding((FrameLayout) rootView, frameLayout1, maskView, backgroundView,
                    picView, nameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
