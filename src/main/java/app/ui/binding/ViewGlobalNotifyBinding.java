/*
 * Inflates the view_global_notify layout and keeps typed references to its RelativeLayout root and
 * eighteen required children looked up by ID. Both inflate overloads end in bind. bind checks the
 * children one at a time in a fixed order and throws as soon as one is missing, so every public
 * field of a built instance is non-null. rootLayout is the root itself rather than a child.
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
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class ViewGlobalNotifyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHighBg;

    @NonNull
    public final ImageView ivHighContract;

    @NonNull
    public final ImageView ivHighGiftPic;

    /**
     * Declared as UserPicView, so the view under iv_high_receiver_pic must be that class or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final UserPicView ivHighReceiverPic;

    /**
     * Same type rule as ivHighReceiverPic: the view under iv_high_sender_pic must be a
     * UserPicView.
     */
    @NonNull
    public final UserPicView ivHighSenderPic;

    @NonNull
    public final ImageView ivTopLine;

    @NonNull
    public final LinearLayout llHighBottomTitle;

    @NonNull
    public final LinearLayout llLive;

    /**
     * Not a child lookup: this is the layout root cast to RelativeLayout, the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvHighCenterDesc;

    @NonNull
    public final TextView tvHighGiftNameNum;

    @NonNull
    public final TextView tvHighReceiverName;

    @NonNull
    public final TextView tvHighSenderName;

    @NonNull
    public final TextView tvHighTime;

    @NonNull
    public final TextView tvLiveText;

    @NonNull
    public final TextView tvLuckBagDesc;

    @NonNull
    public final TextView tvLuckBagDescTag;

    @NonNull
    public final TextView tvLuckBagName;

    /**
     * Typed as a plain View, so any view class under view_default_bottom_line passes.
     */
    @NonNull
    public final View viewDefaultBottomLine;

    /**
     * Private; only bind constructs it. Many adjacent parameters share a type (five
     * ImageView-or-UserPicView, nine TextView), so the argument order in bind must match this list
     * exactly. A swap would compile and silently bind the wrong views.
     */
    private ViewGlobalNotifyBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView ivHighBg,
                                    @NonNull ImageView ivHighContract,
                                    @NonNull ImageView ivHighGiftPic,
                                    @NonNull UserPicView ivHighReceiverPic,
                                    @NonNull UserPicView ivHighSenderPic,
                                    @NonNull ImageView ivTopLine,
                                    @NonNull LinearLayout llHighBottomTitle,
                                    @NonNull LinearLayout llLive,
                                    @NonNull RelativeLayout rootLayout,
                                    @NonNull TextView tvHighCenterDesc,
                                    @NonNull TextView tvHighGiftNameNum,
                                    @NonNull TextView tvHighReceiverName,
                                    @NonNull TextView tvHighSenderName,
                                    @NonNull TextView tvHighTime,
                                    @NonNull TextView tvLiveText,
                                    @NonNull TextView tvLuckBagDesc,
                                    @NonNull TextView tvLuckBagDescTag,
                                    @NonNull TextView tvLuckBagName,
                                    @NonNull View viewDefaultBottomLine) {
        this.rootView = rootView;
        this.ivHighBg = ivHighBg;
        this.ivHighContract = ivHighContract;
        this.ivHighGiftPic = ivHighGiftPic;
        this.ivHighReceiverPic = ivHighReceiverPic;
        this.ivHighSenderPic = ivHighSenderPic;
        this.ivTopLine = ivTopLine;
        this.llHighBottomTitle = llHighBottomTitle;
        this.llLive = llLive;
        this.rootLayout = rootLayout;
        this.tvHighCenterDesc = tvHighCenterDesc;
        this.tvHighGiftNameNum = tvHighGiftNameNum;
        this.tvHighReceiverName = tvHighReceiverName;
        this.tvHighSenderName = tvHighSenderName;
        this.tvHighTime = tvHighTime;
        this.tvLiveText = tvLiveText;
        this.tvLuckBagDesc = tvLuckBagDesc;
        this.tvLuckBagDescTag = tvLuckBagDescTag;
        this.tvLuckBagName = tvLuckBagName;
        this.viewDefaultBottomLine = viewDefaultBottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the RelativeLayout root, which bind
        // needs. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_global_notify, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlobalNotifyBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the eighteen lookups and read only after a break, so it
        // holds the first ID in the order below that has no matching view.
        int id;
        // Each check breaks out of this block on null; reaching the return means all lookups
        // succeeded.
        missingId: {
            id = R.id.iv_high_bg;
            // findViewById searches the root and its descendants. Its generic result is cast at
            // each assignment, so a view of the wrong class under one of these IDs throws
            // ClassCastException rather than taking the missing-ID path.
            ImageView ivHighBg = rootView.findViewById(id);
            if (ivHighBg == null) {
                break missingId;
            }

            id = R.id.iv_high_contract;
            ImageView ivHighContract = rootView.findViewById(id);
            if (ivHighContract == null) {
                break missingId;
            }

            id = R.id.iv_high_gift_pic;
            ImageView ivHighGiftPic = rootView.findViewById(id);
            if (ivHighGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_high_receiver_pic;
            // The receiver and sender pictures are checked before ivTopLine, so if several views
            // are missing, these are reported first.
            UserPicView ivHighReceiverPic = rootView.findViewById(id);
            if (ivHighReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_high_sender_pic;
            UserPicView ivHighSenderPic = rootView.findViewById(id);
            if (ivHighSenderPic == null) {
                break missingId;
            }

            id = R.id.iv_top_line;
            ImageView ivTopLine = rootView.findViewById(id);
            if (ivTopLine == null) {
                break missingId;
            }

            id = R.id.ll_high_bottom_title;
            LinearLayout llHighBottomTitle = rootView.findViewById(id);
            if (llHighBottomTitle == null) {
                break missingId;
            }

            id = R.id.ll_live;
            LinearLayout llLive = rootView.findViewById(id);
            if (llLive == null) {
                break missingId;
            }

            // This cast sits between lookups but does not touch id. A non-RelativeLayout root
            // fails here with ClassCastException after the first eight lookups have passed.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_high_center_desc;
            TextView tvHighCenterDesc = rootView.findViewById(id);
            if (tvHighCenterDesc == null) {
                break missingId;
            }

            id = R.id.tv_high_gift_name_num;
            TextView tvHighGiftNameNum = rootView.findViewById(id);
            if (tvHighGiftNameNum == null) {
                break missingId;
            }

            id = R.id.tv_high_receiver_name;
            TextView tvHighReceiverName = rootView.findViewById(id);
            if (tvHighReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_high_sender_name;
            TextView tvHighSenderName = rootView.findViewById(id);
            if (tvHighSenderName == null) {
                break missingId;
            }

            // Example: if every earlier view exists but tv_high_time does not, id is left at
            // R.id.tv_high_time. The break skips the remaining five lookups, and the message names
            // tv_high_time.
            id = R.id.tv_high_time;
            TextView tvHighTime = rootView.findViewById(id);
            if (tvHighTime == null) {
                break missingId;
            }

            id = R.id.tv_live_text;
            TextView tvLiveText = rootView.findViewById(id);
            if (tvLiveText == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc;
            TextView tvLuckBagDesc = rootView.findViewById(id);
            if (tvLuckBagDesc == null) {
                break missingId;
            }

            // tv_luck_bag_desc and tv_luck_bag_desc_tag are separate IDs checked one after the
            // other, so a message naming either one points to a distinct child.
            id = R.id.tv_luck_bag_desc_tag;
            TextView tvLuckBagDescTag = rootView.findViewById(id);
            if (tvLuckBagDescTag == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_name;
            TextView tvLuckBagName = rootView.findViewById(id);
            if (tvLuckBagName == null) {
                break missingId;
            }

            // Last lookup; a missing view here is reported only once all seventeen earlier checks
            // have passed.
            id = R.id.view_default_bottom_line;
            View viewDefaultBottomLine = rootView.findViewById(id);
            if (viewDefaultBottomLine == null) {
                break missingId;
            }

            // The root is cast a second time here. It is the same object as rootLayout, so
            // rootView and rootLayout always match.
            return new ViewGlobalNotifyBinding((RelativeLayout) rootView, ivHighBg, ivHighContract,
                ivHighGiftPic, ivHighReceiverPic, ivHighSenderPic, ivTopLine, llHighBottomTitle,
                llLive, rootLayout, tvHighCenterDesc, tvHighGiftNameNum, tvHighReceiverName,
                tvHighSenderName, tvHighTime, tvLiveText, tvLuckBagDesc, tvLuckBagDescTag,
                tvLuckBagName, viewDefaultBottomLine);
        }
        // Turns the numeric ID left in id into its resource name so the message names the missing
        // layout child.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name signals the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
