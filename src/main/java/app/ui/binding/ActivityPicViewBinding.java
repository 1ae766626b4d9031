/*
 * Gives typed access to the views of the activity_pic_view layout: a background image, a loading
 * container and a BigImageView. inflate builds the tree and passes its root to bind, which
 * resolves the three children in a fixed order and throws if any is missing.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.BigImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPicViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final BigImageView ivOnePic;

  private ActivityPicViewBinding(@NonNull RelativeLayout root, @NonNull ImageView background,
      @NonNull FrameLayout flLoading, @NonNull BigImageView ivOnePic) {
    this.root = root;
    this.background = background;
    this.flLoading = flLoading;
    this.ivOnePic = ivOnePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view in
    // this order. If both fl_loading and iv_one_pic are missing, only fl_loading is reported.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      BigImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityPicViewBinding((RelativeLayout) rootView, background, flLoading,
          ivOnePic);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
