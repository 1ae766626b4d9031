/*
 * Wraps the activity_pic_crop layout, a FrameLayout root containing an ImageView, a BigImageView
 * and a TextView, in a final typed holder. Both inflate overloads create the tree and pass it to
 * bind. bind resolves the three children in a fixed order and either returns the holder or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.BigImageView;

import androidx.viewbinding.ViewBinding;

public final class PicCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BigImageView picView;

  @NonNull
  public final TextView tvFinish;

  private PicCropBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull BigImageView picView,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.picView = picView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
    // The inflate call always passes false, so attaching happens only here and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicCropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pic_view;
      BigImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // getRoot returns this FrameLayout, so bind accepts only a root of that type and throws
      // ClassCastException for others.
      return new PicCropBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
