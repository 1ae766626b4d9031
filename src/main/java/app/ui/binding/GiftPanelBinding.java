/*
 * Binds the view_gift_panel layout to typed fields, so callers can reach its 29 child views and
 * its root without doing their own lookups. Each inflate overload inflates the layout, attaches it
 * to a parent if asked, and passes the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. When every lookup succeeds, bind hands the
 * views to the private constructor; otherwise it throws a NullPointerException naming the missing
 * id. Instances hold only final references, so a binding stays tied to the view tree it was built
 * from.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

public final class GiftPanelBinding implements ViewBinding {
    /**
     * Root of the layout as passed to bind; getRoot returns it, and rootLayoutCopy refers to the
     * very same object.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbNotice;
    @NonNull
    public final FrameLayout flGiftBanner;
    /**
     * Filled from the view with id id_rv_receiver, so the id and the field name differ; keep both
     * in mind when renaming either.
     */
    @NonNull
    public final RecyclerView rvReceiver;
    @NonNull
    public final ImageView ivGiftBannerBg;
    @NonNull
    public final ImageView ivGiftBannerIcon;
    @NonNull
    public final ImageView ivGiftBannerRule;
    @NonNull
    public final ImageView ivGraffitiEnter;
    @NonNull
    public final ImageView ivNoticeInstruction;
    @NonNull
    public final ImageView ivPackageSelect;
    @NonNull
    public final ImageView ivWonderfulActivities;
    @NonNull
    public final LinearLayout llGiftBannerNaming;
    @NonNull
    public final LinearLayout llGiftNum;
    @NonNull
    public final LinearLayout llGiftPanelContainer;
    @NonNull
    public final LinearLayout llMyBalance;
    @NonNull
    public final LinearLayout llPresent;
    @NonNull
    public final RelativeLayout rlMikeUserList;
    @NonNull
    public final RelativeLayout rlMyPackage;
    @NonNull
    public final RelativeLayout rlWonderfulActivities;
    /**
     * Not looked up by id: bind casts the root view itself to LinearLayout, so this field and
     * getRoot() return the same instance.
     */
    @NonNull
    public final LinearLayout rootLayoutCopy;
    @NonNull
    public final TabLayout tabTitle;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final FontTextView tvGiftBannerDesc;
    @NonNull
    public final TextView tvGiftBannerNaming;
    @NonNull
    public final TextView tvGiftNum;
    @NonNull
    public final TextView tvPackage;
    @NonNull
    public final TextView tvPackageRedPoint;
    @NonNull
    public final FontTextView tvSend;
    /**
     * Looked up by the camelCase id tvTotalValueOfBackpack, unlike the snake_case ids used for
     * most fields; llPresent follows the same camelCase pattern.
     */
    @NonNull
    public final TextView tvTotalValueOfBackpack;
    @NonNull
    public final TextView tvTreasureNotifyContent;
    @NonNull
    public final ViewPager viewPager;

    private GiftPanelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNotice, @NonNull FrameLayout flGiftBanner,
            @NonNull RecyclerView rvReceiver, @NonNull ImageView ivGiftBannerBg, @NonNull ImageView ivGiftBannerIcon,
            @NonNull ImageView ivGiftBannerRule, @NonNull ImageView ivGraffitiEnter, @NonNull ImageView ivNoticeInstruction,
            @NonNull ImageView ivPackageSelect, @NonNull ImageView ivWonderfulActivities,
            @NonNull LinearLayout llGiftBannerNaming, @NonNull LinearLayout llGiftNum,
            @NonNull LinearLayout llGiftPanelContainer, @NonNull LinearLayout llMyBalance, @NonNull LinearLayout llPresent,
            @NonNull RelativeLayout rlMikeUserList, @NonNull RelativeLayout rlMyPackage,
            @NonNull RelativeLayout rlWonderfulActivities, @NonNull LinearLayout rootLayoutCopy, @NonNull TabLayout tabTitle,
            @NonNull TextView tvBalance, @NonNull FontTextView tvGiftBannerDesc, @NonNull TextView tvGiftBannerNaming,
            @NonNull TextView tvGiftNum, @NonNull TextView tvPackage, @NonNull TextView tvPackageRedPoint,
            @NonNull FontTextView tvSend, @NonNull TextView tvTotalValueOfBackpack, @NonNull TextView tvTreasureNotifyContent,
            @NonNull ViewPager viewPager) {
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

    /**
     * Returns the same LinearLayout that bind was given, typed narrower than View so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container; use the three-argument form when the parent is known.
     */
    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, because parent.addView is called
     * on it directly.
     */
    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // suited to the parent while the root stays detached. Attaching, if asked, happens on the
        // next lines, so bind always receives the layout root rather than the parent that inflate
        // would return when attaching.
        View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown even though
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves each child view with findViewById on the given root, in the fixed order below.
     * Example: if cb_notice is found but fl_gift_banner is not, id still holds fl_gift_banner when
     * the block is left, the thrown message names that id, and no later view is searched. The root
     * must be a LinearLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static GiftPanelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // Labelled block: every failed lookup breaks out of it, while full success returns from
        // inside it, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.cb_notice;
            // findViewById matches the root itself as well as its descendants. The cast assumes
            // the layout declares a CheckBox at this id and throws ClassCastException otherwise;
            // every typed lookup below works the same way.
            CheckBox cbNotice = (CheckBox) rootView.findViewById(id);
            if (cbNotice == null) {
                break missingId;
            }
            id = R.id.fl_gift_banner;
            FrameLayout flGiftBanner = (FrameLayout) rootView.findViewById(id);
            if (flGiftBanner == null) {
                break missingId;
            }
            // The id carries an id_ prefix that the field name drops.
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
            // The root is reused as rootLayoutCopy with no lookup and no null check. This cast
            // runs before the remaining lookups, so a root that is not a LinearLayout fails here
            // rather than at the constructor call.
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
            // Last lookup; reaching the return below means all 29 views were found.
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly, because many
            // neighbouring parameters share a type and a swap would still compile.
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
        // id is the first id that was not found; getResourceName turns it into the full
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partial binding; the exception also propagates out of either inflate
        // overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
