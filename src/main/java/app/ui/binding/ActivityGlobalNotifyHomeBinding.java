/*
 * Binds a LinearLayout-rooted screen with eight required views, among them a SmartRefreshLayout, a
 * RecyclerView, a FailedView, a GlobalNotifyItemView and the toolbar. bind checks the eight ids in
 * declaration order and constructs the holder only when all are present; otherwise it throws with
 * the first missing id. The public fields are final, so one instance maps to one inflated tree,
 * and callers work on these references directly.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.userCenter.view.GlobalNotifyItemView;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityGlobalNotifyHomeBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final FailedView failedView;

  @NonNull public final ImageView ivHighLine;

  /**
   * Although this is a LinearLayout like the root, it is a nested child found by id, not the root
   * itself.
   */
  @NonNull public final LinearLayout llGoHighList;

  @NonNull public final GlobalNotifyItemView notifyView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * The layout id is spelled refreshLayout in camelCase, unlike the snake_case ids around it. A
   * rename in the layout must keep exactly this spelling, or bind throws.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final RelativeLayout rlHighNotifyContainer;

  @NonNull public final BaseToolBar toolbar;

  /**
   * Parameters follow the lookup order in bind. rootView and llGoHighList are both LinearLayout,
   * so swapping them would still compile but would bind the wrong views.
   */
  private ActivityGlobalNotifyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FailedView failedView, @NonNull ImageView ivHighLine,
      @NonNull LinearLayout llGoHighList,
      @NonNull GlobalNotifyItemView notifyView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHighNotifyContainer,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.ivHighLine = ivHighLine;
    this.llGoHighList = llGoHighList;
    this.notifyView = notifyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHighNotifyContainer = rlHighNotifyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to compute layout parameters; the tree is attached, if at all, by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_global_notify_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalNotifyHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_high_line;
      ImageView ivHighLine = rootView.findViewById(id);
      if (ivHighLine == null) {
        break missingId;
      }

      id = R.id.ll_go_high_list;
      LinearLayout llGoHighList = rootView.findViewById(id);
      if (llGoHighList == null) {
        break missingId;
      }

      id = R.id.notify_view;
      GlobalNotifyItemView notifyView = rootView.findViewById(id);
      if (notifyView == null) {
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

      id = R.id.rl_high_notify_container;
      RelativeLayout rlHighNotifyContainer = rootView.findViewById(id);
      if (rlHighNotifyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded.
      return new ActivityGlobalNotifyHomeBinding((LinearLayout) rootView, failedView, ivHighLine,
          llGoHighList, notifyView, recyclerView, refreshLayout, rlHighNotifyContainer, toolbar);
    }
    // Only the first missing id in lookup order is reported. For example, with both notify_view
    // and toolbar absent, the message names notify_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
