/*
 * Wraps the dialog_change_phone_tip layout, a ConstraintLayout with a title, a content text and
 * cancel and confirm buttons built from TextViews. The inflate overloads create the tree and
 * always finish in bind. bind finds each child by id and refuses to build the object unless all
 * four exist.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are created only in bind. The class is final and its constructor private, so a holder
 * never exists with a missing view.
 */
public final class DialogChangePhoneTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogChangePhoneTipBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChangePhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually rather than through the inflater keeps the return value the dialog's own
    // root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_change_phone_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneTipBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The label lets any failed lookup jump past the return to the shared error path, with id
    // recording which view was missing.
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

      return new DialogChangePhoneTipBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
