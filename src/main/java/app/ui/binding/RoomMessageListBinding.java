/*
 * Holds the views of the slice_room_message_list layout: a FrameLayout root with a message
 * RecyclerView, a new-message tip row and two status TextViews. inflate creates the layout and
 * passes its root to bind, which looks up the four children by id in order. It throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot()
 * and as rootFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class RoomMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llNewMessageTip;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvRongState;

  @NonNull
  public final TextView tvRoomPreviousTip;

  private RoomMessageListBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout llNewMessageTip,
      @NonNull RecyclerView recyclerViewMessage,
      @NonNull FrameLayout rootFrame, @NonNull TextView tvRongState,
      @NonNull TextView tvRoomPreviousTip) {
    this.root = root;
    this.llNewMessageTip = llNewMessageTip;
    this.recyclerViewMessage = recyclerViewMessage;
    this.rootFrame = rootFrame;
    this.tvRongState = tvRongState;
    this.tvRoomPreviousTip = tvRoomPreviousTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the method returns
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.slice_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageListBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // When a lookup returns null, the break skips the constructor and leaves id set to that
    // lookup's id for the message below.
    missingId: {
      id = R.id.ll_new_message_tip;
      LinearLayout llNewMessageTip = rootView.findViewById(id);
      if (llNewMessageTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView recyclerViewMessage = rootView.findViewById(id);
      if (recyclerViewMessage == null) {
        break missingId;
      }

      // rootFrame needs no lookup because it is the root view itself cast to FrameLayout, so it
      // cannot be missing and id is not updated for it.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_rong_state;
      TextView tvRongState = rootView.findViewById(id);
      if (tvRongState == null) {
        break missingId;
      }

      id = R.id.tv_room_previous_tip;
      TextView tvRoomPreviousTip = rootView.findViewById(id);
      if (tvRoomPreviousTip == null) {
        break missingId;
      }

      // root and rootFrame receive the same object, so changes through either field affect the one
      // view.
      return new RoomMessageListBinding((FrameLayout) rootView, llNewMessageTip, recyclerViewMessage,
          rootFrame, tvRongState, tvRoomPreviousTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
