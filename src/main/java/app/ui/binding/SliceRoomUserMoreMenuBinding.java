/*
 * Binds the more-actions menu shown for a user in a room. Its rows are ban voice, open voice,
 * kick, public taboo, clear taboo, report, ban and cancel, each a RelativeLayout. The inflate
 * overloads inflate the menu layout and pass its root to bind. bind takes the root itself as
 * menuContainer, then resolves the eight rows in order and builds the holder only when all of them
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class SliceRoomUserMoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Same object as the root: bind assigns rootView to it without a lookup, so menuContainer and
     * getRoot() refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout menuContainer;
    /**
     * The eight RelativeLayout fields map one-to-one to the rl_ IDs checked in bind, in the same
     * order as the constructor parameters.
     */
    @NonNull
    public final RelativeLayout banUserVoiceLayout;
    @NonNull
    public final RelativeLayout cancelLayout;
    @NonNull
    public final RelativeLayout kickRoomLayout;
    @NonNull
    public final RelativeLayout openUserVoiceLayout;
    @NonNull
    public final RelativeLayout publicClearTabooLayout;
    @NonNull
    public final RelativeLayout publicTabooLayout;
    @NonNull
    public final RelativeLayout reportUserLayout;
    @NonNull
    public final RelativeLayout userMenuBanLayout;

    /**
     * bind is the only caller and passes the root twice, once as root and once as menuContainer.
     */
    private SliceRoomUserMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuContainer, @NonNull RelativeLayout banUserVoiceLayout, @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout kickRoomLayout, @NonNull RelativeLayout openUserVoiceLayout, @NonNull RelativeLayout publicClearTabooLayout, @NonNull RelativeLayout publicTabooLayout, @NonNull RelativeLayout reportUserLayout, @NonNull RelativeLayout userMenuBanLayout) {
        this.root = rootView;
        this.menuContainer = menuContainer;
        this.banUserVoiceLayout = banUserVoiceLayout;
        this.cancelLayout = cancelLayout;
        this.kickRoomLayout = kickRoomLayout;
        this.openUserVoiceLayout = openUserVoiceLayout;
        this.publicClearTabooLayout = publicClearTabooLayout;
        this.publicTabooLayout = publicTabooLayout;
        this.reportUserLayout = reportUserLayout;
        this.userMenuBanLayout = userMenuBanLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SliceRoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomUserMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached; the flag below decides
        // attaching, and a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_user_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomUserMoreMenuBinding bind(@NonNull View rootView) {
        // This cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the missing-view checks run.
        LinearLayout menuContainer = (LinearLayout) rootView;
        // Lookups run in alphabetical ID order and stop at the first null; id is updated before
        // each search so the error names that ID, e.g. a layout lacking only rl_report_user
        // reports rl_report_user.
        int id = R.id.rl_ban_user_voice;
        RelativeLayout banUserVoiceLayout = (RelativeLayout) rootView.findViewById(id);
        if (banUserVoiceLayout != null) {
            id = R.id.rl_cancel;
            RelativeLayout cancelLayout = (RelativeLayout) rootView.findViewById(id);
            if (cancelLayout != null) {
                id = R.id.rl_kick_room;
                RelativeLayout kickRoomLayout = (RelativeLayout) rootView.findViewById(id);
                if (kickRoomLayout != null) {
                    id = R.id.rl_open_user_voice;
                    RelativeLayout openUserVoiceLayout = (RelativeLayout) rootView.findViewById(id);
                    if (openUserVoiceLayout != null) {
                        id = R.id.rl_public_clear_taboo;
                        RelativeLayout publicClearTabooLayout = (RelativeLayout) rootView.findViewById(id);
                        if (publicClearTabooLayout != null) {
                            id = R.id.rl_public_taboo;
                            RelativeLayout publicTabooLayout = (RelativeLayout) rootView.findViewById(id);
                            if (publicTabooLayout != null) {
                                id = R.id.rl_report_user;
                                RelativeLayout reportUserLayout = (RelativeLayout) rootView.findViewById(id);
                                if (reportUserLayout != null) {
                                    id = R.id.rl_user_menu_ban;
                                    RelativeLayout userMenuBanLayout = (RelativeLayout) rootView.findViewById(id);
                                    if (userMenuBanLayout != null) {
                                        return new SliceRoomUserMoreMenuBinding((LinearLayout) rootView, menuContainer, banUserVoiceLayout, cancelLayout, kickRoomLayout, openUserVoiceLayout, publicClearTabooLayout, publicTabooLayout, reportUserLayout, userMenuBanLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this point; getResourceName expands the numeric id into the
        // full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
