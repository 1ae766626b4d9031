/*
 * Gives typed access to the views of one room-ranking list row: border, crown, avatar, wealth row,
 * head layout, name view and the rank and wealth texts. The inflate overloads inflate the row
 * layout and pass its root to bind. bind resolves all eight children in a fixed order and stores
 * them in final fields, so a holder exists only when every required view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.UserNameView;

public final class ItemRoomRankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final View borderView;
    @NonNull
    public final ImageView crownImage;
    /**
     * Bound to R.id.id_iv_head, while headLayout below is bound to R.id.id_rl_head; the two fields
     * come from different IDs.
     */
    @NonNull
    public final OvalImageView avatarImage;
    @NonNull
    public final LinearLayout wealthLayout;
    @NonNull
    public final RelativeLayout headLayout;
    /**
     * Held as the UserNameView type; bind casts the found view, so a view of another class under
     * id_tv_name throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final UserNameView nameView;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView wealthText;

    private ItemRoomRankingBinding(@NonNull RelativeLayout rootView, @NonNull View borderView, @NonNull ImageView crownImage, @NonNull OvalImageView avatarImage, @NonNull LinearLayout wealthLayout, @NonNull RelativeLayout headLayout, @NonNull UserNameView nameView, @NonNull TextView rankText, @NonNull TextView wealthText) {
        this.root = rootView;
        this.borderView = borderView;
        this.crownImage = crownImage;
        this.avatarImage = avatarImage;
        this.wealthLayout = wealthLayout;
        this.headLayout = headLayout;
        this.nameView = nameView;
        this.rankText = rankText;
        this.wealthText = wealthText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemRoomRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it; the addView below attaches it only on request, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomRankingBinding bind(@NonNull View rootView) {
        // Checks run in field order and stop at the first null; id always holds the ID just tried,
        // so the error names the first absent view even if later ones are also absent.
        int id = R.id.id_border;
        View borderView = rootView.findViewById(id);
        if (borderView != null) {
            id = R.id.id_iv_crown;
            ImageView crownImage = (ImageView) rootView.findViewById(id);
            if (crownImage != null) {
                id = R.id.id_iv_head;
                OvalImageView avatarImage = (OvalImageView) rootView.findViewById(id);
                if (avatarImage != null) {
                    id = R.id.id_ll_wealth;
                    LinearLayout wealthLayout = (LinearLayout) rootView.findViewById(id);
                    if (wealthLayout != null) {
                        id = R.id.id_rl_head;
                        RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(id);
                        if (headLayout != null) {
                            id = R.id.id_tv_name;
                            UserNameView nameView = (UserNameView) rootView.findViewById(id);
                            if (nameView != null) {
                                id = R.id.id_tv_rank;
                                TextView rankText = (TextView) rootView.findViewById(id);
                                if (rankText != null) {
                                    id = R.id.id_tv_wealth;
                                    TextView wealthText = (TextView) rootView.findViewById(id);
                                    if (wealthText != null) {
                                        // All eight lookups succeeded; the root cast assumes the
                                        // layout's top element is a RelativeLayout.
                                        return new ItemRoomRankingBinding((RelativeLayout) rootView, borderView, crownImage, avatarImage, wealthLayout, headLayout, nameView, rankText, wealthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
