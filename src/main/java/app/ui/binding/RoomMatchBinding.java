/*
 * Collects the views of the room-match layout under a FrameLayout root: two SVGAImageView fields
 * and three TextView fields for cancel, description and title. inflate ends in bind, which
 * searches the five IDs in the order iv_pic, iv_svga, tv_cancel, tv_desc, tv_title. It constructs
 * the binding only when all five are found. The fields are final and public, so callers read them
 * directly after binding.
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
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class RoomMatchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * picView and svgaView are both SVGAImageView. If the view under iv_pic is of another class,
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView picView;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;
    private RoomMatchBinding(@NonNull FrameLayout root, @NonNull SVGAImageView picView, @NonNull SVGAImageView svgaView, @NonNull TextView cancelView, @NonNull TextView descView, @NonNull TextView titleView) {
        this.root = root;
        this.picView = picView;
        this.svgaView = svgaView;
        this.cancelView = cancelView;
        this.descView = descView;
        this.titleView = titleView;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    @NonNull
    public static RoomMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to inflate only for layout params. Attaching is left to the check
        // below, so the returned binding's root is the inflated FrameLayout.
        View root = inflater.inflate(R.layout.activity_room_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomMatchBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Example: if only tv_desc is missing, the first three lookups succeed, id becomes
        // R.id.tv_desc, the break skips tv_title, and the exception message ends in id/tv_desc.
        missingId: {
            id = R.id.iv_pic;
            SVGAImageView picView = (SVGAImageView) rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }
            id = R.id.iv_svga;
            SVGAImageView svgaView = (SVGAImageView) rootView.findViewById(id);
            if (svgaView == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelView = (TextView) rootView.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView descView = (TextView) rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            return new RoomMatchBinding((FrameLayout) rootView, picView, svgaView, cancelView, descView, titleView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
