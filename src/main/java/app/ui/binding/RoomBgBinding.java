/*
 * Wraps an inflated room background layout so callers reach its image, video and mask views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * from the layout and hands its root to bind, which finds each required child once and stores it
 * in a final field through the private constructor. bind can also be called alone on a view
 * inflated elsewhere. The root must be a FrameLayout, and it doubles as the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import androidx.viewbinding.ViewBinding;

public final class RoomBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView roomBg;

  @NonNull
  public final ScalableVideoView videoView;

  @NonNull
  public final View viewRoomBgMask;

  private RoomBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView roomBg, @NonNull ScalableVideoView videoView,
      @NonNull View viewRoomBgMask) {
    this.rootView = rootView;
    this.container = container;
    this.roomBg = roomBg;
    this.videoView = videoView;
    this.viewRoomBgMask = viewRoomBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view; attaching is then done separately when requested.
    View root = inflater.inflate(R.layout.slice_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBgBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so that the missing view's id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view report.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_room_bg;
      ImageView roomBg = rootView.findViewById(id);
      if (roomBg == null) {
        break missingId;
      }

      id = R.id.video_view;
      ScalableVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_room_bg_mask;
      View viewRoomBgMask = rootView.findViewById(id);
      if (viewRoomBgMask == null) {
        break missingId;
      }

      return new RoomBgBinding((FrameLayout) rootView, container, roomBg, videoView,
          viewRoomBgMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
