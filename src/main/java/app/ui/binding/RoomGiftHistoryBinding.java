/*
 * Gives typed access to the views of the item_room_gift_history layout, the largest binding here.
 * inflate creates the tree and bind resolves each required child by ID in a fixed order, throwing
 * on the first one missing. The RelativeLayout root is exposed twice, as the private rootView
 * returned by getRoot and as the public container field. Constructor parameters follow the lookup
 * order in bind rather than the field declaration order, so any change must keep bind's call and
 * the constructor in step.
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

/**
 * item_room_gift_history.xml
 */
public final class RoomGiftHistoryBinding implements ViewBinding {
    /**
     * Refers to the same object as container, since bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView highGiftPic;

    @NonNull
    public final UserPicView highReceiverPic;

    @NonNull
    public final UserPicView highSenderPic;

    @NonNull
    public final ImageView topLine;

    @NonNull
    public final LinearLayout highBottomTitle;

    @NonNull
    public final LinearLayout liveLayout;

    @NonNull
    public final TextView highCenterDesc;

    @NonNull
    public final TextView highGiftNameNum;

    @NonNull
    public final TextView highReceiverName;

    @NonNull
    public final TextView highSenderName;

    @NonNull
    public final TextView highTime;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final TextView luckBagDesc;

    @NonNull
    public final TextView luckBagDescTag;

    @NonNull
    public final TextView luckBagName;

    @NonNull
    public final View bottomLine;

    /**
     * container is the ninth parameter, between liveLayout and highCenterDesc, unlike its place
     * among the fields; with eight TextView arguments, a shifted position compiles but binds texts
     * to the wrong fields.
     */
    private RoomGiftHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
            @NonNull ImageView highGiftPic, @NonNull UserPicView highReceiverPic,
            @NonNull UserPicView highSenderPic, @NonNull ImageView topLine,
            @NonNull LinearLayout highBottomTitle, @NonNull LinearLayout liveLayout,
            @NonNull RelativeLayout container, @NonNull TextView highCenterDesc,
            @NonNull TextView highGiftNameNum, @NonNull TextView highReceiverName,
            @NonNull TextView highSenderName, @NonNull TextView highTime,
            @NonNull TextView liveText, @NonNull TextView luckBagDesc,
            @NonNull TextView luckBagDescTag, @NonNull TextView luckBagName,
            @NonNull View bottomLine) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.highGiftPic = highGiftPic;
        this.highReceiverPic = highReceiverPic;
        this.highSenderPic = highSenderPic;
        this.topLine = topLine;
        this.highBottomTitle = highBottomTitle;
        this.liveLayout = liveLayout;
        this.container = container;
        this.highCenterDesc = highCenterDesc;
        this.highGiftNameNum = highGiftNameNum;
        this.highReceiverName = highReceiverName;
        this.highSenderName = highSenderName;
        this.highTime = highTime;
        this.liveText = liveText;
        this.luckBagDesc = luckBagDesc;
        this.luckBagDescTag = luckBagDescTag;
        this.luckBagName = luckBagName;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from parent here; if attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_room_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGiftHistoryBinding bind(@NonNull View rootView) {
        // id is reset before each lookup, so breaking out of the labelled block reports the first
        // missing ID; for example, a tree lacking tv_high_time finds the twelve earlier views,
        // then throws naming tv_high_time.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView bgImage = (ImageView) rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv_high_gift_pic;
            ImageView highGiftPic = (ImageView) rootView.findViewById(id);
            if (highGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_high_receiver_pic;
            UserPicView highReceiverPic = (UserPicView) rootView.findViewById(id);
            if (highReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_high_sender_pic;
            UserPicView highSenderPic = (UserPicView) rootView.findViewById(id);
            if (highSenderPic == null) {
                break missingId;
            }

            id = R.id.iv_top_line;
            ImageView topLine = (ImageView) rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.ll_high_bottom_title;
            LinearLayout highBottomTitle = (LinearLayout) rootView.findViewById(id);
            if (highBottomTitle == null) {
                break missingId;
            }

            id = R.id.ll_live;
            LinearLayout liveLayout = (LinearLayout) rootView.findViewById(id);
            if (liveLayout == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so it cannot break to the missing-view path; a root
            // that is not a RelativeLayout throws ClassCastException here, after seven lookups
            // have already succeeded.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_high_center_desc;
            TextView highCenterDesc = (TextView) rootView.findViewById(id);
            if (highCenterDesc == null) {
                break missingId;
            }

            id = R.id.tv_high_gift_name_num;
            TextView highGiftNameNum = (TextView) rootView.findViewById(id);
            if (highGiftNameNum == null) {
                break missingId;
            }

            id = R.id.tv_high_receiver_name;
            TextView highReceiverName = (TextView) rootView.findViewById(id);
            if (highReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_high_sender_name;
            TextView highSenderName = (TextView) rootView.findViewById(id);
            if (highSenderName == null) {
                break missingId;
            }

            id = R.id.tv_high_time;
            TextView highTime = (TextView) rootView.findViewById(id);
            if (highTime == null) {
                break missingId;
            }

            id = R.id.tv_live_text;
            TextView liveText = (TextView) rootView.findViewById(id);
            if (liveText == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc;
            TextView luckBagDesc = (TextView) rootView.findViewById(id);
            if (luckBagDesc == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc_tag;
            TextView luckBagDescTag = (TextView) rootView.findViewById(id);
            if (luckBagDescTag == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_name;
            TextView luckBagName = (TextView) rootView.findViewById(id);
            if (luckBagName == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            // No cast is applied, so any View subclass carrying this ID satisfies the lookup.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            // container appears twice because the root fills both the rootView and container
            // parameters.
            return new RoomGiftHistoryBinding(container, bgImage, highGiftPic, highReceiverPic,
                    highSenderPic, topLine, highBottomTitle, liveLayout, container, highCenterDesc,
                    highGiftNameNum, highReceiverName, highSenderName, highTime, liveText,
                    luckBagDesc, luckBagDescTag, luckBagName, bottomLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
