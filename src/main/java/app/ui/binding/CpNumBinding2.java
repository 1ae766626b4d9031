/*
 * Binds the layout with the tv_cp_num id to one object that holds its background image view and
 * four text views, with a FrameLayout as root. inflate creates the tree and bind fills the fields
 * by id lookup. The constructor is private, so bind is the only path to an instance, and it runs
 * only when all five views are found. The order of the lookups decides which id the failure
 * message reports.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CpNumBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCpNum;

  @NonNull
  public final TextView tvCpState;

  @NonNull
  public final TextView tvNobleDesc;

  private CpNumBinding2(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvConfirm, @NonNull TextView tvCpNum, @NonNull TextView tvCpState,
      @NonNull TextView tvNobleDesc) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
    this.tvCpNum = tvCpNum;
    this.tvCpState = tvCpState;
    this.tvNobleDesc = tvNobleDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpNumBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpNumBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the value given to bind, while a
    // non-null parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cp_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpNumBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view
    int id;
    missingId: {
      // When several ids are absent, the earliest one breaks out first: with both iv_bg and
      // tv_cp_state missing, the message names iv_bg.
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = (TextView) rootView.findViewById(id);
      if (tvCpNum == null) {
        break missingId;
      }

      id = R.id.tv_cp_state;
      TextView tvCpState = (TextView) rootView.findViewById(id);
      if (tvCpState == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = (TextView) rootView.findViewById(id);
      if (tvNobleDesc == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a layout whose root is another ViewGroup fails with
      // ClassCastException before any binding exists.
      return new CpNumBinding2((FrameLayout) rootView, ivBg, tvConfirm, tvCpNum, tvCpState,
          tvNobleDesc);
    }
    // The id still holds the lookup that failed, because every check assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
