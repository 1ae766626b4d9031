/*
 * Binds the dialog_send_good layout: seven child views, including custom image view classes and a
 * FontTextView, are found by ID and exposed as public final fields beside the LinearLayout root.
 * Inflate creates the tree and delegates to bind, so both entry points run the same checks. Once
 * built, the binding never searches the tree again.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class SendGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NiceImageView goodPic;

  @NonNull
  public final OvalImageView receiverPic;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final FontTextView goodTitle;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleText;

  private SendGoodBinding(@NonNull LinearLayout root,
      @NonNull NiceImageView goodPic, @NonNull OvalImageView receiverPic,
      @NonNull TextView cancelText, @NonNull FontTextView goodTitle,
      @NonNull TextView receiverName, @NonNull TextView sendText,
      @NonNull TextView titleText) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is inflated with no parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lets the inflater build matching layout params; the returned view stays
    // the dialog root, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_send_good, parent, false);
    // With a true flag, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGoodBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    // Lookups run in field order, and each assignment also casts, so a view found under an ID but
    // of another class throws ClassCastException instead of breaking out. For example, if
    // iv_receiver_pic is absent, id still holds that ID at the break, the message names it, and
    // tv_cancel and later IDs are never searched.
    missingId: {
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

      // The root is cast only after every lookup has succeeded.
      return new SendGoodBinding((LinearLayout) rootView, goodPic, receiverPic, cancelText,
          goodTitle, receiverName, sendText, titleText);
    }
    // Reached only through a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
