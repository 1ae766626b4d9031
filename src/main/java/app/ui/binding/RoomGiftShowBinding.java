/*
 * Binds a layout with a frame root into fields for a gift display view and a level animation view.
 * It uses the same inflate-then-bind path: bind looks up each required child by id and throws,
 * naming the first one absent. The root is exposed twice, through getRoot and through
 * giftContainer.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.gift.view.GiftShowView;
import com.telvavan.yindui.level.view.RoomLevelAnimView;

import androidx.viewbinding.ViewBinding;

public final class RoomGiftShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final RoomLevelAnimView roomLevelAnimView;

  private RoomGiftShowBinding(@NonNull FrameLayout rootView,
      @NonNull GiftShowView giftShowView,
      @NonNull FrameLayout giftContainer,
      @NonNull RoomLevelAnimView roomLevelAnimView) {
    this.rootView = rootView;
    this.giftShowView = giftShowView;
    this.giftContainer = giftContainer;
    this.roomLevelAnimView = roomLevelAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gif_show_view;
      GiftShowView giftShowView = rootView.findViewById(id);
      if (giftShowView == null) {
        break missingId;
      }

      // This is not a lookup: the container is the root itself, so it can never be missing and
      // needs no id, and giftContainer and getRoot() return the same object.
      FrameLayout giftContainer = (FrameLayout) rootView;

      id = R.id.view_room_level_change;
      RoomLevelAnimView roomLevelAnimView = rootView.findViewById(id);
      if (roomLevelAnimView == null) {
        break missingId;
      }

      return new RoomGiftShowBinding((FrameLayout) rootView, giftShowView, giftContainer,
          roomLevelAnimView);
    }
    // Only reached through a break. id is the last one assigned, and getResourceName turns it into
    // a full resource name for the message, throwing Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
