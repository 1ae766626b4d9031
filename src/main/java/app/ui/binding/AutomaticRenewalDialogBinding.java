/*
 * Binds the dialog_automatic_renewal layout to typed references: a LinearLayout root, four image
 * views and two RelativeLayout rows. The inflate overloads build the view tree and hand its root
 * to bind. bind finds all six children by id in a fixed order, throws at the first one absent, and
 * otherwise builds the instance through the private constructor. All fields are final, so an
 * instance always refers to the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class AutomaticRenewalDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView alipayImage;

  @NonNull
  public final ImageView alipaySelectImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final ImageView wechatSelectImage;

  @NonNull
  public final RelativeLayout alipayLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument.
   */
  private AutomaticRenewalDialogBinding(@NonNull LinearLayout root,
      @NonNull ImageView alipayImage, @NonNull ImageView alipaySelectImage,
      @NonNull ImageView wechatImage, @NonNull ImageView wechatSelectImage,
      @NonNull RelativeLayout alipayLayout, @NonNull RelativeLayout wechatLayout) {
    this.root = root;
    this.alipayImage = alipayImage;
    this.alipaySelectImage = alipaySelectImage;
    this.wechatImage = wechatImage;
    this.wechatSelectImage = wechatSelectImage;
    this.alipayLayout = alipayLayout;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutomaticRenewalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomaticRenewalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens on the next
    // line, and only when requested.
    View root = inflater.inflate(R.layout.dialog_automatic_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomaticRenewalDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to its resource id. For example,
    // if rl_we_chat were absent, the error path would report that id and skip the constructor.
    missingId: {
      id = R.id.iv_alipay;
      ImageView alipayImage = rootView.findViewById(id);
      if (alipayImage == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView alipaySelectImage = rootView.findViewById(id);
      if (alipaySelectImage == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView wechatImage = rootView.findViewById(id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_select;
      ImageView wechatSelectImage = rootView.findViewById(id);
      if (wechatSelectImage == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new AutomaticRenewalDialogBinding((LinearLayout) rootView, alipayImage,
          alipaySelectImage, wechatImage, wechatSelectImage, alipayLayout, wechatLayout);
    }
    // The message carries the resource name, not the raw integer, so the failing id is readable in
    // a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
