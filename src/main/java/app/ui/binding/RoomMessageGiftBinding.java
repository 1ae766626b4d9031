package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import o0000OOO.OooOOO0_2;

/**
 * @Description 房间内礼物消息布局
 */
public final class RoomMessageGiftBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout rootView;

  @OooO0o0.o0000O0_2
  public final ImageView giftImage;

  @OooO0o0.o0000O0_2
  public final UserPicView headView;

  @OooO0o0.o0000O0_2
  public final TextView numText;

  @OooO0o0.o0000O0_2
  public final TextView receiverText;

  @OooO0o0.o0000O0_2
  public final TextView sendText;

  /**
   * A nested binding for the included nick layout, not a plain view.
   */
  @OooO0o0.o0000O0_2
  public final RoomNickViewBinding roomNick;

  private RoomMessageGiftBinding(@OooO0o0.o0000O0_2 RelativeLayout rootView,
      @OooO0o0.o0000O0_2 ImageView giftImage, @OooO0o0.o0000O0_2 UserPicView headView,
      @OooO0o0.o0000O0_2 TextView numText, @OooO0o0.o0000O0_2 TextView receiverText,
      @OooO0o0.o0000O0_2 TextView sendText, @OooO0o0.o0000O0_2 RoomNickViewBinding roomNick) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.headView = headView;
    this.numText = numText;
    this.receiverText = receiverText;
    this.sendText = sendText;
    this.roomNick = roomNick;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageGiftBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageGiftBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done separately, at most once.
    View root = inflater.inflate(R.layout.item_room_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageGiftBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, and the first missing one is the one reported.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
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

      // The include's id is looked up on this root. The included layout's own children are then
      // bound from the view that is found.
      id = R.id.include_room_nick_view;
      View roomNick = rootView.findViewById(id);
      if (roomNick == null) {
        break missingId;
      }
      // RoomNickViewBinding.bind is reached only with a non-null view. Anything it throws passes
      // through unchanged, since nothing here catches it.
      RoomNickViewBinding binding_roomNick = RoomNickViewBinding.bind(roomNick);

      // The root must be a RelativeLayout. The cast runs only after every lookup and the nested
      // bind have succeeded.
      return new RoomMessageGiftBinding((RelativeLayout) rootView, giftImage, headView, numText,
          receiverText, sendText, binding_roomNick);
    }
    // getResourceName converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
