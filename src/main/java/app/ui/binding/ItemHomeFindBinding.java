/*
 * Holds typed references to a list item's views under a RelativeLayout root: a UserPicView, a
 * TextViewDrawable, a plain TextView, a FontTextView, a SexImageView, a UserInfoExtraView, a
 * FrameLayout holding a LottieAnimationView, and an inner RelativeLayout. The inflate methods
 * create the item and bind resolves all nine children by ID. Bind throws on the first one absent,
 * so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeFindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout onlineStateLayout;
    @NonNull
    public final UserPicView headPic;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextViewDrawable activeText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FontTextView nameText;
    /**
     * A LottieAnimationView, so this slot plays a Lottie animation rather than holding a static
     * image.
     */
    @NonNull
    public final LottieAnimationView onlineAnim;
    @NonNull
    public final SexImageView sexIcon;
    @NonNull
    public final UserInfoExtraView userInfoExtra;

    private ItemHomeFindBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout onlineStateLayout,
            @NonNull UserPicView headPic, @NonNull RelativeLayout contentLayout,
            @NonNull TextViewDrawable activeText, @NonNull TextView descText, @NonNull FontTextView nameText,
            @NonNull LottieAnimationView onlineAnim, @NonNull SexImageView sexIcon,
            @NonNull UserInfoExtraView userInfoExtra) {
        this.rootView = rootView;
        this.onlineStateLayout = onlineStateLayout;
        this.headPic = headPic;
        this.contentLayout = contentLayout;
        this.activeText = activeText;
        this.descText = descText;
        this.nameText = nameText;
        this.onlineAnim = onlineAnim;
        this.sexIcon = sexIcon;
        this.userInfoExtra = userInfoExtra;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent from which to build layout parameters
        // for the item's root, and the layout's root layout attributes go unused until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build the root's layout
        // parameters from its attributes without adding it. RecyclerView expects item views in
        // this detached state, since it attaches them itself.
        View root = inflater.inflate(R.layout.item_home_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFindBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, and id is overwritten just before each one. When one
        // returns null, the break exits with id naming that view; for example, a missing
        // id_tv_desc skips the remaining four checks.
        missingId: {
            id = R.id.fl_online_state;
            FrameLayout onlineStateLayout = rootView.findViewById(R.id.fl_online_state);
            if (onlineStateLayout == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView headPic = rootView.findViewById(R.id.id_iv_head);
            if (headPic == null) {
                break missingId;
            }

            id = R.id.id_rl_content;
            RelativeLayout contentLayout = rootView.findViewById(R.id.id_rl_content);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_active;
            TextViewDrawable activeText = rootView.findViewById(R.id.id_tv_active);
            if (activeText == null) {
                break missingId;
            }

            id = R.id.id_tv_desc;
            TextView descText = rootView.findViewById(R.id.id_tv_desc);
            if (descText == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView nameText = rootView.findViewById(R.id.id_tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.iv_online_anim;
            LottieAnimationView onlineAnim = rootView.findViewById(R.id.iv_online_anim);
            if (onlineAnim == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView sexIcon = rootView.findViewById(R.id.iv_sex);
            if (sexIcon == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
            if (userInfoExtra == null) {
                break missingId;
            }

            // The cast requires the item's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ItemHomeFindBinding((RelativeLayout) rootView, onlineStateLayout, headPic, contentLayout,
                    activeText, descText, nameText, onlineAnim, sexIcon, userInfoExtra);
        }
        // If id is not a resource known to the root's Resources, getResourceName throws
        // Resources.NotFoundException instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
