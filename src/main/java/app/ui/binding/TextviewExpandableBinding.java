/*
 * Binds the textview_expandable layout, which inflate places straight into a caller-given parent
 * instead of returning a separate root. bind then looks up the expand/collapse TextView and the
 * text TextView under whatever view it gets and keeps that view as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class TextviewExpandableBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  private TextviewExpandableBinding(@NonNull View root,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText) {
    this.root = root;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextviewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so no new root is returned;
    // the parent itself is then bound and becomes getRoot().
    inflater.inflate(R.layout.textview_expandable, parent);
    return bind(parent);
  }

  @NonNull
  public static TextviewExpandableBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // root is kept as a plain View with no cast, so any view containing both ids can be bound.
      return new TextviewExpandableBinding(rootView, expandCollapse, expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
