/*
 * Binds the slice_room_tool_bar_1v1 layout, a ConstraintLayout holding toolbar icons, a timing
 * gift view, a message text and an unread count. inflate builds the tree and calls bind, which
 * resolves ten child IDs in order. bind returns a binding only when all ten are present; otherwise
 * it throws with the name of the first one that is absent. The root is stored twice: privately as
 * rootView for getRoot, and publicly as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.TimingGiftView;

import androidx.viewbinding.ViewBinding;

public final class RoomToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout privateMessageLayout;

  /**
   * Same object as rootView, cast from the view passed to bind. It is not looked up by ID, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final RelativeLayout funcLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ImageView privateMessageImage;

  @NonNull
  public final ImageView roomMuteImage;

  @NonNull
  public final TimingGiftView timingGiftView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView unReadMessageNumText;

  private RoomToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout privateMessageLayout, @NonNull ConstraintLayout root,
      @NonNull ImageView emojiImage, @NonNull RelativeLayout funcLayout,
      @NonNull ImageView giftImage, @NonNull ImageView muteImage,
      @NonNull ImageView privateMessageImage, @NonNull ImageView roomMuteImage,
      @NonNull TimingGiftView timingGiftView, @NonNull TextView messageText,
      @NonNull TextView unReadMessageNumText) {
    this.rootView = rootView;
    this.privateMessageLayout = privateMessageLayout;
    this.root = root;
    this.emojiImage = emojiImage;
    this.funcLayout = funcLayout;
    this.giftImage = giftImage;
    this.muteImage = muteImage;
    this.privateMessageImage = privateMessageImage;
    this.roomMuteImage = roomMuteImage;
    this.timingGiftView = timingGiftView;
    this.messageText = messageText;
    this.unReadMessageNumText = unReadMessageNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The toolbar layout is inflated without attaching; when attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.slice_room_tool_bar_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout privateMessageLayout = rootView.findViewById(R.id.fl_private_message);
      if (privateMessageLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException here even if a later ID is also absent. id is not updated because no
      // lookup takes place.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_emoj;
      ImageView emojiImage = rootView.findViewById(R.id.iv_emoj);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.iv_func;
      // The view under R.id.iv_func is taken as a RelativeLayout; if the layout puts a different
      // view class under this ID, the assignment throws ClassCastException.
      RelativeLayout funcLayout = rootView.findViewById(R.id.iv_func);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftImage = rootView.findViewById(R.id.iv_gift);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView muteImage = rootView.findViewById(R.id.iv_mute);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView privateMessageImage = rootView.findViewById(R.id.iv_private_message);
      if (privateMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_room_mute;
      ImageView roomMuteImage = rootView.findViewById(R.id.iv_room_mute);
      if (roomMuteImage == null) {
        break missingId;
      }

      id = R.id.tg;
      TimingGiftView timingGiftView = rootView.findViewById(R.id.tg);
      if (timingGiftView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(R.id.tv_message);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView unReadMessageNumText = rootView.findViewById(R.id.tv_unRead_message_num);
      if (unReadMessageNumText == null) {
        break missingId;
      }

      // rootView and root receive the same ConstraintLayout, so getRoot() and the root field refer
      // to one view.
      return new RoomToolBarBinding((ConstraintLayout) rootView, privateMessageLayout, root,
          emojiImage, funcLayout, giftImage, muteImage, privateMessageImage, roomMuteImage,
          timingGiftView, messageText, unReadMessageNumText);
    }
    // Reached only through a break, so id names the first of the ten lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
