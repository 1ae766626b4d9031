package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.BigImageView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the views of activity_pic_view; bind either fills every field with a non-null view or
 * throws.
 */
public final class ActivityPicViewBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final ImageView background;

  @OooO0o0.o0000O0_2
  public final FrameLayout flLoading;

  @OooO0o0.o0000O0_2
  public final BigImageView ivOnePic;

  private ActivityPicViewBinding(@OooO0o0.o0000O0_2 RelativeLayout root, @OooO0o0.o0000O0_2 ImageView background,
      @OooO0o0.o0000O0_2 FrameLayout flLoading, @OooO0o0.o0000O0_2 BigImageView ivOnePic) {
    this.root = root;
    this.background = background;
    this.flLoading = flLoading;
    this.ivOnePic = ivOnePic;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static ActivityPicViewBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static ActivityPicViewBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is left to
    // attachToParent, which throws in addView if parent is null.
    View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static ActivityPicViewBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Lookups run in order, so the exception names only the first absent id.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPicViewBinding((RelativeLayout) rootView, background, flLoading,
          ivOnePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
