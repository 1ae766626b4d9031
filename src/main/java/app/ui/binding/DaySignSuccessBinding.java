/*
 * Wraps the sign-in success dialog's layout in one object holding its title, message, item image,
 * item name, count and validity text, and a confirm control. The inflate methods build the layout
 * and hand its root to bind; bind resolves the seven children by ID and builds the object only if
 * all exist. A missing child stops binding with a NullPointerException carrying the resource name
 * of the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DaySignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The confirm control is a TextView, not a Button, so the layout's view with this ID only needs
   * to be some TextView.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final TextView goodsCount;

  /**
   * The only field with a custom type. The view under tv_goods_name must be that type, or the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FontTextView goodsName;

  @NonNull
  public final TextView goodsValidityTime;

  @NonNull
  public final TextView signNotifyContent;

  @NonNull
  public final TextView title;

  private DaySignSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView goodsPic,
      @NonNull TextView goodsCount, @NonNull FontTextView goodsName,
      @NonNull TextView goodsValidityTime,
      @NonNull TextView signNotifyContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.goodsPic = goodsPic;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.goodsValidityTime = goodsValidityTime;
    this.signNotifyContent = signNotifyContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the dialog's own root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_day_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySignSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the throw below, with id left at the
    // failing ID. If tv_goods_count and tv_title are both missing, only tv_goods_count is
    // reported.
    missingId: {
      id = R.id.id_tv_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView goodsPic = rootView.findViewById(id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView goodsCount = rootView.findViewById(id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      FontTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_validity_time;
      TextView goodsValidityTime = rootView.findViewById(id);
      if (goodsValidityTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_notify_content;
      TextView signNotifyContent = rootView.findViewById(id);
      if (signNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Five of the arguments are TextViews, so their order must match the constructor's exactly;
      // a swap compiles but binds the wrong view. The root must be a LinearLayout for the cast to
      // succeed.
      return new DaySignSuccessBinding((LinearLayout) rootView, confirmButton, goodsPic, goodsCount,
          goodsName, goodsValidityTime, signNotifyContent, title);
    }
    // The message uses the resource entry name rather than the numeric ID, so a failure shows
    // which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
