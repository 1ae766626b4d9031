/*
 * Binds the dialog_common_alert layout: a RelativeLayout root holding two required text views,
 * tv_alert_text and tv_ok. inflate builds the layout and delegates to bind, which finds both
 * views, or throws naming the first one absent, before constructing the instance.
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

import androidx.viewbinding.ViewBinding;

public final class CommonAlertDialogBinding implements ViewBinding {
  /**
   * RelativeLayout here, so bind requires the layout's top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView okText;

  private CommonAlertDialogBinding(@NonNull RelativeLayout root, @NonNull TextView alertText,
      @NonNull TextView okText) {
    this.root = root;
    this.alertText = alertText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing tv_alert_text is reported even if tv_ok is also absent,
    // because the block ends at the first null.
    missingId: {
      id = R.id.tv_alert_text;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CommonAlertDialogBinding((RelativeLayout) rootView, alertText, okText);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
