package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the views of the view_gift_panel layout, found once so callers avoid repeated
 * findViewById. Every field is required, so bind throws rather than leave any of them null.
 */
public final class GiftPanelBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout rootView;
    @OooO0o0.o0000O0_2
    public final CheckBox cbNotice;
    @OooO0o0.o0000O0_2
    public final FrameLayout flGiftBanner;
    @OooO0o0.o0000O0_2
    public final RecyclerView rvReceiver;
    @OooO0o0.o0000O0_2
    public final ImageView ivGiftBannerBg;
    @OooO0o0.o0000O0_2
    public final ImageView ivGiftBannerIcon;
    @OooO0o0.o0000O0_2
    public final ImageView ivGiftBannerRule;
    @OooO0o0.o0000O0_2
    public final ImageView ivGraffitiEnter;
    @OooO0o0.o0000O0_2
    public final ImageView ivNoticeInstruction;
    @OooO0o0.o0000O0_2
    public final ImageView ivPackageSelect;
    @OooO0o0.o0000O0_2
    public final ImageView ivWonderfulActivities;
    @OooO0o0.o0000O0_2
    public final LinearLayout llGiftBannerNaming;
    @OooO0o0.o0000O0_2
    public final LinearLayout llGiftNum;
    @OooO0o0.o0000O0_2
    public final LinearLayout llGiftPanelContainer;
    @OooO0o0.o0000O0_2
    public final LinearLayout llMyBalance;
    @OooO0o0.o0000O0_2
    public final LinearLayout llPresent;
    @OooO0o0.o0000O0_2
    public final RelativeLayout rlMikeUserList;
    @OooO0o0.o0000O0_2
    public final RelativeLayout rlMyPackage;
    @OooO0o0.o0000O0_2
    public final RelativeLayout rlWonderfulActivities;
    /**
     * This is not a separate child but the root view under a second name, so it is the same object
     * as rootView.
     */
    @OooO0o0.o0000O0_2
    public final LinearLayout rootLayoutCopy;
    @OooO0o0.o0000O0_2
    public final TabLayout tabTitle;
    @OooO0o0.o0000O0_2
    public final TextView tvBalance;
    @OooO0o0.o0000O0_2
    public final FontTextView tvGiftBannerDesc;
    @OooO0o0.o0000O0_2
    public final TextView tvGiftBannerNaming;
    @OooO0o0.o0000O0_2
    public final TextView tvGiftNum;
    @OooO0o0.o0000O0_2
    public final TextView tvPackage;
    @OooO0o0.o0000O0_2
    public final TextView tvPackageRedPoint;
    @OooO0o0.o0000O0_2
    public final FontTextView tvSend;
    @OooO0o0.o0000O0_2
    public final TextView tvTotalValueOfBackpack;
    @OooO0o0.o0000O0_2
    public final TextView tvTreasureNotifyContent;
    @OooO0o0.o0000O0_2
    public final ViewPager viewPager;

    /**
     * Only bind creates instances, and it does so only after every view has been found.
     */
    private GiftPanelBinding(@OooO0o0.o0000O0_2 LinearLayout rootView, @OooO0o0.o0000O0_2 CheckBox cbNotice, @OooO0o0.o0000O0_2 FrameLayout flGiftBanner,
            @OooO0o0.o0000O0_2 RecyclerView rvReceiver, @OooO0o0.o0000O0_2 ImageView ivGiftBannerBg, @OooO0o0.o0000O0_2 ImageView ivGiftBannerIcon,
            @OooO0o0.o0000O0_2 ImageView ivGiftBannerRule, @OooO0o0.o0000O0_2 ImageView ivGraffitiEnter, @OooO0o0.o0000O0_2 ImageView ivNoticeInstruction,
            @OooO0o0.o0000O0_2 ImageView ivPackageSelect, @OooO0o0.o0000O0_2 ImageView ivWonderfulActivities,
            @OooO0o0.o0000O0_2 LinearLayout llGiftBannerNaming, @OooO0o0.o0000O0_2 LinearLayout llGiftNum,
            @OooO0o0.o0000O0_2 LinearLayout llGiftPanelContainer, @OooO0o0.o0000O0_2 LinearLayout llMyBalance, @OooO0o0.o0000O0_2 LinearLayout llPresent,
            @OooO0o0.o0000O0_2 RelativeLayout rlMikeUserList, @OooO0o0.o0000O0_2 RelativeLayout rlMyPackage,
            @OooO0o0.o0000O0_2 RelativeLayout rlWonderfulActivities, @OooO0o0.o0000O0_2 LinearLayout rootLayoutCopy, @OooO0o0.o0000O0_2 TabLayout tabTitle,
            @OooO0o0.o0000O0_2 TextView tvBalance, @OooO0o0.o0000O0_2 FontTextView tvGiftBannerDesc, @OooO0o0.o0000O0_2 TextView tvGiftBannerNaming,
            @OooO0o0.o0000O0_2 TextView tvGiftNum, @OooO0o0.o0000O0_2 TextView tvPackage, @OooO0o0.o0000O0_2 TextView tvPackageRedPoint,
            @OooO0o0.o0000O0_2 FontTextView tvSend, @OooO0o0.o0000O0_2 TextView tvTotalValueOfBackpack, @OooO0o0.o0000O0_2 TextView tvTreasureNotifyContent,
            @OooO0o0.o0000O0_2 ViewPager viewPager) {
        this.rootView = rootView;
        this.cbNotice = cbNotice;
        this.flGiftBanner = flGiftBanner;
        this.rvReceiver = rvReceiver;
        this.ivGiftBannerBg = ivGiftBannerBg;
        this.ivGiftBannerIcon = ivGiftBannerIcon;
        this.ivGiftBannerRule = ivGiftBannerRule;
        this.ivGraffitiEnter = ivGraffitiEnter;
        this.ivNoticeInstruction = ivNoticeInstruction;
        this.ivPackageSelect = ivPackageSelect;
        this.ivWonderfulActivities = ivWonderfulActivities;
        this.llGiftBannerNaming = llGiftBannerNaming;
        this.llGiftNum = llGiftNum;
        this.llGiftPanelContainer = llGiftPanelContainer;
        this.llMyBalance = llMyBalance;
        this.llPresent = llPresent;
        this.rlMikeUserList = rlMikeUserList;
        this.rlMyPackage = rlMyPackage;
        this.rlWonderfulActivities = rlWonderfulActivities;
        this.rootLayoutCopy = rootLayoutCopy;
        this.tabTitle = tabTitle;
        this.tvBalance = tvBalance;
        this.tvGiftBannerDesc = tvGiftBannerDesc;
        this.tvGiftBannerNaming = tvGiftBannerNaming;
        this.tvGiftNum = tvGiftNum;
        this.tvPackage = tvPackage;
        this.tvPackageRedPoint = tvPackageRedPoint;
        this.tvSend = tvSend;
        this.tvTotalValueOfBackpack = tvTotalValueOfBackpack;
        this.tvTreasureNotifyContent = tvTreasureNotifyContent;
        this.viewPager = viewPager;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static GiftPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static GiftPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so that root is always the layout's own root.
        // Inflating with attach true would return the parent instead, which bind cannot use.
        View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static GiftPanelBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // Every null check breaks out of this block, and falling out of it is the only path to the
        // throw below. A fully bound panel returns from inside the block.
        missingId: {
            id = R.id.cb_notice;
            CheckBox cbNotice = (CheckBox) rootView.findViewById(id);
            if (cbNotice == null) {
                break missingId;
            }
            id = R.id.fl_gift_banner;
            FrameLayout flGiftBanner = (FrameLayout) rootView.findViewById(id);
            if (flGiftBanner == null) {
                break missingId;
            }
            id = R.id.id_rv_receiver;
            RecyclerView rvReceiver = (RecyclerView) rootView.findViewById(id);
            if (rvReceiver == null) {
                break missingId;
            }
            id = R.id.iv_gift_banner_bg;
            ImageView ivGiftBannerBg = (ImageView) rootView.findViewById(id);
            if (ivGiftBannerBg == null) {
                break missingId;
            }
            id = R.id.iv_gift_banner_icon;
            ImageView ivGiftBannerIcon = (ImageView) rootView.findViewById(id);
            if (ivGiftBannerIcon == null) {
                break missingId;
            }
            id = R.id.iv_gift_banner_rule;
            ImageView ivGiftBannerRule = (ImageView) rootView.findViewById(id);
            if (ivGiftBannerRule == null) {
                break missingId;
            }
            id = R.id.iv_graffiti_enter;
            ImageView ivGraffitiEnter = (ImageView) rootView.findViewById(id);
            if (ivGraffitiEnter == null) {
                break missingId;
            }
            id = R.id.iv_notice_instruction;
            ImageView ivNoticeInstruction = (ImageView) rootView.findViewById(id);
            if (ivNoticeInstruction == null) {
                break missingId;
            }
            id = R.id.iv_package_select;
            ImageView ivPackageSelect = (ImageView) rootView.findViewById(id);
            if (ivPackageSelect == null) {
                break missingId;
            }
            id = R.id.iv_wonderful_activities;
            ImageView ivWonderfulActivities = (ImageView) rootView.findViewById(id);
            if (ivWonderfulActivities == null) {
                break missingId;
            }
            id = R.id.ll_gift_banner_naming;
            LinearLayout llGiftBannerNaming = (LinearLayout) rootView.findViewById(id);
            if (llGiftBannerNaming == null) {
                break missingId;
            }
            id = R.id.ll_gift_num;
            LinearLayout llGiftNum = (LinearLayout) rootView.findViewById(id);
            if (llGiftNum == null) {
                break missingId;
            }
            id = R.id.ll_gift_panel_container;
            LinearLayout llGiftPanelContainer = (LinearLayout) rootView.findViewById(id);
            if (llGiftPanelContainer == null) {
                break missingId;
            }
            id = R.id.ll_my_balance;
            LinearLayout llMyBalance = (LinearLayout) rootView.findViewById(id);
            if (llMyBalance == null) {
                break missingId;
            }
            id = R.id.llPresent;
            LinearLayout llPresent = (LinearLayout) rootView.findViewById(id);
            if (llPresent == null) {
                break missingId;
            }
            id = R.id.rl_mike_user_list;
            RelativeLayout rlMikeUserList = (RelativeLayout) rootView.findViewById(id);
            if (rlMikeUserList == null) {
                break missingId;
            }
            id = R.id.rl_my_package;
            RelativeLayout rlMyPackage = (RelativeLayout) rootView.findViewById(id);
            if (rlMyPackage == null) {
                break missingId;
            }
            id = R.id.rl_wonderful_activities;
            RelativeLayout rlWonderfulActivities = (RelativeLayout) rootView.findViewById(id);
            if (rlWonderfulActivities == null) {
                break missingId;
            }
            // Taken from rootView itself rather than by id, so it has no null check and leaves id
            // unchanged. It requires the layout root to be a LinearLayout.
            LinearLayout rootLayoutCopy = (LinearLayout) rootView;
            id = R.id.tab_title;
            TabLayout tabTitle = (TabLayout) rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = (TextView) rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_gift_banner_desc;
            FontTextView tvGiftBannerDesc = (FontTextView) rootView.findViewById(id);
            if (tvGiftBannerDesc == null) {
                break missingId;
            }
            id = R.id.tv_gift_banner_naming;
            TextView tvGiftBannerNaming = (TextView) rootView.findViewById(id);
            if (tvGiftBannerNaming == null) {
                break missingId;
            }
            id = R.id.tv_gift_num;
            TextView tvGiftNum = (TextView) rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }
            id = R.id.tv_package;
            TextView tvPackage = (TextView) rootView.findViewById(id);
            if (tvPackage == null) {
                break missingId;
            }
            id = R.id.tv_package_red_point;
            TextView tvPackageRedPoint = (TextView) rootView.findViewById(id);
            if (tvPackageRedPoint == null) {
                break missingId;
            }
            id = R.id.tv_send;
            FontTextView tvSend = (FontTextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }
            id = R.id.tvTotalValueOfBackpack;
            TextView tvTotalValueOfBackpack = (TextView) rootView.findViewById(id);
            if (tvTotalValueOfBackpack == null) {
                break missingId;
            }
            id = R.id.tv_treasure_notify_content;
            TextView tvTreasureNotifyContent = (TextView) rootView.findViewById(id);
            if (tvTreasureNotifyContent == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as rootLayoutCopy.
            return new GiftPanelBinding((LinearLayout) rootView, cbNotice, flGiftBanner,
                    rvReceiver, ivGiftBannerBg, ivGiftBannerIcon,
                    ivGiftBannerRule, ivGraffitiEnter, ivNoticeInstruction,
                    ivPackageSelect, ivWonderfulActivities, llGiftBannerNaming,
                    llGiftNum, llGiftPanelContainer, llMyBalance,
                    llPresent, rlMikeUserList, rlMyPackage,
                    rlWonderfulActivities, rootLayoutCopy, tabTitle,
                    tvBalance, tvGiftBannerDesc, tvGiftBannerNaming,
                    tvGiftNum, tvPackage, tvPackageRedPoint,
                    tvSend, tvTotalValueOfBackpack, tvTreasureNotifyContent,
                    viewPager);
        }
        // Turns the numeric id into its full resource name, for example one ending in :id/tv_send
        // when the send button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so handlers for other exception
        // types will not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
