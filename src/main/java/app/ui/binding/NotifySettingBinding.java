package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import viewbase.RootBinding;

/**
 * Holds the seven required views of activity_notify_setting: six RMSwitch rows and the toolbar.
 * Every field is non-null once constructed.
 */
public final class NotifySettingBinding implements RootBinding {
    @annotations.NeverNull
    private final LinearLayout rootView;

    @annotations.NeverNull
    public final RMSwitch addFriendSwitch;

    @annotations.NeverNull
    public final RMSwitch appSwitch;

    @annotations.NeverNull
    public final RMSwitch followRoomFanSwitch;

    @annotations.NeverNull
    public final RMSwitch newMessageSwitch;

    @annotations.NeverNull
    public final RMSwitch roomInviteVisitorSwitch;

    @annotations.NeverNull
    public final RMSwitch roomNewVisitorSwitch;

    @annotations.NeverNull
    public final BaseToolBar toolbar;

    private NotifySettingBinding(@annotations.NeverNull LinearLayout rootView,
            @annotations.NeverNull RMSwitch addFriendSwitch, @annotations.NeverNull RMSwitch appSwitch,
            @annotations.NeverNull RMSwitch followRoomFanSwitch,
            @annotations.NeverNull RMSwitch newMessageSwitch,
            @annotations.NeverNull RMSwitch roomInviteVisitorSwitch,
            @annotations.NeverNull RMSwitch roomNewVisitorSwitch,
            @annotations.NeverNull BaseToolBar toolbar) {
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
    @annotations.NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotations.NeverNull
    public static NotifySettingBinding inflate(
            @annotations.NeverNull LayoutInflater inflater) {
        // Inflates detached. The caller must add getRoot() to a container itself, and the root's
        // layout_ attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @annotations.NeverNull
    public static NotifySettingBinding inflate(
            @annotations.NeverNull LayoutInflater inflater, @annotations.MaybeNull ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's top view. The parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotations.NeverNull
    public static NotifySettingBinding bind(@annotations.NeverNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in this fixed order. Only the first absent id is reported, and later
            // ones are not checked at all.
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

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments are positional and all six switches share one type, so a swap here still
            // compiles but binds a field to the wrong switch. Any reorder of the constructor
            // parameters must be repeated here.
            return new NotifySettingBinding((LinearLayout) rootView, addFriendSwitch, appSwitch,
                    followRoomFanSwitch, newMessageSwitch, roomInviteVisitorSwitch,
                    roomNewVisitorSwitch, toolbar);
        }
        // The message carries the full resource name in package:type/name form, not the numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
