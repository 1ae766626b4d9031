/*
 * Wraps the room-background-preview layout: a ConstraintLayout root with a background FrameLayout,
 * an image, a LinearLayout and a ScalableVideoView. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order and calls the private constructor only after all are
 * found, so a returned binding never holds a null view. The single-argument inflate passes a null
 * parent and does not attach, so the root gets no parent layout params.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import androidx.viewbinding.ViewBinding;

public final class RoomBgPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FrameLayout bgContainer;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final LinearLayout backRoom;
    @NonNull
    public final ScalableVideoView videoView;
    private RoomBgPreviewBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bgContainer, @NonNull ImageView bgImage, @NonNull LinearLayout backRoom, @NonNull ScalableVideoView videoView) {
        this.root = root;
        this.bgContainer = bgContainer;
        this.bgImage = bgImage;
        this.backRoom = backRoom;
        this.videoView = videoView;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static RoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the layout root; attaching to the parent
        // happens on the next lines instead.
        View root = inflater.inflate(R.layout.activity_room_bg_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomBgPreviewBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // id is updated before each lookup, so after a break it names the view that failed. For
        // example, if bgContainer and bgImage resolve but ll_back_room does not, the message ends
        // in the name of R.id.ll_back_room and videoView is never searched.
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
            LinearLayout backRoom = (LinearLayout) rootView.findViewById(id);
            if (backRoom == null) {
                break missingId;
            }
            id = R.id.video_view;
            ScalableVideoView videoView = (ScalableVideoView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new RoomBgPreviewBinding((ConstraintLayout) rootView, bgContainer, bgImage, backRoom, videoView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
