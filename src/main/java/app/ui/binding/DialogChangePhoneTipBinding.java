package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for dialog_change_phone_tip with a ConstraintLayout root and four required TextViews.
 */
public final class DialogChangePhoneTipBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final ConstraintLayout root;

  @OooO0o0.o0000O0_2
  public final TextView btnCancel;

  @OooO0o0.o0000O0_2
  public final TextView btnConfirm;

  @OooO0o0.o0000O0_2
  public final TextView tvContent;

  @OooO0o0.o0000O0_2
  public final TextView tvTitle;

  private DialogChangePhoneTipBinding(@OooO0o0.o0000O0_2 ConstraintLayout root,
      @OooO0o0.o0000O0_2 TextView btnCancel, @OooO0o0.o0000O0_2 TextView btnConfirm,
      @OooO0o0.o0000O0_2 TextView tvContent, @OooO0o0.o0000O0_2 TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @OooO0o0.o0000O0_2
  public ConstraintLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static DialogChangePhoneTipBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static DialogChangePhoneTipBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return parent instead of the layout root and bind
    // would search the wrong view; attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_phone_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static DialogChangePhoneTipBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // A break leaves id holding the missing view's id; views after it are not looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogChangePhoneTipBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
