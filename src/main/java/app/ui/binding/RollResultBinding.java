package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.dialog_roll_result. All three fields are non-null once bind returns.
 */
public final class RollResultBinding implements ViewBinding {
  @Annotations.NonNull
  private final LinearLayout rootView;

  @Annotations.NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @Annotations.NonNull
  public final TextView tvConfirm;

  @Annotations.NonNull
  public final TextView tvTitle;

  private RollResultBinding(@Annotations.NonNull LinearLayout rootView,
      @Annotations.NonNull EasyRecyclerAndHolderView recyclerView,
      @Annotations.NonNull TextView tvConfirm, @Annotations.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @Annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static RollResultBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static RollResultBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The parent only supplies layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_roll_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static RollResultBinding bind(@Annotations.NonNull View rootView) {
    int id;
    // Checks stop at the first null view, and id then holds that view's ID for the message.
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Expects a LinearLayout root. Any other type throws ClassCastException.
      return new RollResultBinding((LinearLayout) rootView, recyclerView, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
