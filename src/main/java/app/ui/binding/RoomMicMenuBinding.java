/*
 * Binds slice_room_mic_menu, a LinearLayout menu whose root is also exposed as menuContainer and
 * which holds seven numbered RelativeLayout items plus a cancel item. The inflate overloads
 * inflate the layout, attach it on request and pass it to bind. bind resolves the eight items in
 * order, item 1 through 7 and then cancel, stops at the first missing one and throws with that
 * id's resource name. Only when all eight are found does it cast the root and build the binding,
 * so every public field is non-null on any returned instance.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RoomMicMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Items 1 to 7 map in order to ids id_rl_menu_item_1 through id_rl_menu_item_7.
     */
    @NonNull
    public final RelativeLayout item1;

    @NonNull
    public final RelativeLayout item2;

    @NonNull
    public final RelativeLayout item3;

    @NonNull
    public final RelativeLayout item4;

    @NonNull
    public final RelativeLayout item5;

    @NonNull
    public final RelativeLayout item6;

    @NonNull
    public final RelativeLayout item7;

    /**
     * Found under id_rl_menu_item_cancel and checked last among the children.
     */
    @NonNull
    public final RelativeLayout itemCancel;

    /**
     * Same object as rootView, cast from the root after all lookups succeed.
     */
    @NonNull
    public final LinearLayout menuContainer;

    private RoomMicMenuBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout item1, @NonNull RelativeLayout item2,
            @NonNull RelativeLayout item3, @NonNull RelativeLayout item4,
            @NonNull RelativeLayout item5, @NonNull RelativeLayout item6,
            @NonNull RelativeLayout item7,
            @NonNull RelativeLayout itemCancel,
            @NonNull LinearLayout menuContainer) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.itemCancel = itemCancel;
        this.menuContainer = menuContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static RoomMicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false. addView below
        // runs only when attachToParent is true, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_mic_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMicMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before its lookup, so at a break id names the failing view. With
            // item 3 and the cancel item both missing, lookup stops at item 3 and the message
            // names id_rl_menu_item_3.
            id = R.id.id_rl_menu_item_1;
            RelativeLayout item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_2;
            RelativeLayout item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_3;
            RelativeLayout item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_4;
            RelativeLayout item4 = rootView.findViewById(id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_5;
            RelativeLayout item5 = rootView.findViewById(id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_6;
            RelativeLayout item6 = rootView.findViewById(id);
            if (item6 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_7;
            RelativeLayout item7 = rootView.findViewById(id);
            if (item7 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_cancel;
            RelativeLayout itemCancel = rootView.findViewById(id);
            if (itemCancel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes every lookup and only then fails here with
            // ClassCastException.
            LinearLayout menuContainer = (LinearLayout) rootView;

            return new RoomMicMenuBinding((LinearLayout) rootView, item1, item2, item3, item4, item5,
                    item6, item7, itemCancel, menuContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
