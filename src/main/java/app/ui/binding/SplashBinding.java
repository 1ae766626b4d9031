/*
 * Binds the splash layout and its three required views: the ad container, the ad image and the
 * skip text. inflate creates the root and forwards it to bind. bind finds the views by id in order
 * and returns the holder, or throws with the resource name of the first view it could not find.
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

import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final TextView tvSkip;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivAdPic, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivAdPic = ivAdPic;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred so that bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // fl_ad is checked first, so it is the one named if several views are missing.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_pic;
      ImageView ivAdPic = rootView.findViewById(id);
      if (ivAdPic == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root and flAd are both FrameLayouts but are distinct views; the root is cast from what
      // bind was given.
      return new SplashBinding((FrameLayout) rootView, flAd, ivAdPic, tvSkip);
    }
    // Reached only after a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
