/*
 * Wraps the recently-browsed screen's layout: inflate builds the view tree from
 * activity_recently_browse and hands it to bind, which looks up four child views by id and keeps
 * them as final fields next to the FrameLayout root. The constructor is private and bind calls it
 * only after every lookup succeeds, so all four fields are non-null for the object's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecentlyBrowseBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final SwipeRecyclerView recyclerView;

   @NonNull
   public final FailedView failedView;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   @NonNull
   public final BaseToolBar toolbar;

   private RecentlyBrowseBinding(@NonNull FrameLayout rootView, @NonNull SwipeRecyclerView recyclerView, @NonNull FailedView failedView, @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolbar) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.failedView = failedView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
   }

   @NonNull
   public static RecentlyBrowseBinding bind(@NonNull View rootView) {
      // missingId always holds the id currently being looked up, so a null result falls through
      // the nested checks with the failing id still set; e.g. if only failed_view is absent, the
      // message names failed_view, not act_rv.
      int missingId = R.id.act_rv;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView)rootView.findViewById(missingId);
      if (recyclerView != null) {
         missingId = R.id.failed_view;
         FailedView failedView = (FailedView)rootView.findViewById(missingId);
         if (failedView != null) {
            missingId = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(missingId);
            if (refreshLayout != null) {
               missingId = R.id.toolbar;
               BaseToolBar toolbar = (BaseToolBar)rootView.findViewById(missingId);
               if (toolbar != null) {
                  // The root is cast to FrameLayout only after all children are found, so a layout
                  // with another root type throws ClassCastException here instead of the
                  // missing-view error.
                  return new RecentlyBrowseBinding((FrameLayout)rootView, recyclerView, failedView, refreshLayout, toolbar);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent is passed so the inflater can derive layout params for the root, but attaching
      // happens only through addView below, which needs a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.activity_recently_browse, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
