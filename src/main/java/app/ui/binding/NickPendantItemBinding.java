/*
 * Binds the item_view_activity_window layout, a RelativeLayout root with a single NickPendantView
 * under id nice_icon. inflate inflates the layout, attaches it when asked and calls bind. bind
 * resolves the child or throws a NullPointerException that names the missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.NickPendantView;

import androidx.viewbinding.ViewBinding;

public final class NickPendantItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NickPendantView niceIcon;

    private NickPendantItemBinding(@NonNull RelativeLayout rootView, @NonNull NickPendantView niceIcon) {
        this.rootView = rootView;
        this.niceIcon = niceIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NickPendantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static NickPendantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. With attachToParent
        // true, the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_view_activity_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NickPendantItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.nice_icon;
            // findViewById searches the root and all its descendants, so the id may sit at any
            // depth.
            NickPendantView niceIcon = rootView.findViewById(id);
            if (niceIcon == null) {
                break missingId;
            }

            return new NickPendantItemBinding((RelativeLayout) rootView, niceIcon);
        }
        // Turns the numeric id into its resource name, so a missing nice_icon yields a message
        // ending in id/nice_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
