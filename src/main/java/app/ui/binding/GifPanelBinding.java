package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * @Description GIF 面板布局
 */
public final class GifPanelBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout rootView;

  @OooO0o0.o0000O0_2
  public final LinearLayout indicatorLayout;

  @OooO0o0.o0000O0_2
  public final ViewPager pager;

  /**
   * Only bind creates instances, once both child views are found.
   */
  private GifPanelBinding(@OooO0o0.o0000O0_2 LinearLayout rootView,
      @OooO0o0.o0000O0_2 LinearLayout indicatorLayout, @OooO0o0.o0000O0_2 ViewPager pager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static GifPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static GifPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so the caller's flag decides.
    View root = inflater.inflate(R.layout.view_gif_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static GifPanelBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // indicatorLayout is checked first, so when both views are missing the error names
    // ll_indicator.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // lookups have passed.
      return new GifPanelBinding((LinearLayout) rootView, indicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
