/*
 * Binds the dialog_batch_decomposition layout, which holds cancel and confirm texts, a
 * RecyclerView and a FontTextView count under a LinearLayout root. inflate produces the tree and
 * forwards it to bind. bind resolves the four children and throws NullPointerException naming the
 * first missing one. Otherwise it wraps them in a fixed set of references.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBatchDecompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView tvIdCountFragment;

  private DialogBatchDecompositionBinding(@NonNull LinearLayout root,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull RecyclerView recyclerView,
      @NonNull FontTextView tvIdCountFragment) {
    this.root = root;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.recyclerView = recyclerView;
    this.tvIdCountFragment = tvIdCountFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchDecompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchDecompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate so the root's layout attributes are resolved against
    // it, even though attachment is deferred to the addView call below.
    View root = inflater.inflate(R.layout.dialog_batch_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchDecompositionBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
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

      // recycler_view is an id also looked up by the black list binding. findViewById here only
      // searches within rootView, so a view with the same id in another tree is never picked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_id_count_fragment;
      FontTextView tvIdCountFragment = rootView.findViewById(id);
      if (tvIdCountFragment == null) {
        break missingId;
      }

      return new DialogBatchDecompositionBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          recyclerView, tvIdCountFragment);
    }
    // The NullPointerException carries the resource name, for example one ending in
    // id/tv_id_count_fragment when only the count view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
