/*
 * Wraps the dialog_rksk_statement layout: a LinearLayout root and three required TextViews.
 * inflate builds the tree and passes it to bind. bind finds each view by id, stops at the first
 * missing one, and otherwise returns a binding whose fields never hold null.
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

import androidx.viewbinding.ViewBinding;

public final class RksStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final TextView tvContextContent;

  private RksStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull TextView tvContextContent) {
    this.rootView = rootView;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.tvContextContent = tvContextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RksStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent. getRoot() gives the view to place in a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RksStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rksk_statement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, since it was
      // nullable for the inflate call above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RksStatementBinding bind(@NonNull View rootView) {
    int id;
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

      // If id_tv_cancel and id_tv_confirm exist but tv_context_content does not, this third check
      // breaks out with id set to R.id.tv_context_content.
      id = R.id.tv_context_content;
      TextView tvContextContent = rootView.findViewById(id);
      if (tvContextContent == null) {
        break missingId;
      }

      return new RksStatementBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          tvContextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
