/*
 * Binds the activity_notify_setting layout: six RMSwitch controls and a toolbar under a
 * LinearLayout root. inflate builds the tree, and bind resolves the seven children by id, throwing
 * on the first absent one, so a returned binding never holds a null switch. The switches are
 * public final fields for the caller to read and wire up. The binding registers no listeners and
 * keeps no switch state.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class NotifySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All six switch fields share the RMSwitch type, so the compiler cannot catch a mix-up among
     * them. Which field holds which control depends only on the id bind uses and the argument's
     * position in the constructor call.
     */
    @NonNull
    public final RMSwitch addFriendSwitch;

    @NonNull
    public final RMSwitch appSwitch;

    @NonNull
    public final RMSwitch followRoomFanSwitch;

    @NonNull
    public final RMSwitch newMessageSwitch;

    @NonNull
    public final RMSwitch roomInviteVisitorSwitch;

    @NonNull
    public final RMSwitch roomNewVisitorSwitch;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Parameters are positional and six of them share one type. An argument placed in the wrong
     * slot compiles and binds the wrong switch to a field.
     */
    private NotifySettingBinding(@NonNull LinearLayout rootView,
            @NonNull RMSwitch addFriendSwitch, @NonNull RMSwitch appSwitch,
            @NonNull RMSwitch followRoomFanSwitch,
            @NonNull RMSwitch newMessageSwitch,
            @NonNull RMSwitch roomInviteVisitorSwitch,
            @NonNull RMSwitch roomNewVisitorSwitch,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.addFriendSwitch = addFriendSwitch;
        this.appSwitch = appSwitch;
        this.followRoomFanSwitch = followRoomFanSwitch;
        this.newMessageSwitch = newMessageSwitch;
        this.roomInviteVisitorSwitch = roomInviteVisitorSwitch;
        this.roomNewVisitorSwitch = roomNewVisitorSwitch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifySettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifySettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run from switch_add_friend down to toolbar. For example, if switch_new_message
        // is absent, the first three switches are found, id is left at switch_new_message, and the
        // later switches and the toolbar are never looked up.
        missingId: {
            id = R.id.switch_add_friend;
            RMSwitch addFriendSwitch = rootView.findViewById(R.id.switch_add_friend);
            if (addFriendSwitch == null) {
                break missingId;
            }

            id = R.id.switch_app;
            RMSwitch appSwitch = rootView.findViewById(R.id.switch_app);
            if (appSwitch == null) {
                break missingId;
            }

            id = R.id.switch_follow_room_fan;
            RMSwitch followRoomFanSwitch = rootView.findViewById(R.id.switch_follow_room_fan);
            if (followRoomFanSwitch == null) {
                break missingId;
            }

            id = R.id.switch_new_message;
            RMSwitch newMessageSwitch = rootView.findViewById(R.id.switch_new_message);
            if (newMessageSwitch == null) {
                break missingId;
            }

            id = R.id.switch_room_invite_visitor;
            RMSwitch roomInviteVisitorSwitch = rootView.findViewById(R.id.switch_room_invite_visitor);
            if (roomInviteVisitorSwitch == null) {
                break missingId;
            }

            id = R.id.switch_room_new_visitor;
            RMSwitch roomNewVisitorSwitch = rootView.findViewById(R.id.switch_room_new_visitor);
            if (roomNewVisitorSwitch == null) {
                break missingId;
            }

            // The toolbar is checked last, so a layout missing both a switch and the toolbar
            // reports the switch.
            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is also the lookup
            // order above. The cast fails with ClassCastException if the layout root is not a
            // LinearLayout.
            return new NotifySettingBinding((LinearLayout) rootView, addFriendSwitch, appSwitch,
                    followRoomFanSwitch, newMessageSwitch, roomInviteVisitorSwitch,
                    roomNewVisitorSwitch, toolbar);
        }
        // The message carries the full resource name of the id still held in id, which is the
        // first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
