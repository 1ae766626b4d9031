/*
 * Holds typed references to the views of the include_cancel_account_view layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves the children and calls the private constructor. Callers that already hold
 * an inflated tree call bind directly. The FrameLayout root also serves as containerLayout, so
 * only two children are searched by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class CancelAccountBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundImage;

  private CancelAccountBinding2(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView backButton,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent still lets it build layout
    // params that suit that parent, and the next lines attach the view only if asked. Calling with
    // attachToParent true and a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.include_cancel_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // containerLayout is the root itself, so it is never looked up and can never be reported
      // missing. The cast throws ClassCastException, not the missing-view exception, if the root
      // is not a FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.iv_cancel_account_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_cancel_account_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new CancelAccountBinding2((FrameLayout) rootView, containerLayout, backButton,
          backgroundImage);
    }
    // id still holds the identifier of the lookup that failed, so the message names that child.
    // For example, if the back button was found but the background image was not, the background
    // image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
