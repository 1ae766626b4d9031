/*
 * Turns the slice_room_user_join layout into an object holding typed references to a CarPlayView,
 * a text container, a PAGView, a RelativeLayout and a UserNameView. inflate builds the tree, can
 * add it to a parent, and calls bind. bind looks up the five children in a fixed order and either
 * returns the holder or throws with the first missing id's resource name. The root FrameLayout is
 * kept both privately for getRoot and in the public rootView field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.shop.view.CarPlayView;
import com.telvavan.yindui.userCenter.view.UserNameView;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class RoomUserJoinBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * bind passes the same FrameLayout as both root and rootView.
     */
    private RoomUserJoinBinding(@NonNull FrameLayout root, @NonNull CarPlayView carPlayView, @NonNull LinearLayout llTextContainer, @NonNull PAGView pagViewTrack, @NonNull RelativeLayout rlTrackContainer, @NonNull FrameLayout rootView, @NonNull UserNameView tvUserName) {
        this.root = root;
        this.carPlayView = carPlayView;
        this.llTextContainer = llTextContainer;
        this.pagViewTrack = pagViewTrack;
        this.rlTrackContainer = rlTrackContainer;
        this.rootView = rootView;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static RoomUserJoinBinding bind(@NonNull View rootView) {
        // id tracks each lookup in turn: car_play_view, ll_text_container, pag_view_track,
        // rl_track_container, tv_user_name. It therefore holds the first id that came back null.
        int id = R.id.car_play_view;
        CarPlayView carPlayView = (CarPlayView) rootView.findViewById(R.id.car_play_view);
        if (carPlayView != null) {
            id = R.id.ll_text_container;
            LinearLayout llTextContainer = (LinearLayout) rootView.findViewById(R.id.ll_text_container);
            if (llTextContainer != null) {
                id = R.id.pag_view_track;
                PAGView pagViewTrack = (PAGView) rootView.findViewById(R.id.pag_view_track);
                if (pagViewTrack != null) {
                    id = R.id.rl_track_container;
                    RelativeLayout rlTrackContainer = (RelativeLayout) rootView.findViewById(R.id.rl_track_container);
                    if (rlTrackContainer != null) {
                        // The cast runs only after the first four lookups succeed but before
                        // tv_user_name is checked. If one of those four is missing, the
                        // missing-view error is reported; if they are all present and the root is
                        // not a FrameLayout, ClassCastException is thrown before the last lookup.
                        FrameLayout rootView_ = (FrameLayout) rootView;
                        id = R.id.tv_user_name;
                        UserNameView tvUserName = (UserNameView) rootView.findViewById(R.id.tv_user_name);
                        if (tvUserName != null) {
                            // Reached only when all five lookups succeed; rootView_ fills both
                            // root slots.
                            return new RoomUserJoinBinding(rootView_, carPlayView, llTextContainer, pagViewTrack, rlTrackContainer, rootView_, tvUserName);
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. If attachToParent
        // is true, parent must be non-null, and the root is added before bind checks its children.
        View root = inflater.inflate(R.layout.slice_room_user_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public final CarPlayView carPlayView;

    @NonNull
    public final LinearLayout llTextContainer;

    @NonNull
    public final PAGView pagViewTrack;

    @NonNull
    public final RelativeLayout rlTrackContainer;

    /**
     * Same instance that getRoot() returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final UserNameView tvUserName;
}
