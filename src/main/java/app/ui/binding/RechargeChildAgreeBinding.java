/*
 * Gives typed access to the two required TextViews of the dialog_recharge_child_agree layout and
 * to its FrameLayout root. The static factories either inflate the layout or accept an existing
 * tree. bind checks both children before building the immutable binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RechargeChildAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAgreeDetail;

  @NonNull
  public final TextView tvKnow;

  private RechargeChildAgreeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAgreeDetail, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvAgreeDetail = tvAgreeDetail;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root. The caller decides where it goes, and getRoot() is the view to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_child_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeChildAgreeBinding bind(@NonNull View rootView) {
    int id;
    // tv_agree_detail is checked before tv_know, so if both are absent the error names
    // tv_agree_detail.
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

      // The binding holds the same view instances the tree contains, so text set through these
      // fields shows in the displayed layout.
      return new RechargeChildAgreeBinding((FrameLayout) rootView, tvAgreeDetail, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
