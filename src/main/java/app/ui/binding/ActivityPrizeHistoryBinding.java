/*
 * Binds the activity_prizehistory layout, exposing its list holder view, failure view and toolbar
 * as final typed fields. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing tree to bind. Both paths end in bind, which checks every child before building
 * the object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrizeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The constructor does no checks of its own. It is private, so every instance comes from bind
   * after all three lookups have succeeded.
   */
  private ActivityPrizeHistoryBinding(@NonNull RelativeLayout root,
      @NonNull EasyRecyclerAndHolderView easyRecyclerandholderview,
      @NonNull FailedView failedView, @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.easyRecyclerAndHolderView = easyRecyclerandholderview;
    this.failedView = failedView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so layout_
    // attributes on the root are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prizehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Leaving this labeled block by break skips the constructor and reaches the throw below, with
    // id set to the view that was not found.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerandholderview = rootView.findViewById(id);
      if (easyRecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPrizeHistoryBinding((RelativeLayout) rootView, easyRecyclerandholderview,
          failedView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
