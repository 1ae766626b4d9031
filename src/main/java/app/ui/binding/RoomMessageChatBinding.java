/*
 * Binds item_room_message_chat, a RelativeLayout row with a user picture, an included nickname
 * view wrapped in its own RoomNickViewBinding, and a ChatBubbleView. bind resolves the children in
 * order: the picture, then the include's root, which goes to RoomNickViewBinding.bind to build the
 * nested binding, then the bubble. A null lookup at any step ends in an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.userCenter.view.chatbubble.ChatBubbleView;

import androidx.viewbinding.ViewBinding;

public final class RoomMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UserPicView userPic;

  /**
   * A nested binding for the included layout rather than a plain view; the include's own children
   * are reached through it.
   */
  @NonNull
  public final RoomNickViewBinding roomNick;

  @NonNull
  public final ChatBubbleView messageBubble;

  private RoomMessageChatBinding(@NonNull RelativeLayout root, @NonNull UserPicView userPic,
      @NonNull RoomNickViewBinding roomNick, @NonNull ChatBubbleView messageBubble) {
    this.root = root;
    this.userPic = userPic;
    this.roomNick = roomNick;
    this.messageBubble = messageBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageChatBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // The include's root is looked up as a plain View and null-checked here, so a missing
      // include is reported under this id; lookups inside the included layout are left to
      // RoomNickViewBinding.bind.
      View includeRoomNickView = rootView.findViewById(id);
      if (includeRoomNickView == null) {
        break missingId;
      }
      // The nested binding is built before the bubble lookup, and nothing here catches exceptions,
      // so anything thrown by it propagates before tv_message is looked up.
      RoomNickViewBinding roomNick = RoomNickViewBinding.bind(includeRoomNickView);

      id = R.id.tv_message;
      ChatBubbleView messageBubble = rootView.findViewById(id);
      if (messageBubble == null) {
        break missingId;
      }

      // The root cast happens last, after every child and the nested binding were resolved.
      return new RoomMessageChatBinding((RelativeLayout) rootView, userPic, roomNick, messageBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
