/*
 * Binds the view_user_card layout, a RelativeLayout root with thirty-six required child views, to
 * final typed fields. inflate builds the tree from that layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and casts it to the field's declared class. It stops
 * at the first id that finds nothing and throws with that id's resource name. Only a fully
 * resolved lookup reaches the constructor, so every public field is set on any returned binding,
 * and the root is exposed twice, through getRoot and through rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.chat.view.CpNumView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class UserCardBinding implements ViewBinding {
    /**
     * Same object as rootLayout; both come from the single rootView that bind receives.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bottomImg;

    /**
     * The layout must hold a CpNumView under cp_view. A view of another class there makes bind
     * throw ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final CpNumView cpView;

    @NonNull
    public final FrameLayout flBottomContainer;

    @NonNull
    public final FrameLayout flCharm;

    @NonNull
    public final FrameLayout flManager;

    @NonNull
    public final FrameLayout flTopContainer;

    @NonNull
    public final FrameLayout flWealth;

    @NonNull
    public final NiceImageView ivBg;

    @NonNull
    public final SexImageView ivGender;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final NiceImageView ivManagerBg;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMyShopPackage;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final LinearLayout llBtContainer;

    @NonNull
    public final LinearLayout llCharmWealthContainer;

    @NonNull
    public final LinearLayout llSexCity;

    /**
     * The top and bottom PAGView fields come from separate ids, and both are required.
     */
    @NonNull
    public final PAGView pagViewBottom;

    @NonNull
    public final PAGView pagViewTop;

    /**
     * Not looked up by id. bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView topImg;

    @NonNull
    public final TextView tvAccompanyTime;

    /**
     * Typed as FontTextView rather than TextView, as is tvWealth, so the layout must declare that
     * class for the cast in bind to pass.
     */
    @NonNull
    public final FontTextView tvCharm;

    @NonNull
    public final TextView tvFriendState;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvMenuReport;

    @NonNull
    public final TextView tvMicLock;

    @NonNull
    public final TextView tvMicOff;

    @NonNull
    public final TextView tvMicOn;

    @NonNull
    public final TextView tvPushMicDown;

    @NonNull
    public final TextView tvPushMicUp;

    /**
     * Resolved from the tv_user_info_extra id, which must hold a UserInfoExtraView.
     */
    @NonNull
    public final UserInfoExtraView userInfoExtra;

    @NonNull
    public final FontTextView tvWealth;

    @NonNull
    public final UserNameView userNameView;

    /**
     * Typed as plain View, so bind needs no cast and accepts any view class under
     * view_bottom_hide.
     */
    @NonNull
    public final View viewBottomHide;

    /**
     * Argument order differs from field order: rootLayout comes last here, though it is declared
     * between pagViewTop and topImg. The call in bind must follow this parameter list, not the
     * field list.
     */
    private UserCardBinding(@NonNull RelativeLayout root, @NonNull ImageView bottomImg,
            @NonNull CpNumView cpView, @NonNull FrameLayout flBottomContainer,
            @NonNull FrameLayout flCharm, @NonNull FrameLayout flManager,
            @NonNull FrameLayout flTopContainer, @NonNull FrameLayout flWealth,
            @NonNull NiceImageView ivBg, @NonNull SexImageView ivGender,
            @NonNull UserPicView ivHead, @NonNull NiceImageView ivManagerBg,
            @NonNull ImageView ivMore, @NonNull ImageView ivMyShopPackage, @NonNull ImageView ivStroke,
            @NonNull LinearLayout llBtContainer, @NonNull LinearLayout llCharmWealthContainer,
            @NonNull LinearLayout llSexCity, @NonNull PAGView pagViewBottom,
            @NonNull PAGView pagViewTop, @NonNull ImageView topImg, @NonNull TextView tvAccompanyTime,
            @NonNull FontTextView tvCharm, @NonNull TextView tvFriendState, @NonNull TextView tvGift,
            @NonNull TextView tvId, @NonNull TextView tvInvite, @NonNull TextView tvMenuReport,
            @NonNull TextView tvMicLock, @NonNull TextView tvMicOff, @NonNull TextView tvMicOn,
            @NonNull TextView tvPushMicDown, @NonNull TextView tvPushMicUp,
            @NonNull UserInfoExtraView userInfoExtra, @NonNull FontTextView tvWealth,
            @NonNull UserNameView userNameView, @NonNull View viewBottomHide,
            @NonNull RelativeLayout rootLayout) {
        this.root = root;
        this.bottomImg = bottomImg;
        this.cpView = cpView;
        this.flBottomContainer = flBottomContainer;
        this.flCharm = flCharm;
        this.flManager = flManager;
        this.flTopContainer = flTopContainer;
        this.flWealth = flWealth;
        this.ivBg = ivBg;
        this.ivGender = ivGender;
        this.ivHead = ivHead;
        this.ivManagerBg = ivManagerBg;
        this.ivMore = ivMore;
        this.ivMyShopPackage = ivMyShopPackage;
        this.ivStroke = ivStroke;
        this.llBtContainer = llBtContainer;
        this.llCharmWealthContainer = llCharmWealthContainer;
        this.llSexCity = llSexCity;
        this.pagViewBottom = pagViewBottom;
        this.pagViewTop = pagViewTop;
        this.topImg = topImg;
        this.tvAccompanyTime = tvAccompanyTime;
        this.tvCharm = tvCharm;
        this.tvFriendState = tvFriendState;
        this.tvGift = tvGift;
        this.tvId = tvId;
        this.tvInvite = tvInvite;
        this.tvMenuReport = tvMenuReport;
        this.tvMicLock = tvMicLock;
        this.tvMicOff = tvMicOff;
        this.tvMicOn = tvMicOn;
        this.tvPushMicDown = tvPushMicDown;
        this.tvPushMicUp = tvPushMicUp;
        this.userInfoExtra = userInfoExtra;
        this.tvWealth = tvWealth;
        this.userNameView = userNameView;
        this.viewBottomHide = viewBottomHide;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers
        // get the root without casting.
        return root;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the root is added at most once, by addView below. A true
        // attachToParent with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.view_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // id is written before each lookup so that, on failure, it still holds the id that was
        // just tried.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // Ids are checked in this order, so when several views are absent the exception names
            // only the earliest one, from bottom_img first through to view_bottom_hide last.
            id = R.id.bottom_img;
            // findViewById searches rootView itself as well as its descendants.
            ImageView bottomImg = (ImageView) rootView.findViewById(id);
            if (bottomImg == null) {
                break missingId;
            }

            id = R.id.cp_view;
            CpNumView cpView = (CpNumView) rootView.findViewById(id);
            if (cpView == null) {
                break missingId;
            }

            id = R.id.fl_bottom_container;
            FrameLayout flBottomContainer = (FrameLayout) rootView.findViewById(id);
            if (flBottomContainer == null) {
                break missingId;
            }

            id = R.id.fl_charm;
            FrameLayout flCharm = (FrameLayout) rootView.findViewById(id);
            if (flCharm == null) {
                break missingId;
            }

            id = R.id.fl_manager;
            FrameLayout flManager = (FrameLayout) rootView.findViewById(id);
            if (flManager == null) {
                break missingId;
            }

            id = R.id.fl_top_container;
            FrameLayout flTopContainer = (FrameLayout) rootView.findViewById(id);
            if (flTopContainer == null) {
                break missingId;
            }

            id = R.id.fl_wealth;
            FrameLayout flWealth = (FrameLayout) rootView.findViewById(id);
            if (flWealth == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            NiceImageView ivBg = (NiceImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            SexImageView ivGender = (SexImageView) rootView.findViewById(id);
            if (ivGender == null) {
                break missingId;
            }

            // Custom classes such as UserPicView, SexImageView and NiceImageView are cast
            // directly. The layout must declare these classes or subclasses of them, or the casts
            // throw before any null check.
            id = R.id.iv_head;
            UserPicView ivHead = (UserPicView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_manager_bg;
            NiceImageView ivManagerBg = (NiceImageView) rootView.findViewById(id);
            if (ivManagerBg == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_my_shop_package;
            ImageView ivMyShopPackage = (ImageView) rootView.findViewById(id);
            if (ivMyShopPackage == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = (ImageView) rootView.findViewById(id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout llBtContainer = (LinearLayout) rootView.findViewById(id);
            if (llBtContainer == null) {
                break missingId;
            }

            id = R.id.ll_charm_wealth_container;
            LinearLayout llCharmWealthContainer = (LinearLayout) rootView.findViewById(id);
            if (llCharmWealthContainer == null) {
                break missingId;
            }

            id = R.id.ll_sex_city;
            LinearLayout llSexCity = (LinearLayout) rootView.findViewById(id);
            if (llSexCity == null) {
                break missingId;
            }

            // Each PAGView is checked on its own: a layout without pag_view_bottom fails here even
            // when pag_view_top exists.
            id = R.id.pag_view_bottom;
            PAGView pagViewBottom = (PAGView) rootView.findViewById(id);
            if (pagViewBottom == null) {
                break missingId;
            }

            id = R.id.pag_view_top;
            PAGView pagViewTop = (PAGView) rootView.findViewById(id);
            if (pagViewTop == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImg = (ImageView) rootView.findViewById(id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time;
            TextView tvAccompanyTime = (TextView) rootView.findViewById(id);
            if (tvAccompanyTime == null) {
                break missingId;
            }

            id = R.id.tv_charm;
            FontTextView tvCharm = (FontTextView) rootView.findViewById(id);
            if (tvCharm == null) {
                break missingId;
            }

            id = R.id.tv_friend_state;
            TextView tvFriendState = (TextView) rootView.findViewById(id);
            if (tvFriendState == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = (TextView) rootView.findViewById(id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = (TextView) rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = (TextView) rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_menu_report;
            TextView tvMenuReport = (TextView) rootView.findViewById(id);
            if (tvMenuReport == null) {
                break missingId;
            }

            id = R.id.tv_mic_lock;
            TextView tvMicLock = (TextView) rootView.findViewById(id);
            if (tvMicLock == null) {
                break missingId;
            }

            id = R.id.tv_mic_off;
            TextView tvMicOff = (TextView) rootView.findViewById(id);
            if (tvMicOff == null) {
                break missingId;
            }

            id = R.id.tv_mic_on;
            TextView tvMicOn = (TextView) rootView.findViewById(id);
            if (tvMicOn == null) {
                break missingId;
            }

            id = R.id.tv_push_mic_down;
            TextView tvPushMicDown = (TextView) rootView.findViewById(id);
            if (tvPushMicDown == null) {
                break missingId;
            }

            id = R.id.tv_push_mic_up;
            TextView tvPushMicUp = (TextView) rootView.findViewById(id);
            if (tvPushMicUp == null) {
                break missingId;
            }

            // The userInfoExtra field is backed by the tv_user_info_extra id. The field name and
            // the id differ, so renaming the id in the layout also means changing this reference.
            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
            if (userInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            FontTextView tvWealth = (FontTextView) rootView.findViewById(id);
            if (tvWealth == null) {
                break missingId;
            }

            id = R.id.user_name_view;
            UserNameView userNameView = (UserNameView) rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.view_bottom_hide;
            // No cast: the field is a plain View, so any view class passes as long as the id
            // exists.
            View viewBottomHide = rootView.findViewById(id);
            if (viewBottomHide == null) {
                break missingId;
            }

            // The root is reused rather than searched for. This cast throws ClassCastException
            // when rootView is not a RelativeLayout, before any binding is made.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The same root object goes in twice, first as root and then as the final rootLayout
            // argument.
            return new UserCardBinding((RelativeLayout) rootView, bottomImg, cpView, flBottomContainer,
                    flCharm, flManager, flTopContainer, flWealth, ivBg, ivGender, ivHead, ivManagerBg,
                    ivMore, ivMyShopPackage, ivStroke, llBtContainer, llCharmWealthContainer,
                    llSexCity, pagViewBottom, pagViewTop, topImg, tvAccompanyTime, tvCharm,
                    tvFriendState, tvGift, tvId, tvInvite, tvMenuReport, tvMicLock, tvMicOff, tvMicOn,
                    tvPushMicDown, tvPushMicUp, userInfoExtra, tvWealth, userNameView, viewBottomHide,
                    rootLayout);
        }
        // Reached only by a break, with id left at the failed lookup. For example, if tv_gift is
        // absent, every id before it has resolved and the message gives tv_gift's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
