/*
 * Binds item_room_wonderful_activities, a LinearLayout root with one ImageView under iv_pic.
 * inflate inflates the layout, attaches it when asked and calls bind. bind resolves the image or
 * throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class WonderfulActivityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    private WonderfulActivityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WonderfulActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static WonderfulActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent for layout params only.
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_room_wonderful_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WonderfulActivityItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_pic;
            // The iv_pic id is shared with RoomFuncMenuItemBinding, which looks it up in a
            // different layout. Each bind searches only its own root's tree.
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            return new WonderfulActivityItemBinding((LinearLayout) rootView, ivPic);
        }
        // Reports the name rather than the number, giving a message ending in id/iv_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
