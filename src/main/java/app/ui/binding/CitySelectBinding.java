package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import o0000OOO.OooOOO0_2;

/**
 * Typed view references for activity_city_select_gui. All four child views are required.
 */
public final class CitySelectBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout rootView;

  @OooO0o0.o0000O0_2
  public final EasyRecyclerAndHolderView hotCityList;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final WaveSideBar sideBar;

  @OooO0o0.o0000O0_2
  public final BaseToolBar toolbar;

  private CitySelectBinding(@OooO0o0.o0000O0_2 LinearLayout rootView,
      @OooO0o0.o0000O0_2 EasyRecyclerAndHolderView hotCityList,
      @OooO0o0.o0000O0_2 RecyclerView recyclerView, @OooO0o0.o0000O0_2 WaveSideBar sideBar,
      @OooO0o0.o0000O0_2 BaseToolBar toolbar) {
    this.rootView = rootView;
    this.hotCityList = hotCityList;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static CitySelectBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static CitySelectBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets this root back and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_select_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static CitySelectBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // id records each lookup in turn, so the exception names the first missing view. The later
    // lookups are then skipped.
    missingId: {
      id = R.id.ech_hot_city;
      EasyRecyclerAndHolderView hotCityList = rootView.findViewById(id);
      if (hotCityList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type throws ClassCastException
      // only when every child was found.
      return new CitySelectBinding((LinearLayout) rootView, hotCityList, recyclerView, sideBar,
          toolbar);
    }
    // For example, <package>:id/side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
