/*
 * Binds item_room_func_menu_container, a RelativeLayout root that is also exposed as
 * itemContainer, holding an image under iv_pic and a title under tv_title. The inflate overloads
 * inflate the layout, attach it on request and hand it to bind. bind resolves iv_pic, then casts
 * the root, then resolves tv_title. Any missing child aborts with a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RoomFuncMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPic;

    /**
     * Refers to the root view itself, not to a separate child.
     */
    @NonNull
    public final RelativeLayout itemContainer;

    @NonNull
    public final TextView tvTitle;

    private RoomFuncMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic, @NonNull RelativeLayout itemContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.itemContainer = itemContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static RoomFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. With attachToParent true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_room_func_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFuncMenuItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // This cast sits between the two lookups. A missing iv_pic is reported before a wrong
            // root type, but a wrong root type surfaces as ClassCastException before tv_title is
            // checked.
            RelativeLayout itemContainer = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RoomFuncMenuItemBinding((RelativeLayout) rootView, ivPic, itemContainer,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
