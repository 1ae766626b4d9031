/*
 * Wraps the view tree inflated from the activity_healthy_model_reset_password layout and exposes
 * its one required child, a NoScrollViewPager, as a final field. Both inflate overloads build the
 * tree and end in bind. Callers can also pass an already inflated root to bind directly, which
 * either returns a fully populated instance or throws.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

public final class HealthyModelResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private HealthyModelResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyModelResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyModelResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_healthy_model_reset_password, parent, false);
    if (attachToParent) {
      // Attaching happens here and not in the inflate call, which always receives false, so a true
      // attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyModelResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, so reaching the throw below means the
    // pager was not found and id still holds R.id.view_pager.
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new HealthyModelResetPasswordBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
