/*
 * Holds typed references for the activity_wealth_rankinglist layout: a LinearLayout root with an
 * ImageView, a CustomTabLayout, a BaseToolBar and a ViewPager. Both inflate overloads pass the
 * inflated root to bind, which confirms each of the four children and its type before the private
 * constructor runs. The resulting fields are final and non-null, and callers typically wire
 * tabLayout and viewPager together while getRoot supplies the content view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class WealthRankingListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weekStarEnter;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private WealthRankingListBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView weekStarEnter, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.weekStarEnter = weekStarEnter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthRankingListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root when asked, and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_wealth_rankinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingListBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_week_star_enter;
      ImageView weekStarEnter = (ImageView) rootView.findViewById(id);
      if (weekStarEnter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar id constant is shared with other layouts, but findViewById searches only
      // rootView and its descendants, so the match always comes from this tree.
      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The view under view_pager must be a ViewPager or subclass, or the cast throws
      // ClassCastException instead of the missing-view error.
      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or subclass
      // for this cast.
      return new WealthRankingListBinding2((LinearLayout) rootView, weekStarEnter, tabLayout,
          toolbar, viewPager);
    }
    // With iv_week_star_enter present but tabLayout absent, id still holds R.id.tabLayout here, so
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
