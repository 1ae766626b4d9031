/*
 * Wraps the activity_online_nodate layout, whose LinearLayout root must contain two TextViews,
 * failedView and tvChuCp. Inflation goes through the inflate overloads into bind. bind checks both
 * ids in turn and either returns the wrapper with non-null fields or throws.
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

public final class OnlineNoDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final TextView tvChuCp;

  private OnlineNoDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView failedView, @NonNull TextView tvChuCp) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.tvChuCp = tvChuCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineNoDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineNoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_nodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineNoDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.failed_view;
      TextView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      // This is only checked once failed_view was found; when both children are absent, the
      // message reports failed_view.
      id = R.id.tv_chu_cp;
      TextView tvChuCp = rootView.findViewById(id);
      if (tvChuCp == null) {
        break missingId;
      }

      return new OnlineNoDateBinding((LinearLayout) rootView, failedView, tvChuCp);
    }
    // Resolves the numeric id still held in id to its resource name, so the NullPointerException
    // message names the layout id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
