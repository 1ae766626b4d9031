package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import o0000OOO.OooOOO0_2;

/**
 * Binds activity_room_bg_preview: a background container, an image, a back-to-room row and a video
 * view under a ConstraintLayout root.
 */
public final class RoomBgPreviewBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final ConstraintLayout root;
    @OooO0o0.o0000O0_2
    public final FrameLayout bgContainer;
    @OooO0o0.o0000O0_2
    public final ImageView bgImage;
    @OooO0o0.o0000O0_2
    public final LinearLayout backRoom;
    @OooO0o0.o0000O0_2
    public final ScalableVideoView videoView;
    private RoomBgPreviewBinding(@OooO0o0.o0000O0_2 ConstraintLayout root, @OooO0o0.o0000O0_2 FrameLayout bgContainer, @OooO0o0.o0000O0_2 ImageView bgImage, @OooO0o0.o0000O0_2 LinearLayout backRoom, @OooO0o0.o0000O0_2 ScalableVideoView videoView) {
        this.root = root;
        this.bgContainer = bgContainer;
        this.bgImage = bgImage;
        this.backRoom = backRoom;
        this.videoView = videoView;
    }
    @Override
    @OooO0o0.o0000O0_2
    public ConstraintLayout OooO00o() {
        return root;
    }
    @OooO0o0.o0000O0_2
    public static RoomBgPreviewBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }
    @OooO0o0.o0000O0_2
    public static RoomBgPreviewBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_bg_preview, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    @OooO0o0.o0000O0_2
    public static RoomBgPreviewBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Checked in order: fl_bg_container, iv_room_bg, ll_back_room, video_view. The error names
        // the first one that is absent.
        missingId: {
            id = R.id.fl_bg_container;
            FrameLayout bgContainer = (FrameLayout) rootView.findViewById(id);
            if (bgContainer == null) {
                break missingId;
            }
            id = R.id.iv_room_bg;
            ImageView bgImage = (ImageView) rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }
            id = R.id.ll_back_room;
            // ll_back_room must itself be a LinearLayout, not merely contain one. Any other type
            // throws ClassCastException.
            LinearLayout backRoom = (LinearLayout) rootView.findViewById(id);
            if (backRoom == null) {
                break missingId;
            }
            id = R.id.video_view;
            // The layout must declare ScalableVideoView or a subclass for this cast to succeed.
            ScalableVideoView videoView = (ScalableVideoView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }
            // The root cast requires the androidx ConstraintLayout.
            return new RoomBgPreviewBinding((ConstraintLayout) rootView, bgContainer, bgImage, backRoom, videoView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
