/*
 * Binds the dialog_system_mail layout: one ImageView and three TextViews under a FrameLayout root.
 * inflate produces the tree and delegates to bind, which looks up the four children by id. bind
 * either returns the binding or throws, naming the first missing child. Nothing here sets content;
 * callers use the public fields directly.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class SystemMailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView nobleDescText;

  @NonNull
  public final TextView titleText;

  private SystemMailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView linkText,
      @NonNull TextView nobleDescText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.linkText = linkText;
    this.nobleDescText = nobleDescText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, which lets the parent supply layout params without the
    // inflater adding the view itself. addView below runs only for attachToParent true, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_system_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMailDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go background image, link, description, title. If the background image is missing,
      // that is what gets reported, whatever else is absent.
      id = R.id.iv_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView nobleDescText = rootView.findViewById(id);
      if (nobleDescText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups pass. A root of another type throws
      // ClassCastException here.
      return new SystemMailDialogBinding((FrameLayout) rootView, backgroundImage, linkText,
          nobleDescText, titleText);
    }
    // getResourceName turns the saved numeric id into its resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
