/*
 * Binds the dialog_confirm_contract layout: a RelativeLayout root with three text views and a
 * UserPicView. The inflate overloads create the view tree and pass it to bind. bind resolves the
 * four children by id in declaration order and throws at the first one absent. Otherwise it builds
 * the instance through the private constructor, whose final fields then never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class ConfirmContractDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView confirmTipText;

  /**
   * Typed as the custom UserPicView, so the view at iv_user_pic must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserPicView userPic;

  private ConfirmContractDialogBinding(@NonNull RelativeLayout root,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView confirmTipText, @NonNull UserPicView userPic) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.confirmTipText = confirmTipText;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmContractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmContractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never parent, because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static ConfirmContractDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a missing id_tv_confirm leaves id set to that
    // id and skips the remaining two checks.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm_text;
      TextView confirmTipText = rootView.findViewById(id);
      if (confirmTipText == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException after all four
      // lookups succeed.
      return new ConfirmContractDialogBinding((RelativeLayout) rootView, cancelText, confirmText,
          confirmTipText, userPic);
    }
    // Builds the message from the resource name of the missing id, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
