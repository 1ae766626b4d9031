/*
 * Binds the slice_room_warning layout: a LinearLayout root and one TextView with the ID
 * tv_content. inflate loads the layout detached, attaches it to a parent if asked, and delegates
 * to bind, which throws if the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomWarningBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView contentText;
    @NonNull
    private final LinearLayout rootView;

    private SliceRoomWarningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.container = container;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than the parent. A
        // true attachToParent with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.slice_room_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomWarningBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException even when tv_content exists.
        LinearLayout container = (LinearLayout) rootView;

        TextView contentText = rootView.findViewById(R.id.tv_content);
        if (contentText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same root reference fills both rootView and container.
        return new SliceRoomWarningBinding(container, container, contentText);
    }
}
