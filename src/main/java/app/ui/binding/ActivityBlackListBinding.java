package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the four required views of activity_black_list; bind either fills all of them or throws.
 */
public final class ActivityBlackListBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final FailedView failedView;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final SmartRefreshLayout refreshLayout;

  @OooO0o0.o0000O0_2
  public final BaseToolBar toolbar;

  private ActivityBlackListBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 FailedView failedView, @OooO0o0.o0000O0_2 RecyclerView recyclerView,
      @OooO0o0.o0000O0_2 SmartRefreshLayout refreshLayout, @OooO0o0.o0000O0_2 BaseToolBar toolbar) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static ActivityBlackListBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static ActivityBlackListBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps attaching
    // under this method's control. A true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static ActivityBlackListBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup so that, on a break, id names the missing view; views
    // after it are not checked.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityBlackListBinding((LinearLayout) rootView, failedView, recyclerView,
          refreshLayout, toolbar);
    }
    // Turns the raw int id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
