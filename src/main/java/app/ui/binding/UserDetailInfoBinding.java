package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import o0000OOO.OooOOO0_2;

import org.libpag.PAGView;

/**
 * Typed references to the views of item_user_detail_user_info, all resolved once in bind. Every
 * field is final and set from a checked lookup, so callers can use them without null checks. A
 * layout that lacks any of these views fails in bind instead.
 */
public final class UserDetailInfoBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout root;

    @OooO0o0.o0000O0_2
    public final LinearLayout accompanyInfo;

    @OooO0o0.o0000O0_2
    public final TextView accompanyTimeText;

    @OooO0o0.o0000O0_2
    public final FontTextView charmLevelText;

    @OooO0o0.o0000O0_2
    public final FontTextView charmScoreText;

    @OooO0o0.o0000O0_2
    public final TextView cpNumText;

    @OooO0o0.o0000O0_2
    public final FrameLayout flCharm;

    @OooO0o0.o0000O0_2
    public final FrameLayout flPagCharm;

    @OooO0o0.o0000O0_2
    public final FrameLayout flPagWealth;

    @OooO0o0.o0000O0_2
    public final FrameLayout flPraise;

    @OooO0o0.o0000O0_2
    public final FrameLayout flRank;

    @OooO0o0.o0000O0_2
    public final FrameLayout flUserHeaderContainer;

    @OooO0o0.o0000O0_2
    public final FrameLayout flWealth;

    @OooO0o0.o0000O0_2
    public final LinearLayout friendInfo;

    @OooO0o0.o0000O0_2
    public final TextView knowledgeTimeText;

    @OooO0o0.o0000O0_2
    public final TextViewDrawable lastLoginTimeText;

    @OooO0o0.o0000O0_2
    public final UserNameView nickNameText;

    @OooO0o0.o0000O0_2
    public final TextView praiseNumText;

    @OooO0o0.o0000O0_2
    public final ImageView praiseIcon;

    @OooO0o0.o0000O0_2
    public final PAGView pagCharm;

    @OooO0o0.o0000O0_2
    public final PAGView pagWealth;

    @OooO0o0.o0000O0_2
    public final UserPicView picView;

    @OooO0o0.o0000O0_2
    public final SexImageView sexImage;

    @OooO0o0.o0000O0_2
    public final SVGAImageView svgaPraise;

    @OooO0o0.o0000O0_2
    public final LinearLayout userTitleBg;

    @OooO0o0.o0000O0_2
    public final TextView userDescText;

    @OooO0o0.o0000O0_2
    public final UserDetailRoomBinding userDetailRoom;

    @OooO0o0.o0000O0_2
    public final UserInfoExtraView userInfoExtraView;

    @OooO0o0.o0000O0_2
    public final ImageView userPicBg;

    @OooO0o0.o0000O0_2
    public final TextView userSurfingText;

    @OooO0o0.o0000O0_2
    public final FontTextView wealthLevelText;

    @OooO0o0.o0000O0_2
    public final FontTextView wealthScoreText;

    /**
     * Private so that instances come only from bind, which has already checked every view argument
     * for null.
     */
    private UserDetailInfoBinding(@OooO0o0.o0000O0_2 LinearLayout root, @OooO0o0.o0000O0_2 FrameLayout flCharm, @OooO0o0.o0000O0_2 FrameLayout flPagCharm, @OooO0o0.o0000O0_2 FrameLayout flPagWealth, @OooO0o0.o0000O0_2 FrameLayout flPraise, @OooO0o0.o0000O0_2 FrameLayout flRank, @OooO0o0.o0000O0_2 FrameLayout flUserHeaderContainer, @OooO0o0.o0000O0_2 FrameLayout flWealth, @OooO0o0.o0000O0_2 UserDetailRoomBinding userDetailRoom, @OooO0o0.o0000O0_2 UserPicView picView, @OooO0o0.o0000O0_2 ImageView praiseIcon, @OooO0o0.o0000O0_2 SexImageView sexImage, @OooO0o0.o0000O0_2 ImageView userPicBg, @OooO0o0.o0000O0_2 LinearLayout accompanyInfo, @OooO0o0.o0000O0_2 LinearLayout friendInfo, @OooO0o0.o0000O0_2 LinearLayout userTitleBg, @OooO0o0.o0000O0_2 PAGView pagCharm, @OooO0o0.o0000O0_2 PAGView pagWealth, @OooO0o0.o0000O0_2 SVGAImageView svgaPraise, @OooO0o0.o0000O0_2 TextView accompanyTimeText, @OooO0o0.o0000O0_2 FontTextView charmLevelText, @OooO0o0.o0000O0_2 FontTextView charmScoreText, @OooO0o0.o0000O0_2 TextView cpNumText, @OooO0o0.o0000O0_2 TextView knowledgeTimeText, @OooO0o0.o0000O0_2 TextViewDrawable lastLoginTimeText, @OooO0o0.o0000O0_2 UserNameView nickNameText, @OooO0o0.o0000O0_2 TextView praiseNumText, @OooO0o0.o0000O0_2 TextView userDescText, @OooO0o0.o0000O0_2 UserInfoExtraView userInfoExtraView, @OooO0o0.o0000O0_2 TextView userSurfingText, @OooO0o0.o0000O0_2 FontTextView wealthLevelText, @OooO0o0.o0000O0_2 FontTextView wealthScoreText) {
        this.root = root;
        this.flCharm = flCharm;
        this.flPagCharm = flPagCharm;
        this.flPagWealth = flPagWealth;
        this.flPraise = flPraise;
        this.flRank = flRank;
        this.flUserHeaderContainer = flUserHeaderContainer;
        this.flWealth = flWealth;
        this.userDetailRoom = userDetailRoom;
        this.picView = picView;
        this.praiseIcon = praiseIcon;
        this.sexImage = sexImage;
        this.userPicBg = userPicBg;
        this.accompanyInfo = accompanyInfo;
        this.friendInfo = friendInfo;
        this.userTitleBg = userTitleBg;
        this.pagCharm = pagCharm;
        this.pagWealth = pagWealth;
        this.svgaPraise = svgaPraise;
        this.accompanyTimeText = accompanyTimeText;
        this.charmLevelText = charmLevelText;
        this.charmScoreText = charmScoreText;
        this.cpNumText = cpNumText;
        this.knowledgeTimeText = knowledgeTimeText;
        this.lastLoginTimeText = lastLoginTimeText;
        this.nickNameText = nickNameText;
        this.praiseNumText = praiseNumText;
        this.userDescText = userDescText;
        this.userInfoExtraView = userInfoExtraView;
        this.userSurfingText = userSurfingText;
        this.wealthLevelText = wealthLevelText;
        this.wealthScoreText = wealthScoreText;
    }

    /**
     * Returns the same LinearLayout that bind received as rootView, not any parent it may have
     * been added to.
     */
    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent to resolve against.
     * The caller must add the returned root to a container and supply layout params.
     */
    @OooO0o0.o0000O0_2
    public static UserDetailInfoBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws NullPointerException.
     */
    @OooO0o0.o0000O0_2
    public static UserDetailInfoBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate always returns the layout's own root, which is what
        // bind needs. A non-null parent is still passed so that it generates the root's layout
        // params.
        View root = inflater.inflate(R.layout.item_user_detail_user_info, parent, false);
        // Attaching after inflation keeps the binding rooted at the inflated view rather than at
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view under rootView in a fixed order. If one is not found, it throws
     * NullPointerException naming that id, so a layout edit that drops or renames a view fails
     * here rather than at a later use. A view found under the right id but of a different class
     * raises ClassCastException instead.
     */
    @OooO0o0.o0000O0_2
    public static UserDetailInfoBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id whose lookup
        // returned null. When several views are absent, only the first in this order is reported.
        // Reordering the lookups changes which one that is, and nothing else.
        missingId: {
            id = R.id.fl_charm;
            FrameLayout flCharm = rootView.findViewById(id);
            if (flCharm == null) {
                break missingId;
            }

            id = R.id.fl_pag_charm;
            FrameLayout flPagCharm = rootView.findViewById(id);
            if (flPagCharm == null) {
                break missingId;
            }

            id = R.id.fl_pag_wealth;
            FrameLayout flPagWealth = rootView.findViewById(id);
            if (flPagWealth == null) {
                break missingId;
            }

            id = R.id.fl_praise;
            FrameLayout flPraise = rootView.findViewById(id);
            if (flPraise == null) {
                break missingId;
            }

            id = R.id.fl_rank;
            FrameLayout flRank = rootView.findViewById(id);
            if (flRank == null) {
                break missingId;
            }

            id = R.id.fl_user_header_container;
            FrameLayout flUserHeaderContainer = rootView.findViewById(id);
            if (flUserHeaderContainer == null) {
                break missingId;
            }

            id = R.id.fl_wealth;
            FrameLayout flWealth = rootView.findViewById(id);
            if (flWealth == null) {
                break missingId;
            }

            // The include tag's id is looked up as a plain View. Checks on the views inside the
            // included layout are left to UserDetailRoomBinding.bind.
            id = R.id.include_user_detail_room;
            View includeUserDetailRoom = rootView.findViewById(id);
            if (includeUserDetailRoom == null) {
                break missingId;
            }
            UserDetailRoomBinding userDetailRoom = UserDetailRoomBinding.bind(includeUserDetailRoom);

            id = R.id.iv_pic;
            UserPicView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.iv_praise;
            ImageView praiseIcon = rootView.findViewById(id);
            if (praiseIcon == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView sexImage = rootView.findViewById(id);
            if (sexImage == null) {
                break missingId;
            }

            id = R.id.iv_user_pic_bg;
            ImageView userPicBg = rootView.findViewById(id);
            if (userPicBg == null) {
                break missingId;
            }

            id = R.id.ll_accompany_info;
            LinearLayout accompanyInfo = rootView.findViewById(id);
            if (accompanyInfo == null) {
                break missingId;
            }

            id = R.id.ll_friend_info;
            LinearLayout friendInfo = rootView.findViewById(id);
            if (friendInfo == null) {
                break missingId;
            }

            id = R.id.ll_user_title_bg;
            LinearLayout userTitleBg = rootView.findViewById(id);
            if (userTitleBg == null) {
                break missingId;
            }

            id = R.id.pag_charm;
            PAGView pagCharm = rootView.findViewById(id);
            if (pagCharm == null) {
                break missingId;
            }

            id = R.id.pag_wealth;
            PAGView pagWealth = rootView.findViewById(id);
            if (pagWealth == null) {
                break missingId;
            }

            id = R.id.svga_praise;
            SVGAImageView svgaPraise = rootView.findViewById(id);
            if (svgaPraise == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time;
            TextView accompanyTimeText = rootView.findViewById(id);
            if (accompanyTimeText == null) {
                break missingId;
            }

            id = R.id.tv_charm_level;
            FontTextView charmLevelText = rootView.findViewById(id);
            if (charmLevelText == null) {
                break missingId;
            }

            id = R.id.tv_charm_score;
            FontTextView charmScoreText = rootView.findViewById(id);
            if (charmScoreText == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView cpNumText = rootView.findViewById(id);
            if (cpNumText == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_time;
            TextView knowledgeTimeText = rootView.findViewById(id);
            if (knowledgeTimeText == null) {
                break missingId;
            }

            id = R.id.tv_last_login_time;
            TextViewDrawable lastLoginTimeText = rootView.findViewById(id);
            if (lastLoginTimeText == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView nickNameText = rootView.findViewById(id);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.tv_praise_num;
            TextView praiseNumText = rootView.findViewById(id);
            if (praiseNumText == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView userDescText = rootView.findViewById(id);
            if (userDescText == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtraView = rootView.findViewById(id);
            if (userInfoExtraView == null) {
                break missingId;
            }

            id = R.id.tv_user_surfing;
            TextView userSurfingText = rootView.findViewById(id);
            if (userSurfingText == null) {
                break missingId;
            }

            id = R.id.tv_wealth_level;
            FontTextView wealthLevelText = rootView.findViewById(id);
            if (wealthLevelText == null) {
                break missingId;
            }

            id = R.id.tv_wealth_score;
            FontTextView wealthScoreText = rootView.findViewById(id);
            if (wealthScoreText == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups succeeded. The cast requires the layout
            // root to be a LinearLayout; any other root type throws ClassCastException here.
            return new UserDetailInfoBinding((LinearLayout) rootView, flCharm, flPagCharm,
                    flPagWealth, flPraise, flRank, flUserHeaderContainer, flWealth, userDetailRoom,
                    picView, praiseIcon, sexImage, userPicBg, accompanyInfo, friendInfo,
                    userTitleBg, pagCharm, pagWealth, svgaPraise, accompanyTimeText, charmLevelText,
                    charmScoreText, cpNumText, knowledgeTimeText, lastLoginTimeText, nickNameText,
                    praiseNumText, userDescText, userInfoExtraView, userSurfingText, wealthLevelText,
                    wealthScoreText);
        }
        // getResourceName turns the int id into its full resource name. A missing tv_wealth_score,
        // for example, is reported as "package:id/tv_wealth_score" rather than as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
