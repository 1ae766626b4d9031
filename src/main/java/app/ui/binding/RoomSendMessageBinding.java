/*
 * Binds slice_room_send_message, a FrameLayout root with an emoji panel, a message edit text and
 * three image buttons for emoji toggle, send and picture send. inflate builds the tree and bind
 * resolves the five children by id in the order panel, edit, toggle, send, picture. It throws with
 * the first one missing. The root itself fills parentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.EmojiPanelView;

/**
 * 房间發送消息ViewBinding
 */
public final class RoomSendMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ImageView emojiToggleIcon;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView sendPicButton;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private RoomSendMessageBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPanelView emojiPanelView, @NonNull EditText messageEdit,
      @NonNull ImageView emojiToggleIcon, @NonNull ImageView sendButton,
      @NonNull ImageView sendPicButton, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.emojiPanelView = emojiPanelView;
    this.messageEdit = messageEdit;
    this.emojiToggleIcon = emojiToggleIcon;
    this.sendButton = sendButton;
    this.sendPicButton = sendPicButton;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only shapes the root's layout params. Adding happens here
   * only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSendMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = rootView.findViewById(id);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.iv_kb_emoj;
      ImageView emojiToggleIcon = rootView.findViewById(id);
      if (emojiToggleIcon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.iv_send_pic;
      ImageView sendPicButton = rootView.findViewById(id);
      if (sendPicButton == null) {
        break missingId;
      }

      // The cast is the last step before construction. So when a wrong root type throws
      // ClassCastException here, every child lookup has already succeeded.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new RoomSendMessageBinding((FrameLayout) rootView, emojiPanelView, messageEdit,
          emojiToggleIcon, sendButton, sendPicButton, parentLayout);
    }
    // Example: a layout lacking both iv_send and iv_send_pic leaves the block at iv_send, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
