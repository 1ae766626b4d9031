/*
 * Typed holder for the dialog_batch_decompose_success layout: cancel and confirm texts, a
 * FontTextView for the decompose count and a notification text inside a LinearLayout root.
 * Construction only happens through bind, reached directly or from either inflate overload, so a
 * returned instance always has all four references set. The fields are final and public, so
 * callers can read and change the views' content but cannot swap the views.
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
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBatchDecomposeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final FontTextView tvDecomposeNum;

  @NonNull
  public final TextView tvNotifyContent;

  private DialogBatchDecomposeSuccessBinding(@NonNull LinearLayout root,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull FontTextView tvDecomposeNum,
      @NonNull TextView tvNotifyContent) {
    this.root = root;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.tvDecomposeNum = tvDecomposeNum;
    this.tvNotifyContent = tvNotifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The view is created detached and must be added to a
    // window or dialog by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_batch_decompose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Lookup order is cancel, confirm, count, content. The first null breaks out, and later
    // lookups are not attempted.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView idTvCancel = rootView.findViewById(id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = rootView.findViewById(id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_decompose_num;
      // Assigning to FontTextView relies on findViewById's generic return type. A view with this
      // id but another class therefore fails here with ClassCastException rather than returning
      // null.
      FontTextView tvDecomposeNum = rootView.findViewById(id);
      if (tvDecomposeNum == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = rootView.findViewById(id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      return new DialogBatchDecomposeSuccessBinding((LinearLayout) rootView, idTvCancel,
          idTvConfirm, tvDecomposeNum, tvNotifyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
