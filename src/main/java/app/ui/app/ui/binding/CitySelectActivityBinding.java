package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.NoScrollViewPager;

import o0000OOO.OooOOO0_2;

/**
 * Typed handles to activity_city_select. The toolbar and pager are non-null once built.
 */
public final class CitySelectActivityBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final BaseToolBar toolbar;

  @OooO0o0.o0000O0_2
  public final NoScrollViewPager viewPager;

  private CitySelectActivityBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 BaseToolBar toolbar, @OooO0o0.o0000O0_2 NoScrollViewPager viewPager) {
    this.root = root;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static CitySelectActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static CitySelectActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static CitySelectActivityBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // A missing toolbar is reported before a missing pager, because id keeps the first failed
    // lookup.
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

      // A non-LinearLayout root throws ClassCastException here.
      return new CitySelectActivityBinding((LinearLayout) rootView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
