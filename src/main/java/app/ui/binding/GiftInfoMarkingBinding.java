/*
 * Inflates or wraps the view_gift_info_marking layout and keeps direct references to its three
 * child views under a FrameLayout root. Both inflate overloads end in bind, which looks up each
 * child by ID once, so callers read the public fields instead of calling findViewById again. A
 * binding is built only when every child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.giftDetail.GiftDetailLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GiftInfoMarkingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftDetailLinearLayout biographyNoDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noDataSecondTitleText;

  private GiftInfoMarkingBinding(@NonNull FrameLayout rootView,
      @NonNull GiftDetailLinearLayout biographyNoDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView noDataSecondTitleText) {
    this.rootView = rootView;
    this.biographyNoDataLayout = biographyNoDataLayout;
    this.recyclerView = recyclerView;
    this.noDataSecondTitleText = noDataSecondTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftInfoMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftInfoMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets layout params from parent but is not
    // added to it. The next step does the attaching, so parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_gift_info_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftInfoMarkingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the ID that failed. For example, a layout without recycler_view leaves id equal
    // to R.id.recycler_view when the throw below runs.
    missingId: {
      id = R.id.fl_biography_no_data;
      GiftDetailLinearLayout biographyNoDataLayout = rootView.findViewById(R.id.fl_biography_no_data);
      if (biographyNoDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data_second_title;
      TextView noDataSecondTitleText = rootView.findViewById(R.id.tv_no_data_second_title);
      if (noDataSecondTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of any other type fails
      // here with ClassCastException.
      return new GiftInfoMarkingBinding((FrameLayout) rootView, biographyNoDataLayout, recyclerView,
          noDataSecondTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
