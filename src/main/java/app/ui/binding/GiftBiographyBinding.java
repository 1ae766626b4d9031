/*
 * Binds the view_gift_info_biography layout. Its FrameLayout root holds a GiftDetailLinearLayout,
 * two LinearLayouts, a ViewPager and a BiographyStartView. inflate creates the tree and passes it
 * to bind, which resolves every child by id and then either returns a binding or throws for the
 * first one that is missing. The binding keeps references only and sets up no pager adapter or
 * indicator content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.giftDetail.BiographyStartView;
import com.telvavan.yindui.userCenter.view.giftDetail.GiftDetailLinearLayout;

public final class GiftBiographyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout biographyContainer;

  @NonNull
  public final GiftDetailLinearLayout noDataLayout;

  @NonNull
  public final ViewPager biographyPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final BiographyStartView startView;

  /**
   * The parameter order differs from the field order. bind passes arguments in exactly this order.
   * Swapping the two LinearLayout arguments would still compile, but the container and the
   * indicator would end up on each other's fields.
   */
  private GiftBiographyBinding(@NonNull FrameLayout rootView,
      @NonNull GiftDetailLinearLayout noDataLayout, @NonNull LinearLayout biographyContainer,
      @NonNull LinearLayout indicatorLayout, @NonNull ViewPager biographyPager,
      @NonNull BiographyStartView startView) {
    this.rootView = rootView;
    this.biographyContainer = biographyContainer;
    this.noDataLayout = noDataLayout;
    this.biographyPager = biographyPager;
    this.indicatorLayout = indicatorLayout;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent to build layout params. The next lines add the view only
    // when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_gift_info_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBiographyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_biography_no_data;
      // findViewById infers its return type from the assignment. If the layout holds a different
      // class under this id, bind throws ClassCastException here instead of the missing-view
      // exception.
      GiftDetailLinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_biography_container;
      LinearLayout biographyContainer = rootView.findViewById(id);
      if (biographyContainer == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_biography;
      ViewPager biographyPager = rootView.findViewById(id);
      if (biographyPager == null) {
        break missingId;
      }

      id = R.id.view_start;
      BiographyStartView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      // The root cast succeeds only for a FrameLayout root. Otherwise it throws ClassCastException
      // after all five children were found.
      return new GiftBiographyBinding((FrameLayout) rootView, noDataLayout, biographyContainer,
          indicatorLayout, biographyPager, startView);
    }
    // id names the child whose lookup returned null. It is the first such child in lookup order,
    // even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
