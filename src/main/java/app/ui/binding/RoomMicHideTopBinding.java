/*
 * Binds a top bar whose FrameLayout root holds a close ImageView and a finish TextView, and also
 * exposes that root as contentLayout. Both inflate overloads build the tree and delegate to bind.
 * bind resolves the two children by ID and throws, naming the first missing one, if either lookup
 * returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class RoomMicHideTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * This field refers to the same FrameLayout object that getRoot returns, not to a separate child
   * view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView finishView;

  private RoomMicHideTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeView, @NonNull FrameLayout contentLayout,
      @NonNull TextView finishView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.finishView = finishView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.slice_room_mic_hide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicHideTopBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // No lookup happens for the content layout, because the root itself is cast, so it can never
      // be reported as missing. A root that is not a FrameLayout throws a ClassCastException here,
      // before tv_finish is even checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.tv_finish;
      TextView finishView = rootView.findViewById(id);
      if (finishView == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same object, so both fields end up pointing
      // at the root.
      return new RoomMicHideTopBinding((FrameLayout) rootView, closeView, contentLayout,
          finishView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
