/*
 * Holds typed references to a RelativeLayout item that contains a failure TextView and an
 * EasyRecyclerAndHolderView. Instances come only from inflate or bind, and bind is the single
 * place that resolves the children, so every binding has both views present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

public final class OnlineHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  private OnlineHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView failedView,
      @NonNull EasyRecyclerAndHolderView recyclerView) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation and only when attachToParent is true; a null
    // parent in that case fails on addView.
    View root = inflater.inflate(R.layout.item_onlice_head_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // failed_view is looked up before recycler_view. When both are absent, only failed_view is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.failed_view;
      TextView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new OnlineHeadBinding((RelativeLayout) rootView, failedView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
