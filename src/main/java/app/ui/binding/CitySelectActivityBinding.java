/*
 * Wraps the city-selection layout: `inflate` builds the view tree, and `bind` finds the toolbar
 * and the `NoScrollViewPager` under the root. They are returned in an immutable holder whose
 * `getRoot` yields the `LinearLayout` root. Lookups run in a fixed order, and the first one to
 * fail ends the binding with an exception.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

public final class CitySelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private CitySelectActivityBinding(@NonNull LinearLayout root,
      @NonNull BaseToolBar toolbar, @NonNull NoScrollViewPager viewPager) {
    this.root = root;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CitySelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and attaching afterwards keeps one path for both cases; calling
    // with `attachToParent` true and a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new CitySelectActivityBinding((LinearLayout) rootView, toolbar, viewPager);
    }
    // `getResourceName` turns the saved numeric id into its package-qualified name, so the message
    // shows the entry name; for example, a layout lacking the pager reports the `view_pager`
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
