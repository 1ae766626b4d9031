/*
 * Wraps the city selection screen's layout in one object whose fields hold its hot city list, main
 * list, side bar and toolbar. Both inflate methods end in bind, and bind also works on a view the
 * caller already has. bind looks up each child by ID and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class CitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView hotCityList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final BaseToolBar toolbar;

  private CitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView hotCityList,
      @NonNull RecyclerView recyclerView, @NonNull WaveSideBar sideBar,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.hotCityList = hotCityList;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the root; parent is still passed so its layout params apply. Attaching only
    // happens on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_city_select_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so id still holds the ID
    // that failed. For example, if recycler_view and toolbar are both missing, the message names
    // recycler_view, since it is checked first.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CitySelectBinding((LinearLayout) rootView, hotCityList, recyclerView, sideBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
