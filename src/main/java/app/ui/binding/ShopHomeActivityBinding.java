/*
 * Binds the `activity_shop_home` layout, rooted in a `FrameLayout`, to seven typed child views: a
 * `FrameLayout`, an `AppAnimView`, a `UserPicView`, a `ShopToolBar`, a `CustomTabLayout`, a
 * `TextView` and a `ViewPager`. `inflate` builds the tree from the layout resource and hands its
 * root to `bind`. `bind` resolves each child by id in declaration order and builds the holder only
 * when all seven are present. Callers use `getRoot` as the screen content and the public final
 * fields to reach individual views; the holder keeps no other state.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.telvavan.yindui.shop.view.ShopToolBar;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class ShopHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout eggMachineLayout;

  @NonNull
  public final AppAnimView nameGarnishView;

  @NonNull
  public final UserPicView userPicView;

  @NonNull
  public final ShopToolBar toolbar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ViewPager viewPager;

  private ShopHomeActivityBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout eggMachineLayout,
      @NonNull AppAnimView nameGarnishView, @NonNull UserPicView userPicView,
      @NonNull ShopToolBar toolbar, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView userNameText, @NonNull ViewPager viewPager) {
    this.root = root;
    this.eggMachineLayout = eggMachineLayout;
    this.nameGarnishView = nameGarnishView;
    this.userPicView = userPicView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.userNameText = userNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is not passed to the inflater, which uses the parent only for layout
    // parameters; the root is added below, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each search, so a break carries the first missing id out of this
    // block; if both `tabLayout` and `view_pager` are missing, only `tabLayout` is reported.
    missingId: {
      id = R.id.fl_egg_machine;
      FrameLayout eggMachineLayout = (FrameLayout) rootView.findViewById(id);
      if (eggMachineLayout == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView nameGarnishView = (AppAnimView) rootView.findViewById(id);
      if (nameGarnishView == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPicView = (UserPicView) rootView.findViewById(id);
      if (userPicView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      // The toolbar is looked up under `shop_toolbar`, not `toolbar`, so a layout that only has a
      // `toolbar` id fails at this step.
      ShopToolBar toolbar = (ShopToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = (TextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root happens after all lookups; a root other than a `FrameLayout` throws
      // `ClassCastException`.
      return new ShopHomeActivityBinding((FrameLayout) rootView, eggMachineLayout, nameGarnishView,
          userPicView, toolbar, tabLayout, userNameText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
