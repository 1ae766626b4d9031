/*
 * Wraps the views of the activity_black_list layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each required child and throws if any is absent. bind can also be called on a tree
 * inflated elsewhere. The resulting object only holds references and never reassigns them after
 * construction.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class ActivityBlackListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a tree with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  private ActivityBlackListBinding(@NonNull LinearLayout root,
      @NonNull FailedView failedView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Attaching is
    // done by hand so bind always receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBlackListBinding((LinearLayout) rootView, failedView, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
