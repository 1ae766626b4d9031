/*
 * Binds item_room_message_follow, a LinearLayout root with a content text and a follow-state text,
 * and gives callers direct field access to both. inflate hands the inflated root to bind, which
 * finds the two texts by id and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

/**
 * 房间消息关注Binding
 */
public final class RoomMessageFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView followStateView;

  private RoomMessageFollowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull TextView followStateView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.followStateView = followStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. A true attachToParent then calls addView, so
   * parent must not be null in that case.
   */
  @NonNull
  public static RoomMessageFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView followStateView = rootView.findViewById(id);
      if (followStateView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a non-LinearLayout root with both children present
      // fails here with ClassCastException.
      return new RoomMessageFollowBinding((LinearLayout) rootView, contentView, followStateView);
    }
    // If tv_content is missing, tv_follow_state is never looked up, and the message names
    // tv_content alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
