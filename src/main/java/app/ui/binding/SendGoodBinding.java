package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Binds the dialog_send_good layout. Seven views are looked up in a fixed order, and only the
 * first missing one is reported, so one failure can hide further missing views.
 */
public final class SendGoodBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final NiceImageView goodPic;

  @OooO0o0.o0000O0_2
  public final OvalImageView receiverPic;

  @OooO0o0.o0000O0_2
  public final TextView cancelText;

  @OooO0o0.o0000O0_2
  public final FontTextView goodTitle;

  @OooO0o0.o0000O0_2
  public final TextView receiverName;

  @OooO0o0.o0000O0_2
  public final TextView sendText;

  @OooO0o0.o0000O0_2
  public final TextView titleText;

  private SendGoodBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 NiceImageView goodPic, @OooO0o0.o0000O0_2 OvalImageView receiverPic,
      @OooO0o0.o0000O0_2 TextView cancelText, @OooO0o0.o0000O0_2 FontTextView goodTitle,
      @OooO0o0.o0000O0_2 TextView receiverName, @OooO0o0.o0000O0_2 TextView sendText,
      @OooO0o0.o0000O0_2 TextView titleText) {
    this.root = root;
    this.goodPic = goodPic;
    this.receiverPic = receiverPic;
    this.cancelText = cancelText;
    this.goodTitle = goodTitle;
    this.receiverName = receiverName;
    this.sendText = sendText;
    this.titleText = titleText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static SendGoodBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static SendGoodBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is this layout's root, not the parent. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_send_good, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static SendGoodBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Keep each id assignment ahead of its lookup. After a break, id is the only record of which
      // view was missing.
      id = R.id.iv_good_pic;
      NiceImageView goodPic = rootView.findViewById(id);
      if (goodPic == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView receiverPic = rootView.findViewById(id);
      if (receiverPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_good_title;
      FontTextView goodTitle = rootView.findViewById(id);
      if (goodTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four of them are TextView, so
      // swapping two would still compile but bind the wrong views.
      return new SendGoodBinding((LinearLayout) rootView, goodPic, receiverPic, cancelText,
          goodTitle, receiverName, sendText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
