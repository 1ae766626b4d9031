/*
 * Binds a gift message row inside a room: a RelativeLayout with a gift image, an avatar, a count,
 * receiver and sender labels, and an included nickname layout. bind looks the six children up in a
 * fixed order, stopping at the first missing one. For the included layout, it passes the found
 * view to RoomNickViewBinding.bind, so the nested binding is built from that view rather than from
 * this root. The finished object carries that nested binding as the roomNick field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

/**
 * @Description 房间内礼物消息布局
 */
public final class RoomMessageGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final UserPicView headView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView sendText;

  /**
   * A nested binding rather than a view; the views inside the included layout are reached through
   * this field, not through fields of this class.
   */
  @NonNull
  public final RoomNickViewBinding roomNick;

  private RoomMessageGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftImage, @NonNull UserPicView headView,
      @NonNull TextView numText, @NonNull TextView receiverText,
      @NonNull TextView sendText, @NonNull RoomNickViewBinding roomNick) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.headView = headView;
    this.numText = numText;
    this.receiverText = receiverText;
    this.sendText = sendText;
    this.roomNick = roomNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageGiftBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.id_iv_gift;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      // UserPicView is a custom class; if the view with this id is of another class, the
      // assignment throws ClassCastException instead of breaking out.
      UserPicView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.id_tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView receiverText = rootView.findViewById(id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.id_tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // Only the include's own id is checked here; everything inside it is left to
      // RoomNickViewBinding.bind, and any exception that call throws passes up uncaught.
      id = R.id.include_room_nick_view;
      View roomNick = rootView.findViewById(id);
      if (roomNick == null) {
        break missingId;
      }
      RoomNickViewBinding binding_roomNick = RoomNickViewBinding.bind(roomNick);

      // Argument order must match the constructor: numText, receiverText and sendText are all
      // TextView, so swapping two of them still compiles but wires the wrong labels.
      return new RoomMessageGiftBinding((RelativeLayout) rootView, giftImage, headView, numText,
          receiverText, sendText, binding_roomNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
