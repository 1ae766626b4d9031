/*
 * Binds the view_login_agree layout, a LinearLayout root holding an agree-select ImageView and an
 * agreement TextView. inflate creates the layout and passes its root to bind. bind checks both
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ViewLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAgreeSelect;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  private ViewLoginAgreeBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivAgreeSelect, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement) {
    this.root = root;
    this.ivAgreeSelect = ivAgreeSelect;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when a parent is given; addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginAgreeBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = rootView.findViewById(id);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      // llAgreement is the root itself cast to LinearLayout rather than a lookup, so it never
      // triggers the missing-id path, and the next lookup overwrites id directly.
      LinearLayout llAgreement = (LinearLayout) rootView;

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The same LinearLayout object is passed as both root and llAgreement.
      return new ViewLoginAgreeBinding((LinearLayout) rootView, ivAgreeSelect, llAgreement,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
