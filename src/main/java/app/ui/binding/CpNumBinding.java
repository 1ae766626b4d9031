/*
 * Wraps the view_cp_num layout in an object holding typed references to its root frame, an
 * ImageView, an SVGA animation view and a TextView. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order. It then either builds the binding or throws naming
 * the first id not found, so callers get a complete binding or an exception, never one with a null
 * field.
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
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CpNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the same object as root, because bind passes the one cast root view for both.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final SVGAImageView numSvga;

  @NonNull
  public final TextView numText;

  private CpNumBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootFrame,
      @NonNull ImageView numIcon, @NonNull SVGAImageView numSvga, @NonNull TextView numText) {
    this.root = root;
    this.rootFrame = rootFrame;
    this.numIcon = numIcon;
    this.numSvga = numSvga;
    this.numText = numText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent resolve the root's layout
    // attributes into layout params, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_cp_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpNumBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.iv_cp_num;
      ImageView numIcon = rootView.findViewById(id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.svga_cp_num;
      SVGAImageView numSvga = rootView.findViewById(id);
      if (numSvga == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new CpNumBinding((FrameLayout) rootView, rootFrame, numIcon, numSvga, numText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
