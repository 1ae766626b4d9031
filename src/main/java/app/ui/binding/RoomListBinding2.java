/*
 * Exposes the room-list layout's LinearLayout root, its FrameLayout flContainer and its toolbar as
 * typed fields. The inflate overloads load the layout and pass the root to bind, which checks
 * fl_container and then toolbar before constructing. Callers that already hold an inflated view
 * can call bind directly.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class RoomListBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final BaseToolBar toolbar;
    private RoomListBinding2(@NonNull LinearLayout root, @NonNull FrameLayout flContainer, @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.flContainer = flContainer;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static RoomListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomListBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Lookup order matters only for the error text: when both views are absent, the exception
        // names fl_container because it is checked first.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView itself must be a LinearLayout, or this cast fails with ClassCastException.
            return new RoomListBinding2((LinearLayout) rootView, flContainer, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
