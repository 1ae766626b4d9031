/*
 * Binds the dialog_lucydraw_list layout: a LinearLayout root plus eight required children, among
 * them a tab layout and a ViewPager. inflate creates the view tree from the layout and hands its
 * root to bind. bind can also be called directly on a view tree inflated elsewhere, as long as it
 * holds all eight ids. A missing child stops binding with a NullPointerException instead of
 * leaving a null field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class LucyDrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flTopTip;

  @NonNull
  public final NiceImageView ivStationMessage;

  @NonNull
  public final OvalImageView ivStationMessageOval;

  @NonNull
  public final LinearLayout llDialogBottem;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvIdWealth;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final ViewPager viewPager;

  private LucyDrawListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flTopTip, @NonNull NiceImageView ivStationMessage,
      @NonNull OvalImageView ivStationMessageOval,
      @NonNull LinearLayout llDialogBottem, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView tvIdWealth, @NonNull TextView tvTopName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTopTip = flTopTip;
    this.ivStationMessage = ivStationMessage;
    this.ivStationMessageOval = ivStationMessageOval;
    this.llDialogBottem = llDialogBottem;
    this.tabLayout = tabLayout;
    this.tvIdWealth = tvIdWealth;
    this.tvTopName = tvTopName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LucyDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate LayoutParams for the root. The
    // root element's layout_width and layout_height are therefore not applied until the caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucydraw_list, parent, false);
    if (attachToParent) {
      // parent is declared nullable, so a caller passing true for attachToParent must still supply
      // a real parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyDrawListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the search, so views after it are not
    // looked up at all.
    missingId: {
      id = R.id.fl_top_tip;
      TextView flTopTip = rootView.findViewById(id);
      if (flTopTip == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      NiceImageView ivStationMessage = rootView.findViewById(id);
      if (ivStationMessage == null) {
        break missingId;
      }

      id = R.id.iv_station_message_oval;
      OvalImageView ivStationMessageOval = rootView.findViewById(id);
      if (ivStationMessageOval == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottem;
      LinearLayout llDialogBottem = rootView.findViewById(id);
      if (llDialogBottem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      TextView tvIdWealth = rootView.findViewById(id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a LinearLayout. Any other root type fails here
      // with a ClassCastException, even though all eight children were found.
      return new LucyDrawListBinding((LinearLayout) rootView, flTopTip, ivStationMessage,
          ivStationMessageOval, llDialogBottem, tabLayout, tvIdWealth, tvTopName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
