/*
 * Binds the item_permission_desc layout: the inflate overloads build it without attaching and hand
 * its root to bind. bind finds the description and title TextViews by id and casts the root to
 * LinearLayout. A missing child throws a NullPointerException naming that id's resource before the
 * cast is tried.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class PermissionDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    private PermissionDescBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull TextView descText,
                                  @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PermissionDescBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root rather than the parent;
        // the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_permission_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescBinding bind(@NonNull View rootView) {
        int id = R.id.tv_desc;
        TextView descText = rootView.findViewById(id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast comes after both lookups, so a layout missing tv_desc reports that id rather
        // than a ClassCastException, even if its root is not a LinearLayout.
        return new PermissionDescBinding((LinearLayout) rootView, descText, titleText);
    }

}
