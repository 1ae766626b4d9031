/*
 * Binds the item_room_user_header layout, a LinearLayout root with one required TextView under
 * tv_title, for use as a header row. inflate creates the tree and passes it to bind, which returns
 * a binding when the title is present and otherwise throws a NullPointerException naming tv_title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemRoomUserHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    private ItemRoomUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomUserHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, no parent layout params are applied and the view is not attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true and a null viewGroup, addView throws a NullPointerException.
     */
    @NonNull
    public static ItemRoomUserHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_room_user_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomUserHeaderBinding bind(@NonNull View view) {
        // Only one id is required, so it is used directly instead of being tracked in a variable;
        // the lookup and the error message both use tv_title.
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        if (titleText != null) {
            // The root cast happens only after the title is found, so a non-LinearLayout root with
            // a title fails here with a ClassCastException.
            return new ItemRoomUserHeaderBinding((LinearLayout) view, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
    }
}
