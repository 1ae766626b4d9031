/*
 * Wraps a layout whose root is itself a single TextView, so this binding holds that one view under
 * two names, root and text. The inflate overloads load the layout and pass it to bind, which
 * checks the root for null and casts it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class FilterRoomTagBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull

    public final TextView text;

    private FilterRoomTagBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static FilterRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterRoomTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately below, and it throws a NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_filter_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterRoomTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with a ClassCastException.
        TextView text = (TextView) rootView;

        return new FilterRoomTagBinding((TextView) rootView, text);
    }
}
