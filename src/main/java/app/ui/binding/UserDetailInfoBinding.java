/*
 * Binds the user-detail info layout into one object of public final fields. The layout is a
 * LinearLayout root with frames, images, text views, animation views and one included sub-layout.
 * Both inflate overloads delegate to bind, which finds each child by id in a fixed order and hands
 * the included room layout to UserDetailRoomBinding.bind. It calls the private constructor only
 * after every lookup succeeds. The first absent id ends the search and is reported by resource
 * name in a NullPointerException, so a caller never receives a partly filled binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class UserDetailInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout accompanyInfo;

    @NonNull
    public final TextView accompanyTimeText;

    @NonNull
    public final FontTextView charmLevelText;

    @NonNull
    public final FontTextView charmScoreText;

    @NonNull
    public final TextView cpNumText;

    @NonNull
    public final FrameLayout flCharm;

    @NonNull
    public final FrameLayout flPagCharm;

    @NonNull
    public final FrameLayout flPagWealth;

    @NonNull
    public final FrameLayout flPraise;

    @NonNull
    public final FrameLayout flRank;

    @NonNull
    public final FrameLayout flUserHeaderContainer;

    @NonNull
    public final FrameLayout flWealth;

    @NonNull
    public final LinearLayout friendInfo;

    @NonNull
    public final TextView knowledgeTimeText;

    @NonNull
    public final TextViewDrawable lastLoginTimeText;

    @NonNull
    public final UserNameView nickNameText;

    @NonNull
    public final TextView praiseNumText;

    @NonNull
    public final ImageView praiseIcon;

    @NonNull
    public final PAGView pagCharm;

    @NonNull
    public final PAGView pagWealth;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final SexImageView sexImage;

    @NonNull
    public final SVGAImageView svgaPraise;

    @NonNull
    public final LinearLayout userTitleBg;

    @NonNull
    public final TextView userDescText;

    /**
     * This field holds a nested binding built from the include_user_detail_room child, not a view.
     * The included layout's own views are reached through it rather than through fields here.
     */
    @NonNull
    public final UserDetailRoomBinding userDetailRoom;

    @NonNull
    public final UserInfoExtraView userInfoExtraView;

    @NonNull
    public final ImageView userPicBg;

    @NonNull
    public final TextView userSurfingText;

    @NonNull
    public final FontTextView wealthLevelText;

    @NonNull
    public final FontTextView wealthScoreText;

    /**
     * Parameters follow bind's lookup order, not the field order above. Many neighbours share a
     * type: seven FrameLayouts in a row, then later three LinearLayouts and several TextViews.
     * Swapping two of them still compiles but silently wires a field to the wrong view.
     */
    private UserDetailInfoBinding(@NonNull LinearLayout root, @NonNull FrameLayout flCharm, @NonNull FrameLayout flPagCharm, @NonNull FrameLayout flPagWealth, @NonNull FrameLayout flPraise, @NonNull FrameLayout flRank, @NonNull FrameLayout flUserHeaderContainer, @NonNull FrameLayout flWealth, @NonNull UserDetailRoomBinding userDetailRoom, @NonNull UserPicView picView, @NonNull ImageView praiseIcon, @NonNull SexImageView sexImage, @NonNull ImageView userPicBg, @NonNull LinearLayout accompanyInfo, @NonNull LinearLayout friendInfo, @NonNull LinearLayout userTitleBg, @NonNull PAGView pagCharm, @NonNull PAGView pagWealth, @NonNull SVGAImageView svgaPraise, @NonNull TextView accompanyTimeText, @NonNull FontTextView charmLevelText, @NonNull FontTextView charmScoreText, @NonNull TextView cpNumText, @NonNull TextView knowledgeTimeText, @NonNull TextViewDrawable lastLoginTimeText, @NonNull UserNameView nickNameText, @NonNull TextView praiseNumText, @NonNull TextView userDescText, @NonNull UserInfoExtraView userInfoExtraView, @NonNull TextView userSurfingText, @NonNull FontTextView wealthLevelText, @NonNull FontTextView wealthScoreText) {
        // Only assigns values; nothing is null-checked here because bind has already rejected
        // every missing view.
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
     * Returns the same LinearLayout passed to bind. Detaching or re-parenting it moves the whole
     * user-info block, including the included room layout inside it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that parent only contributes layout
        // parameters. If the caller asked to attach, the addView below does it, and a null parent
        // would fail there.
        View root = inflater.inflate(R.layout.item_user_detail_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share one path, so a layout change that drops a required id breaks
        // inflate as well as direct bind calls.
        return bind(root);
    }

    @NonNull
    public static UserDetailInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The block ends in a return, so control can leave it without returning only through a
        // break. Reaching the code after it therefore always means a lookup failed.
        missingId: {
            // Example of the failure path: if fl_charm through fl_rank exist but
            // fl_user_header_container does not, six lookups run. id then holds
            // fl_user_header_container, and the message ends in its resource name.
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

            id = R.id.include_user_detail_room;
            // The include is looked up as a plain View, and only its presence is checked here. Its
            // inner structure is left to UserDetailRoomBinding.bind.
            View includeUserDetailRoom = rootView.findViewById(id);
            if (includeUserDetailRoom == null) {
                break missingId;
            }
            // The include is bound before the later lookups. Any exception it raises leaves this
            // method before iv_pic and the ids after it are checked, and it is not turned into
            // this method's own missing-view message.
            UserDetailRoomBinding userDetailRoom = UserDetailRoomBinding.bind(includeUserDetailRoom);

            id = R.id.iv_pic;
            // Each typed assignment casts the found view. A view of another class under an
            // expected id therefore surfaces as ClassCastException instead of the missing-view
            // error.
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
            // pagCharm, pagWealth and svgaPraise are required like every other child. A layout
            // variant without them cannot be bound by this class.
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
            // lastLoginTimeText, nickNameText and userInfoExtraView use custom view types. Their
            // ids must resolve to those classes, or a subclass, for the assignment to succeed.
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

            // The root is cast to LinearLayout to match getRoot. A view with a different root type
            // fails here, after every child lookup has passed.
            return new UserDetailInfoBinding((LinearLayout) rootView, flCharm, flPagCharm,
                    flPagWealth, flPraise, flRank, flUserHeaderContainer, flWealth, userDetailRoom,
                    picView, praiseIcon, sexImage, userPicBg, accompanyInfo, friendInfo,
                    userTitleBg, pagCharm, pagWealth, svgaPraise, accompanyTimeText, charmLevelText,
                    charmScoreText, cpNumText, knowledgeTimeText, lastLoginTimeText, nickNameText,
                    praiseNumText, userDescText, userInfoExtraView, userSurfingText, wealthLevelText,
                    wealthScoreText);
        }
        // getResourceName turns the numeric id into package:type/name text. For example, the name
        // ends in id/tv_wealth_score when only the final lookup failed. This code runs only on the
        // break paths.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
