/*
 * Binds dialog_title_bar: cancel, confirm, description and title text views under a LinearLayout
 * root. Inflate inflates the layout and calls bind. Bind finds each child by ID, throws at the
 * first one missing, and otherwise wraps the four references and the root in a holder with final
 * fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FontTextView descText;

  @NonNull
  public final TextView titleText;

  private TitleBarBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull FontTextView descText, @NonNull TextView titleText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the binding always wraps the layout's own root; a parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_title_bar, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Order matters for the error: if tv_cancel and tv_title are both missing, only tv_cancel is
      // reported.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // Held as FontTextView, so a plain TextView under tv_desc throws ClassCastException rather
      // than breaking out.
      FontTextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only once every child has been found.
      return new TitleBarBinding((LinearLayout) rootView, cancelText, confirmText, descText,
          titleText);
    }
    // Reached only by a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
