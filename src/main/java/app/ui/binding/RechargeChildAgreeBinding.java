package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.dialog_recharge_child_agree. Both fields are non-null after bind.
 */
public final class RechargeChildAgreeBinding implements ViewBinding {
  @Annotations.NonNull
  private final FrameLayout rootView;

  @Annotations.NonNull
  public final TextView tvAgreeDetail;

  @Annotations.NonNull
  public final TextView tvKnow;

  private RechargeChildAgreeBinding(@Annotations.NonNull FrameLayout rootView,
      @Annotations.NonNull TextView tvAgreeDetail, @Annotations.NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvAgreeDetail = tvAgreeDetail;
    this.tvKnow = tvKnow;
  }

  @Override
  @Annotations.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static RechargeChildAgreeBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static RechargeChildAgreeBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The parent, if any, only resolves layout params.
    View root = inflater.inflate(R.layout.dialog_recharge_child_agree, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static RechargeChildAgreeBinding bind(@Annotations.NonNull View rootView) {
    int id;
    // id keeps the ID of the view being checked, so a missing tv_agree_detail is reported before
    // tv_know.
    missingId: {
      id = R.id.tv_agree_detail;
      TextView tvAgreeDetail = rootView.findViewById(id);
      if (tvAgreeDetail == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RechargeChildAgreeBinding((FrameLayout) rootView, tvAgreeDetail, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
