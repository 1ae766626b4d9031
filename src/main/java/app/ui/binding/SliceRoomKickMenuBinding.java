/*
 * Binds the slice_room_kick_menu layout: three RelativeLayout rows found by ID under a
 * LinearLayout root. inflate loads the layout detached, attaches it to a parent if asked, and
 * delegates to bind. bind throws on the first row it cannot find and names it in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomKickMenuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout kickForeverRow;
    @NonNull
    public final RelativeLayout kickTenMinRow;
    @NonNull
    public final RelativeLayout cancelRow;
    /**
     * This is the same object as rootView, set from the single cast in bind. It is public, while
     * rootView is reached only through getRoot.
     */
    @NonNull
    public final LinearLayout menu;
    @NonNull
    private final LinearLayout rootView;

    private SliceRoomKickMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout kickForeverRow,
            @NonNull RelativeLayout kickTenMinRow, @NonNull RelativeLayout cancelRow, @NonNull LinearLayout menu) {
        this.rootView = rootView;
        this.kickForeverRow = kickForeverRow;
        this.kickTenMinRow = kickTenMinRow;
        this.cancelRow = cancelRow;
        this.menu = menu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomKickMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attachment, so the caller
        // decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomKickMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout's own root rather than the
        // parent. A true attachToParent needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.slice_room_kick_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomKickMenuBinding bind(@NonNull View rootView) {
        int id;
        // id records the row being searched, so the first failed check breaks out with that row's
        // ID. For example, if rl_menu_item_cancel is missing, the two earlier rows were found and
        // id equals R.id.rl_menu_item_cancel.
        missingId: {
            id = R.id.rl_kick_forever;
            RelativeLayout kickForeverRow = rootView.findViewById(R.id.rl_kick_forever);
            if (kickForeverRow != null) {
                id = R.id.rl_kick_ten_min;
                RelativeLayout kickTenMinRow = rootView.findViewById(R.id.rl_kick_ten_min);
                if (kickTenMinRow != null) {
                    id = R.id.rl_menu_item_cancel;
                    RelativeLayout cancelRow = rootView.findViewById(R.id.rl_menu_item_cancel);
                    if (cancelRow != null) {
                        // The root is cast, not looked up, so it never causes the missing-view
                        // error. A root of another type throws a ClassCastException instead.
                        LinearLayout menu = (LinearLayout) rootView;
                        return new SliceRoomKickMenuBinding(menu, kickForeverRow, kickTenMinRow, cancelRow, menu);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the tracked ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
