/*
 * Typed view holder for the item_room_invite_mic layout: a LinearLayout root with seven required
 * children. They are a UserPicView, a SexImageView, a FontTextView and four TextViews. bind checks
 * them in a fixed order, each lookup running only when every earlier one succeeded, and builds the
 * instance from all seven plus the root. On the first absent child it throws a
 * NullPointerException whose message names that child's ID. inflate creates the tree from the
 * layout and goes through bind, so both entry points apply the same checks.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomInviteMicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final TextView inviteText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final TextView onMicText;

    @NonNull
    public final SexImageView sexIcon;

    @NonNull
    public final TextView userIdText;

    /**
     * Private, so instances come only from bind, which has already checked each child view for
     * null.
     */
    private RoomInviteMicItemBinding(@NonNull LinearLayout rootView, @NonNull UserPicView picView, @NonNull TextView inviteText, @NonNull TextView locationText, @NonNull FontTextView nameText, @NonNull TextView onMicText, @NonNull SexImageView sexIcon, @NonNull TextView userIdText) {
        this.rootView = rootView;
        this.picView = picView;
        this.inviteText = inviteText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.onMicText = onMicText;
        this.sexIcon = sexIcon;
        this.userIdText = userIdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInviteMicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInviteMicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false yields LayoutParams for that parent type
        // while the returned view stays the layout root. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_room_invite_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomInviteMicItemBinding bind(@NonNull View rootView) {
        int id;
        // Seven nested checks share one failure exit, and id is reassigned before each lookup. For
        // example, if id_tv_name is absent, the three lookups after it never run and the message
        // names id_tv_name.
        missingId:
        {
            // id_iv_head is also the head image ID in the floating room layout. Lookups are
            // confined to this root's tree, so the shared name does not clash.
            id = R.id.id_iv_head;
            UserPicView picView = rootView.findViewById(id);
            if (picView != null) {
                id = R.id.id_tv_invite;
                TextView inviteText = rootView.findViewById(id);
                if (inviteText != null) {
                    id = R.id.id_tv_location;
                    TextView locationText = rootView.findViewById(id);
                    if (locationText != null) {
                        id = R.id.id_tv_name;
                        FontTextView nameText = rootView.findViewById(id);
                        if (nameText != null) {
                            id = R.id.id_tv_on_mic;
                            TextView onMicText = rootView.findViewById(id);
                            if (onMicText != null) {
                                id = R.id.iv_sex;
                                SexImageView sexIcon = rootView.findViewById(id);
                                if (sexIcon != null) {
                                    id = R.id.tv_user_id;
                                    TextView userIdText = rootView.findViewById(id);
                                    if (userIdText != null) {
                                        // Reached only when all seven lookups returned non-null.
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a LinearLayout.
                                        return new RoomInviteMicItemBinding((LinearLayout) rootView, picView, inviteText, locationText, nameText, onMicText, sexIcon, userIdText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
