package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Binding for dialog_batch_decomposition; it uses the same id_tv_cancel and id_tv_confirm ids as
 * dialog_batch_decompose_success, but searches only its own root.
 */
public final class DialogBatchDecompositionBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final TextView idTvCancel;

  @OooO0o0.o0000O0_2
  public final TextView idTvConfirm;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final FontTextView tvIdCountFragment;

  private DialogBatchDecompositionBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 TextView idTvCancel, @OooO0o0.o0000O0_2 TextView idTvConfirm,
      @OooO0o0.o0000O0_2 RecyclerView recyclerView,
      @OooO0o0.o0000O0_2 FontTextView tvIdCountFragment) {
    this.root = root;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.recyclerView = recyclerView;
    this.tvIdCountFragment = tvIdCountFragment;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecompositionBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // Detached result; with a null parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecompositionBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is the layout root, which bind needs;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_batch_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static DialogBatchDecompositionBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Lookup order decides which missing id is reported: id_tv_cancel, id_tv_confirm,
    // recycler_view, then tv_id_count_fragment.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogBatchDecompositionBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          recyclerView, tvIdCountFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
