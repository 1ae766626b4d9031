package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Binding for dialog_batch_decompose_success; tvDecomposeNum is a FontTextView, the other texts
 * are plain TextViews.
 */
public final class DialogBatchDecomposeSuccessBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final TextView idTvCancel;

  @OooO0o0.o0000O0_2
  public final TextView idTvConfirm;

  @OooO0o0.o0000O0_2
  public final FontTextView tvDecomposeNum;

  @OooO0o0.o0000O0_2
  public final TextView tvNotifyContent;

  private DialogBatchDecomposeSuccessBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 TextView idTvCancel, @OooO0o0.o0000O0_2 TextView idTvConfirm,
      @OooO0o0.o0000O0_2 FontTextView tvDecomposeNum,
      @OooO0o0.o0000O0_2 TextView tvNotifyContent) {
    this.root = root;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.tvDecomposeNum = tvDecomposeNum;
    this.tvNotifyContent = tvNotifyContent;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecomposeSuccessBinding inflate(
      @OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecomposeSuccessBinding inflate(
      @OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent,
      boolean attachToParent) {
    // If attachToRoot were true, inflate would return parent, so attaching is done below to keep
    // bind working on the layout root. attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_batch_decompose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecomposeSuccessBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Ids are checked in field order; only the first missing one reaches the exception.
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
      FontTextView tvDecomposeNum = rootView.findViewById(id);
      if (tvDecomposeNum == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = rootView.findViewById(id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogBatchDecomposeSuccessBinding((LinearLayout) rootView, idTvCancel,
          idTvConfirm, tvDecomposeNum, tvNotifyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
