/*
 * Wraps the views of the fragment_me layout so callers reach each one through a typed field
 * instead of repeated findViewById calls. Control runs one way: an inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up all thirty-six
 * child views by id and then calls the private constructor. bind either returns a fully populated
 * binding or throws, naming the first id it could not find, so no instance ever holds a missing
 * view. Callers get the top-level view from getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life, even if the hierarchy later changes. Instances come only
 * from bind, called directly or through inflate.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Each public field holds the view that bind found under the matching id. Its declared type
     * equals the cast bind applies. None is ever null, because bind throws before construction if
     * any lookup fails.
     */
    @NonNull
    public final ImageView arrowFollow;

    @NonNull
    public final ImageView arrowNotify;

    @NonNull
    public final ImageView arrowSetting;

    @NonNull
    public final ImageView arrowShop;

    @NonNull
    public final ImageView arrowSign;

    @NonNull
    public final ImageView ivDailySignature;

    @NonNull
    public final ImageView ivGlobalNotifyIcon;

    @NonNull
    public final ImageView ivMeSetting;

    @NonNull
    public final ImageView ivMyFollowRoomIcon;

    @NonNull
    public final ImageView ivNoblePower;

    @NonNull
    public final ImageView ivPartnerNewGift;

    /**
     * Declared as UserPicView, so the view under iv_pic must be that class or a subclass. Any
     * other class makes the cast in bind throw ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final ImageView ivShopIcon;

    /**
     * The ll fields mix ConstraintLayout and LinearLayout. Changing a container's class in the
     * layout means changing both its field type here and its cast in bind, or bind will throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llDailySignature;

    @NonNull
    public final ConstraintLayout llGlobalNotify;

    @NonNull
    public final LinearLayout llIdeaBack;

    @NonNull
    public final ConstraintLayout llMyFollowRoom;

    @NonNull
    public final LinearLayout llMyRoom;

    @NonNull
    public final LinearLayout llMyWallet;

    @NonNull
    public final LinearLayout llNoblePower;

    @NonNull
    public final LinearLayout llPartner;

    @NonNull
    public final LinearLayout llRecentlyView;

    @NonNull
    public final ConstraintLayout llSetting;

    @NonNull
    public final ConstraintLayout llShop;

    @NonNull
    public final LinearLayout llShopMyPackage;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final TextView textChangeEnvironment;

    @NonNull
    public final TextView titleShop;

    @NonNull
    public final TextView titleSign;

    @NonNull
    public final TextView tvId;

    /**
     * Declared as UserNameView although its id begins with tv; the same cast rule as for ivPic
     * applies.
     */
    @NonNull
    public final UserNameView tvName;

    /**
     * The four tvRedPoint fields are plain TextViews. Only their lookup happens here; showing,
     * hiding or filling them is left to callers.
     */
    @NonNull
    public final TextView tvRedPointGlobalNotify;

    @NonNull
    public final TextView tvRedPointMyFollow;

    @NonNull
    public final TextView tvRedPointSetting;

    @NonNull
    public final TextView tvRedPointShop;

    @NonNull
    public final TextView tvShopTip;

    /**
     * Kept private and exposed only through getRoot. Its LinearLayout type holds because bind
     * casts the root view to LinearLayout before construction.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Private, and its only caller is bind, which passes each argument only after checking it is
     * non-null. The argument order must match bind's return statement, since many parameters share
     * a type and a swap would compile and silently bind the wrong view.
     */
    private FragmentMeBinding(@NonNull LinearLayout root,
            @NonNull ImageView arrowFollow, @NonNull ImageView arrowNotify,
            @NonNull ImageView arrowSetting, @NonNull ImageView arrowShop,
            @NonNull ImageView arrowSign, @NonNull ImageView ivDailySignature,
            @NonNull ImageView ivGlobalNotifyIcon,
            @NonNull ImageView ivMeSetting,
            @NonNull ImageView ivMyFollowRoomIcon,
            @NonNull ImageView ivNoblePower,
            @NonNull ImageView ivPartnerNewGift, @NonNull UserPicView ivPic,
            @NonNull ImageView ivShopIcon,
            @NonNull ConstraintLayout llDailySignature,
            @NonNull ConstraintLayout llGlobalNotify,
            @NonNull LinearLayout llIdeaBack,
            @NonNull ConstraintLayout llMyFollowRoom,
            @NonNull LinearLayout llMyRoom, @NonNull LinearLayout llMyWallet,
            @NonNull LinearLayout llNoblePower,
            @NonNull LinearLayout llPartner,
            @NonNull LinearLayout llRecentlyView,
            @NonNull ConstraintLayout llSetting,
            @NonNull ConstraintLayout llShop,
            @NonNull LinearLayout llShopMyPackage,
            @NonNull RelativeLayout rlUserInfo,
            @NonNull TextView textChangeEnvironment,
            @NonNull TextView titleShop, @NonNull TextView titleSign,
            @NonNull TextView tvId, @NonNull UserNameView tvName,
            @NonNull TextView tvRedPointGlobalNotify,
            @NonNull TextView tvRedPointMyFollow,
            @NonNull TextView tvRedPointSetting,
            @NonNull TextView tvRedPointShop, @NonNull TextView tvShopTip) {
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
     * Returns the view passed to bind, narrowed to LinearLayout so callers need no cast; this
     * fulfils the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With no parent, the inflater does
     * not turn the root's layout attributes into layout parameters, so whichever container later
     * receives the root supplies them.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_me, optionally attaches it, then binds it. Setting attachToParent to true
     * relies on parent being non-null.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed, but attachment is always false here, so the inflater uses the
        // parent only to build layout parameters for the root. Attaching happens separately below.
        // That way bind always receives the layout's own root rather than the parent, which is
        // what the inflater would return with attachment on.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView call, so if a lookup fails the exception is thrown with
        // the view already attached to the parent.
        return bind(root);
    }

    /**
     * Walks the ids in a fixed order, casting each found view to its field's type, and builds the
     * binding only when all thirty-six are present. Any view is accepted, not only one from
     * inflate, as long as it is a LinearLayout holding every required id somewhere in its tree.
     * findViewById checks both the view itself and its descendants.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and tells the code
        // after the block which lookup failed.
        int id;
        // A labeled block rather than a loop: each failed lookup breaks out of it, skips the
        // return, and falls through to the error path.
        missingId: {
            // Each step assigns id before its lookup. For example, if arrow_follow is found but
            // arrow_notify is not, the second check breaks with id still equal to
            // R.id.arrow_notify. The error message then names that id, and later ids are never
            // looked up.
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

            // Cast to UserPicView to match the field type; a view of another class here throws
            // ClassCastException, not the missing-view error.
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

            // The root cast is the last check. A root that is not a LinearLayout throws
            // ClassCastException only here, after every child lookup has succeeded.
            return new FragmentMeBinding((LinearLayout) rootView, arrowFollow, arrowNotify,
                    arrowSetting, arrowShop, arrowSign, ivDailySignature, ivGlobalNotifyIcon,
                    ivMeSetting, ivMyFollowRoomIcon, ivNoblePower, ivPartnerNewGift, ivPic,
                    ivShopIcon, llDailySignature, llGlobalNotify, llIdeaBack, llMyFollowRoom,
                    llMyRoom, llMyWallet, llNoblePower, llPartner, llRecentlyView, llSetting,
                    llShop, llShopMyPackage, rlUserInfo, textChangeEnvironment, titleShop, titleSign,
                    tvId, tvName, tvRedPointGlobalNotify, tvRedPointMyFollow, tvRedPointSetting,
                    tvRedPointShop, tvShopTip);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying the missing name instead of returning null, so
        // bind's @NonNull contract holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
