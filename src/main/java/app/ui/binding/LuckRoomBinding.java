/*
 * Holds typed references to the eight required children of the activity_luck_room layout under a
 * LinearLayout root, among them a Banner, an EasyRecyclerAndHolderView and four toolBar views.
 * Both inflate overloads create the tree without attaching it, optionally add it to the parent,
 * and hand it to bind, which is the only place instances are built. Once an instance exists, every
 * public field is final and non-null, so callers can use the fields without checks.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class LuckRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FontTextView idTvIntegral;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final ImageView toolBarBack;

  @NonNull
  public final View toolBarBg;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final TextView toolBarTitle;

  private LuckRoomBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @NonNull FontTextView idTvIntegral,
      @NonNull LinearLayout llMyIntegral, @NonNull ImageView toolBarBack,
      @NonNull View toolBarBg, @NonNull View toolBarLine,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.idTvIntegral = idTvIntegral;
    this.llMyIntegral = llMyIntegral;
    this.toolBarBack = toolBarBack;
    this.toolBarBg = toolBarBg;
    this.toolBarLine = toolBarLine;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout parameters are applied to the root until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LuckRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_luck_room, parent, false);
    // The inflate call above always passes false but still receives parent, so the root gets
    // layout params generated from it. Attaching is done here instead, and it needs a non-null
    // parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in this fixed order and stop at the first null. If toolBarLine and
    // toolBarTitle were both absent, id would end as R.id.toolBarLine, and only that name would
    // appear in the exception.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = rootView.findViewById(id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.id_tv_integral;
      FontTextView idTvIntegral = rootView.findViewById(id);
      if (idTvIntegral == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayout llMyIntegral = rootView.findViewById(id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = rootView.findViewById(id);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolBarBg = rootView.findViewById(id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolBarLine = rootView.findViewById(id);
      if (toolBarLine == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException even when all eight children exist.
      return new LuckRoomBinding((LinearLayout) rootView, banner, easyrecyclerandholderview,
          idTvIntegral, llMyIntegral, toolBarBack, toolBarBg, toolBarLine, toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
