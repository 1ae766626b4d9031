package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

import o0000OOO.OooOOO0_2;

/**
 * Holds every required view of R.layout.fragment_me, so callers use fields instead of repeated
 * findViewById calls. Each public field is set once in the constructor. bind never builds an
 * instance when a lookup fails, so no field of a constructed binding is ever null.
 */
public final class FragmentMeBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final ImageView arrowFollow;

    @OooO0o0.o0000O0_2
    public final ImageView arrowNotify;

    @OooO0o0.o0000O0_2
    public final ImageView arrowSetting;

    @OooO0o0.o0000O0_2
    public final ImageView arrowShop;

    @OooO0o0.o0000O0_2
    public final ImageView arrowSign;

    @OooO0o0.o0000O0_2
    public final ImageView ivDailySignature;

    @OooO0o0.o0000O0_2
    public final ImageView ivGlobalNotifyIcon;

    @OooO0o0.o0000O0_2
    public final ImageView ivMeSetting;

    @OooO0o0.o0000O0_2
    public final ImageView ivMyFollowRoomIcon;

    @OooO0o0.o0000O0_2
    public final ImageView ivNoblePower;

    @OooO0o0.o0000O0_2
    public final ImageView ivPartnerNewGift;

    @OooO0o0.o0000O0_2
    public final UserPicView ivPic;

    @OooO0o0.o0000O0_2
    public final ImageView ivShopIcon;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout llDailySignature;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout llGlobalNotify;

    @OooO0o0.o0000O0_2
    public final LinearLayout llIdeaBack;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout llMyFollowRoom;

    @OooO0o0.o0000O0_2
    public final LinearLayout llMyRoom;

    @OooO0o0.o0000O0_2
    public final LinearLayout llMyWallet;

    @OooO0o0.o0000O0_2
    public final LinearLayout llNoblePower;

    @OooO0o0.o0000O0_2
    public final LinearLayout llPartner;

    @OooO0o0.o0000O0_2
    public final LinearLayout llRecentlyView;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout llSetting;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout llShop;

    @OooO0o0.o0000O0_2
    public final LinearLayout llShopMyPackage;

    @OooO0o0.o0000O0_2
    public final RelativeLayout rlUserInfo;

    @OooO0o0.o0000O0_2
    public final TextView textChangeEnvironment;

    @OooO0o0.o0000O0_2
    public final TextView titleShop;

    @OooO0o0.o0000O0_2
    public final TextView titleSign;

    @OooO0o0.o0000O0_2
    public final TextView tvId;

    @OooO0o0.o0000O0_2
    public final UserNameView tvName;

    @OooO0o0.o0000O0_2
    public final TextView tvRedPointGlobalNotify;

    @OooO0o0.o0000O0_2
    public final TextView tvRedPointMyFollow;

    @OooO0o0.o0000O0_2
    public final TextView tvRedPointSetting;

    @OooO0o0.o0000O0_2
    public final TextView tvRedPointShop;

    @OooO0o0.o0000O0_2
    public final TextView tvShopTip;

    /**
     * The root stays private and is exposed only through OooO00o. It is the same object bind
     * received, cast to LinearLayout.
     */
    @OooO0o0.o0000O0_2
    private final LinearLayout root;

    /**
     * Private so that bind is the only way to build an instance. The argument order must match the
     * call in bind. Most parameters share a type, so swapping two of them would still compile but
     * wire the wrong view to a field.
     */
    private FragmentMeBinding(@OooO0o0.o0000O0_2 LinearLayout root,
            @OooO0o0.o0000O0_2 ImageView arrowFollow, @OooO0o0.o0000O0_2 ImageView arrowNotify,
            @OooO0o0.o0000O0_2 ImageView arrowSetting, @OooO0o0.o0000O0_2 ImageView arrowShop,
            @OooO0o0.o0000O0_2 ImageView arrowSign, @OooO0o0.o0000O0_2 ImageView ivDailySignature,
            @OooO0o0.o0000O0_2 ImageView ivGlobalNotifyIcon,
            @OooO0o0.o0000O0_2 ImageView ivMeSetting,
            @OooO0o0.o0000O0_2 ImageView ivMyFollowRoomIcon,
            @OooO0o0.o0000O0_2 ImageView ivNoblePower,
            @OooO0o0.o0000O0_2 ImageView ivPartnerNewGift, @OooO0o0.o0000O0_2 UserPicView ivPic,
            @OooO0o0.o0000O0_2 ImageView ivShopIcon,
            @OooO0o0.o0000O0_2 ConstraintLayout llDailySignature,
            @OooO0o0.o0000O0_2 ConstraintLayout llGlobalNotify,
            @OooO0o0.o0000O0_2 LinearLayout llIdeaBack,
            @OooO0o0.o0000O0_2 ConstraintLayout llMyFollowRoom,
            @OooO0o0.o0000O0_2 LinearLayout llMyRoom, @OooO0o0.o0000O0_2 LinearLayout llMyWallet,
            @OooO0o0.o0000O0_2 LinearLayout llNoblePower,
            @OooO0o0.o0000O0_2 LinearLayout llPartner,
            @OooO0o0.o0000O0_2 LinearLayout llRecentlyView,
            @OooO0o0.o0000O0_2 ConstraintLayout llSetting,
            @OooO0o0.o0000O0_2 ConstraintLayout llShop,
            @OooO0o0.o0000O0_2 LinearLayout llShopMyPackage,
            @OooO0o0.o0000O0_2 RelativeLayout rlUserInfo,
            @OooO0o0.o0000O0_2 TextView textChangeEnvironment,
            @OooO0o0.o0000O0_2 TextView titleShop, @OooO0o0.o0000O0_2 TextView titleSign,
            @OooO0o0.o0000O0_2 TextView tvId, @OooO0o0.o0000O0_2 UserNameView tvName,
            @OooO0o0.o0000O0_2 TextView tvRedPointGlobalNotify,
            @OooO0o0.o0000O0_2 TextView tvRedPointMyFollow,
            @OooO0o0.o0000O0_2 TextView tvRedPointSetting,
            @OooO0o0.o0000O0_2 TextView tvRedPointShop, @OooO0o0.o0000O0_2 TextView tvShopTip) {
        this.root = root;
        this.arrowFollow = arrowFollow;
        this.arrowNotify = arrowNotify;
        this.arrowSetting = arrowSetting;
        this.arrowShop = arrowShop;
        this.arrowSign = arrowSign;
        this.ivDailySignature = ivDailySignature;
        this.ivGlobalNotifyIcon = ivGlobalNotifyIcon;
        this.ivMeSetting = ivMeSetting;
        this.ivMyFollowRoomIcon = ivMyFollowRoomIcon;
        this.ivNoblePower = ivNoblePower;
        this.ivPartnerNewGift = ivPartnerNewGift;
        this.ivPic = ivPic;
        this.ivShopIcon = ivShopIcon;
        this.llDailySignature = llDailySignature;
        this.llGlobalNotify = llGlobalNotify;
        this.llIdeaBack = llIdeaBack;
        this.llMyFollowRoom = llMyFollowRoom;
        this.llMyRoom = llMyRoom;
        this.llMyWallet = llMyWallet;
        this.llNoblePower = llNoblePower;
        this.llPartner = llPartner;
        this.llRecentlyView = llRecentlyView;
        this.llSetting = llSetting;
        this.llShop = llShop;
        this.llShopMyPackage = llShopMyPackage;
        this.rlUserInfo = rlUserInfo;
        this.textChangeEnvironment = textChangeEnvironment;
        this.titleShop = titleShop;
        this.titleSign = titleSign;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvRedPointGlobalNotify = tvRedPointGlobalNotify;
        this.tvRedPointMyFollow = tvRedPointMyFollow;
        this.tvRedPointSetting = tvRedPointSetting;
        this.tvRedPointShop = tvRedPointShop;
        this.tvShopTip = tvShopTip;
    }

    /**
     * Returns the exact root view that bind received, never a new one.
     */
    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and the result stays detached.
     */
    @OooO0o0.o0000O0_2
    public static FragmentMeBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, addView
     * is called on null and throws NullPointerException.
     */
    @OooO0o0.o0000O0_2
    public static FragmentMeBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. A non-null parent still lets the inflater build the root's LayoutParams from
        // it.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // Attaching is done by hand after inflation, so bind always receives the inflated root and
        // never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view by id under rootView, in declaration order, and stops at the
     * first one absent. rootView must itself be a LinearLayout, or the cast in the final
     * constructor call throws ClassCastException after every lookup has succeeded. A view found
     * under an id but of another class also throws ClassCastException, not the missing-view error.
     */
    @OooO0o0.o0000O0_2
    public static FragmentMeBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id whose
        // lookup returned null.
        int id;
        // Every null check breaks out of this block, and only a complete set of lookups reaches
        // the return inside it. Falling out of the block therefore always means a view was
        // missing.
        missingId: {
            // Assigning id before each lookup is what lets the error below name the exact view.
            // Moving an assignment after its findViewById would make the message report the
            // previous view instead.
            id = R.id.arrow_follow;
            ImageView arrowFollow = (ImageView) rootView.findViewById(id);
            if (arrowFollow == null) {
                break missingId;
            }

            id = R.id.arrow_notify;
            ImageView arrowNotify = (ImageView) rootView.findViewById(id);
            if (arrowNotify == null) {
                break missingId;
            }

            id = R.id.arrow_setting;
            ImageView arrowSetting = (ImageView) rootView.findViewById(id);
            if (arrowSetting == null) {
                break missingId;
            }

            id = R.id.arrow_shop;
            ImageView arrowShop = (ImageView) rootView.findViewById(id);
            if (arrowShop == null) {
                break missingId;
            }

            id = R.id.arrow_sign;
            ImageView arrowSign = (ImageView) rootView.findViewById(id);
            if (arrowSign == null) {
                break missingId;
            }

            id = R.id.iv_daily_signature;
            ImageView ivDailySignature = (ImageView) rootView.findViewById(id);
            if (ivDailySignature == null) {
                break missingId;
            }

            id = R.id.iv_global_notify_icon;
            ImageView ivGlobalNotifyIcon = (ImageView) rootView.findViewById(id);
            if (ivGlobalNotifyIcon == null) {
                break missingId;
            }

            id = R.id.iv_me_setting;
            ImageView ivMeSetting = (ImageView) rootView.findViewById(id);
            if (ivMeSetting == null) {
                break missingId;
            }

            id = R.id.iv_my_follow_room_icon;
            ImageView ivMyFollowRoomIcon = (ImageView) rootView.findViewById(id);
            if (ivMyFollowRoomIcon == null) {
                break missingId;
            }

            id = R.id.iv_noble_power;
            ImageView ivNoblePower = (ImageView) rootView.findViewById(id);
            if (ivNoblePower == null) {
                break missingId;
            }

            id = R.id.iv_partner_new_gift;
            ImageView ivPartnerNewGift = (ImageView) rootView.findViewById(id);
            if (ivPartnerNewGift == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView ivPic = (UserPicView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_shop_icon;
            ImageView ivShopIcon = (ImageView) rootView.findViewById(id);
            if (ivShopIcon == null) {
                break missingId;
            }

            id = R.id.ll_daily_signature;
            ConstraintLayout llDailySignature = (ConstraintLayout) rootView.findViewById(id);
            if (llDailySignature == null) {
                break missingId;
            }

            id = R.id.ll_global_notify;
            ConstraintLayout llGlobalNotify = (ConstraintLayout) rootView.findViewById(id);
            if (llGlobalNotify == null) {
                break missingId;
            }

            id = R.id.ll_idea_back;
            LinearLayout llIdeaBack = (LinearLayout) rootView.findViewById(id);
            if (llIdeaBack == null) {
                break missingId;
            }

            id = R.id.ll_my_follow_room;
            ConstraintLayout llMyFollowRoom = (ConstraintLayout) rootView.findViewById(id);
            if (llMyFollowRoom == null) {
                break missingId;
            }

            id = R.id.ll_my_room;
            LinearLayout llMyRoom = (LinearLayout) rootView.findViewById(id);
            if (llMyRoom == null) {
                break missingId;
            }

            id = R.id.ll_my_wallet;
            LinearLayout llMyWallet = (LinearLayout) rootView.findViewById(id);
            if (llMyWallet == null) {
                break missingId;
            }

            id = R.id.ll_noble_power;
            LinearLayout llNoblePower = (LinearLayout) rootView.findViewById(id);
            if (llNoblePower == null) {
                break missingId;
            }

            id = R.id.ll_partner;
            LinearLayout llPartner = (LinearLayout) rootView.findViewById(id);
            if (llPartner == null) {
                break missingId;
            }

            id = R.id.ll_recently_view;
            LinearLayout llRecentlyView = (LinearLayout) rootView.findViewById(id);
            if (llRecentlyView == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            ConstraintLayout llSetting = (ConstraintLayout) rootView.findViewById(id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_shop;
            ConstraintLayout llShop = (ConstraintLayout) rootView.findViewById(id);
            if (llShop == null) {
                break missingId;
            }

            id = R.id.ll_shop_my_package;
            LinearLayout llShopMyPackage = (LinearLayout) rootView.findViewById(id);
            if (llShopMyPackage == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.text_change_environment;
            TextView textChangeEnvironment = (TextView) rootView.findViewById(id);
            if (textChangeEnvironment == null) {
                break missingId;
            }

            id = R.id.title_shop;
            TextView titleShop = (TextView) rootView.findViewById(id);
            if (titleShop == null) {
                break missingId;
            }

            id = R.id.title_sign;
            TextView titleSign = (TextView) rootView.findViewById(id);
            if (titleSign == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = (TextView) rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView tvName = (UserNameView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_red_point_global_notify;
            TextView tvRedPointGlobalNotify = (TextView) rootView.findViewById(id);
            if (tvRedPointGlobalNotify == null) {
                break missingId;
            }

            id = R.id.tv_red_point_my_follow;
            TextView tvRedPointMyFollow = (TextView) rootView.findViewById(id);
            if (tvRedPointMyFollow == null) {
                break missingId;
            }

            id = R.id.tv_red_point_setting;
            TextView tvRedPointSetting = (TextView) rootView.findViewById(id);
            if (tvRedPointSetting == null) {
                break missingId;
            }

            id = R.id.tv_red_point_shop;
            TextView tvRedPointShop = (TextView) rootView.findViewById(id);
            if (tvRedPointShop == null) {
                break missingId;
            }

            id = R.id.tv_shop_tip;
            TextView tvShopTip = (TextView) rootView.findViewById(id);
            if (tvShopTip == null) {
                break missingId;
            }

            // Reached only when all 36 lookups returned non-null views.
            return new FragmentMeBinding((LinearLayout) rootView, arrowFollow, arrowNotify,
                    arrowSetting, arrowShop, arrowSign, ivDailySignature, ivGlobalNotifyIcon,
                    ivMeSetting, ivMyFollowRoomIcon, ivNoblePower, ivPartnerNewGift, ivPic,
                    ivShopIcon, llDailySignature, llGlobalNotify, llIdeaBack, llMyFollowRoom,
                    llMyRoom, llMyWallet, llNoblePower, llPartner, llRecentlyView, llSetting,
                    llShop, llShopMyPackage, rlUserInfo, textChangeEnvironment, titleShop, titleSign,
                    tvId, tvName, tvRedPointGlobalNotify, tvRedPointMyFollow, tvRedPointSetting,
                    tvRedPointShop, tvShopTip);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the view rather than a bare number. For example, a missing ll_shop yields a
        // message ending in id/ll_shop.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller can never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
