/*
 * Binds the item_photo_list layout: a FrameLayout root holding an error frame, an image, a
 * PicCheckingView and a progress TextView. Either inflate overload inflates the layout and hands
 * the root to bind. bind resolves the four children by id in declaration order and either returns
 * a fully populated binding or throws naming the first id it could not find. The one-argument
 * inflate passes no parent, so the root gets no parent-derived layout params and stays detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.PicCheckingView;

import androidx.viewbinding.ViewBinding;

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final PicCheckingView picChecking;

  @NonNull
  public final TextView progressText;

  private PhotoListItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout errorLayout,
      @NonNull ImageView picView, @NonNull PicCheckingView picChecking,
      @NonNull TextView progressText) {
    this.root = root;
    this.errorLayout = errorLayout;
    this.picView = picView;
    this.picChecking = picChecking;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // Each break leaves the block with id set to the failing lookup and skips every later lookup.
    // For example, if fl_error is found but iv_pic is absent, id equals R.id.iv_pic below and the
    // message names that resource.
    missingId: {
      id = R.id.fl_error;
      FrameLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView picChecking = rootView.findViewById(id);
      if (picChecking == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of another type
      // shows up as ClassCastException only when every child exists.
      return new PhotoListItemBinding((FrameLayout) rootView, errorLayout, picView, picChecking,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
