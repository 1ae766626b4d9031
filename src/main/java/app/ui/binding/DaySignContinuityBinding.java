/*
 * Binds the day sign continuity dialog layout: one EasyRecyclerAndHolderView and three text views
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the four
 * ids in order and calls the private constructor only when all of them exist, so each public field
 * refers to a live view from that tree. If a view is absent, a NullPointerException names the
 * first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DaySignContinuityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field takes the exact name of its id, easyrecyclerandholderview, with no split into words.
   */
  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPreviewDesc;

  @NonNull
  public final TextView tvTitle;

  private DaySignContinuityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull TextView tvConfirm,
      @NonNull TextView tvPreviewDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.tvConfirm = tvConfirm;
    this.tvPreviewDesc = tvPreviewDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySignContinuityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySignContinuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true returns the parent, not the root that
    // bind requires. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_day_sign_continuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySignContinuityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view
    int id;
    missingId: {
      // A view found under this id but of another type throws ClassCastException on this cast, not
      // the named-id error.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview =
          (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_preview_desc;
      TextView tvPreviewDesc = (TextView) rootView.findViewById(id);
      if (tvPreviewDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to pass. The object keeps that same view,
      // and getRoot returns it.
      return new DaySignContinuityBinding((LinearLayout) rootView, easyrecyclerandholderview,
          tvConfirm, tvPreviewDesc, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/tv_title
    // when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
