/*
 * Holds typed references to the views of the item_chat_self_message layout, so callers can reach
 * them without looking each one up. Instances come only from bind. It finds every required view
 * under a given root and then either builds the object or throws, naming the first id it could not
 * find. The two inflate methods first inflate the layout and then pass its root to bind. The root
 * must be a RelativeLayout. Once an instance is built, every field is final and non-null, so the
 * references stay fixed to the views found at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.main.view.AnimationGifView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.userCenter.view.chatbubble.ChatBubbleView;

/**
 * The twenty-eight public fields plus the private root match the constructor's twenty-nine
 * parameters one to one. Adding a view to the layout means adding a field, a constructor
 * parameter, an assignment and a lookup step in bind.
 */
public final class SelfMessageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAllMessage;

    @NonNull
    public final FrameLayout flChatSendGift;

    @NonNull
    public final ImageView ivInviteDepthPic;

    @NonNull
    public final ImageView ivInviteRoomLock;

    @NonNull
    public final NiceImageView ivInviteRoomPic;

    /**
     * Declared as AnimationGifView. bind assigns the generic result of findViewById to this type,
     * so a view of another class under iv_message_gif fails with ClassCastException rather than
     * with the missing-view error.
     */
    @NonNull
    public final AnimationGifView ivMessageGif;

    @NonNull
    public final ImageView ivMessageImg;

    @NonNull
    public final ImageView ivMessageNewFriendGif;

    @NonNull
    public final ImageView ivMessageSendState;

    @NonNull
    public final ImageView ivMessageVoiceState;

    /**
     * Declared as UserPicView. The layout's iv_pic view must be of that class, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final ImageView ivSendGiftPic;

    @NonNull
    public final LinearLayout llInviteDepth;

    @NonNull
    public final LinearLayout llMessageTopic;

    @NonNull
    public final LinearLayout llMessageVoice;

    @NonNull
    public final RelativeLayout rlInviteRoom;

    @NonNull
    public final TextView tvInviteDepthDesc;

    @NonNull
    public final TextView tvInviteRoomName;

    @NonNull
    public final TextView tvInviteRoomOwner;

    @NonNull
    public final TextView tvInviteRoomTitle;

    @NonNull
    public final TextView tvMessageReadState;

    /**
     * Declared as ChatBubbleView. The layout's tv_message_text view must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ChatBubbleView tvMessageText;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvMessageTopicContent;

    @NonNull
    public final TextView tvMessageVoiceTime;

    @NonNull
    public final TextView tvSendGiftName;

    @NonNull
    public final TextView tvSendGiftTitle;

    @NonNull
    public final TextView tvSendGiftWorth;

    /**
     * Private, so an instance can only be made through bind, either directly or via inflate, and
     * bind passes only non-null views. The constructor itself stores the references and checks
     * nothing.
     */
    private SelfMessageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatSendGift, @NonNull ImageView ivInviteDepthPic, @NonNull ImageView ivInviteRoomLock, @NonNull NiceImageView ivInviteRoomPic, @NonNull AnimationGifView ivMessageGif, @NonNull ImageView ivMessageImg, @NonNull ImageView ivMessageNewFriendGif, @NonNull ImageView ivMessageSendState, @NonNull ImageView ivMessageVoiceState, @NonNull UserPicView ivPic, @NonNull ImageView ivSendGiftPic, @NonNull LinearLayout llInviteDepth, @NonNull LinearLayout llMessageTopic, @NonNull LinearLayout llMessageVoice, @NonNull RelativeLayout rlInviteRoom, @NonNull TextView tvInviteDepthDesc, @NonNull TextView tvInviteRoomName, @NonNull TextView tvInviteRoomOwner, @NonNull TextView tvInviteRoomTitle, @NonNull TextView tvMessageReadState, @NonNull ChatBubbleView tvMessageText, @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTopicContent, @NonNull TextView tvMessageVoiceTime, @NonNull TextView tvSendGiftName, @NonNull TextView tvSendGiftTitle, @NonNull TextView tvSendGiftWorth) {
        this.rootView = rootView;
        this.flAllMessage = flAllMessage;
        this.flChatSendGift = flChatSendGift;
        this.ivInviteDepthPic = ivInviteDepthPic;
        this.ivInviteRoomLock = ivInviteRoomLock;
        this.ivInviteRoomPic = ivInviteRoomPic;
        this.ivMessageGif = ivMessageGif;
        this.ivMessageImg = ivMessageImg;
        this.ivMessageNewFriendGif = ivMessageNewFriendGif;
        this.ivMessageSendState = ivMessageSendState;
        this.ivMessageVoiceState = ivMessageVoiceState;
        this.ivPic = ivPic;
        this.ivSendGiftPic = ivSendGiftPic;
        this.llInviteDepth = llInviteDepth;
        this.llMessageTopic = llMessageTopic;
        this.llMessageVoice = llMessageVoice;
        this.rlInviteRoom = rlInviteRoom;
        this.tvInviteDepthDesc = tvInviteDepthDesc;
        this.tvInviteRoomName = tvInviteRoomName;
        this.tvInviteRoomOwner = tvInviteRoomOwner;
        this.tvInviteRoomTitle = tvInviteRoomTitle;
        this.tvMessageReadState = tvMessageReadState;
        this.tvMessageText = tvMessageText;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTopicContent = tvMessageTopicContent;
        this.tvMessageVoiceTime = tvMessageVoiceTime;
        this.tvSendGiftName = tvSendGiftName;
        this.tvSendGiftTitle = tvSendGiftTitle;
        this.tvSendGiftWorth = tvSendGiftWorth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view by id under rootView, in the fixed order below. Each step sets
     * id before the lookup, so a null result and its break leave id naming exactly that view. For
     * example, if fl_all_message exists but fl_chat_send_gift does not, id is
     * R.id.fl_chat_send_gift when control reaches the throw. Only the first missing view is
     * reported, and nothing after it is looked up.
     */
    @NonNull
    public static SelfMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The block's last statement is a return, so control reaches the code after it only
        // through a break.
        missingId: {
            id = R.id.fl_all_message;
            // findViewById checks rootView itself and all of its descendants, so a view may sit at
            // any depth. If the layout repeats an id, the first match in the traversal is the one
            // that gets bound.
            FrameLayout flAllMessage = rootView.findViewById(id);
            if (flAllMessage == null) {
                break missingId;
            }

            id = R.id.fl_chat_send_gift;
            FrameLayout flChatSendGift = rootView.findViewById(id);
            if (flChatSendGift == null) {
                break missingId;
            }

            id = R.id.iv_invite_depth_pic;
            ImageView ivInviteDepthPic = rootView.findViewById(id);
            if (ivInviteDepthPic == null) {
                break missingId;
            }

            id = R.id.iv_invite_room_lock;
            ImageView ivInviteRoomLock = rootView.findViewById(id);
            if (ivInviteRoomLock == null) {
                break missingId;
            }

            id = R.id.iv_invite_room_pic;
            NiceImageView ivInviteRoomPic = rootView.findViewById(id);
            if (ivInviteRoomPic == null) {
                break missingId;
            }

            id = R.id.iv_message_gif;
            AnimationGifView ivMessageGif = rootView.findViewById(id);
            if (ivMessageGif == null) {
                break missingId;
            }

            id = R.id.iv_message_img;
            ImageView ivMessageImg = rootView.findViewById(id);
            if (ivMessageImg == null) {
                break missingId;
            }

            id = R.id.iv_message_new_friend_gif;
            ImageView ivMessageNewFriendGif = rootView.findViewById(id);
            if (ivMessageNewFriendGif == null) {
                break missingId;
            }

            id = R.id.iv_message_send_state;
            ImageView ivMessageSendState = rootView.findViewById(id);
            if (ivMessageSendState == null) {
                break missingId;
            }

            id = R.id.iv_message_voice_state;
            ImageView ivMessageVoiceState = rootView.findViewById(id);
            if (ivMessageVoiceState == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_send_gift_pic;
            ImageView ivSendGiftPic = rootView.findViewById(id);
            if (ivSendGiftPic == null) {
                break missingId;
            }

            id = R.id.ll_invite_depth;
            LinearLayout llInviteDepth = rootView.findViewById(id);
            if (llInviteDepth == null) {
                break missingId;
            }

            id = R.id.ll_message_topic;
            LinearLayout llMessageTopic = rootView.findViewById(id);
            if (llMessageTopic == null) {
                break missingId;
            }

            id = R.id.ll_message_voice;
            LinearLayout llMessageVoice = rootView.findViewById(id);
            if (llMessageVoice == null) {
                break missingId;
            }

            id = R.id.rl_invite_room;
            RelativeLayout rlInviteRoom = rootView.findViewById(id);
            if (rlInviteRoom == null) {
                break missingId;
            }

            id = R.id.tv_invite_depth_desc;
            TextView tvInviteDepthDesc = rootView.findViewById(id);
            if (tvInviteDepthDesc == null) {
                break missingId;
            }

            id = R.id.tv_invite_room_name;
            TextView tvInviteRoomName = rootView.findViewById(id);
            if (tvInviteRoomName == null) {
                break missingId;
            }

            id = R.id.tv_invite_room_owner;
            TextView tvInviteRoomOwner = rootView.findViewById(id);
            if (tvInviteRoomOwner == null) {
                break missingId;
            }

            id = R.id.tv_invite_room_title;
            TextView tvInviteRoomTitle = rootView.findViewById(id);
            if (tvInviteRoomTitle == null) {
                break missingId;
            }

            id = R.id.tv_message_read_state;
            TextView tvMessageReadState = rootView.findViewById(id);
            if (tvMessageReadState == null) {
                break missingId;
            }

            id = R.id.tv_message_text;
            // The lookup searches only this root's hierarchy, so the same id used in another
            // inflated layout does not affect the result.
            ChatBubbleView tvMessageText = rootView.findViewById(id);
            if (tvMessageText == null) {
                break missingId;
            }

            id = R.id.tv_message_time;
            TextView tvMessageTime = rootView.findViewById(id);
            if (tvMessageTime == null) {
                break missingId;
            }

            id = R.id.tv_message_topic_content;
            TextView tvMessageTopicContent = rootView.findViewById(id);
            if (tvMessageTopicContent == null) {
                break missingId;
            }

            id = R.id.tv_message_voice_time;
            TextView tvMessageVoiceTime = rootView.findViewById(id);
            if (tvMessageVoiceTime == null) {
                break missingId;
            }

            id = R.id.tv_send_gift_name;
            TextView tvSendGiftName = rootView.findViewById(id);
            if (tvSendGiftName == null) {
                break missingId;
            }

            id = R.id.tv_send_gift_title;
            TextView tvSendGiftTitle = rootView.findViewById(id);
            if (tvSendGiftTitle == null) {
                break missingId;
            }

            id = R.id.tv_send_gift_worth;
            TextView tvSendGiftWorth = rootView.findViewById(id);
            if (tvSendGiftWorth == null) {
                break missingId;
            }

            // The cast runs only after all twenty-eight lookups have passed. A root that is not a
            // RelativeLayout then fails with ClassCastException instead of the missing-view
            // message.
            return new SelfMessageBinding((RelativeLayout) rootView, flAllMessage, flChatSendGift,
                    ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif, ivMessageImg,
                    ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivPic,
                    ivSendGiftPic, llInviteDepth, llMessageTopic, llMessageVoice, rlInviteRoom,
                    tvInviteDepthDesc, tvInviteRoomName, tvInviteRoomOwner, tvInviteRoomTitle,
                    tvMessageReadState, tvMessageText, tvMessageTime, tvMessageTopicContent,
                    tvMessageVoiceTime, tvSendGiftName, tvSendGiftTitle, tvSendGiftWorth);
        }
        // getResourceName turns the numeric id into a string of the form package:id/name, so the
        // message names the view, for example id/fl_chat_send_gift, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps the @NonNull result true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SelfMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build layout
        // params for the root from the parent, and the call returns the layout's own root instead
        // of the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_chat_self_message, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. If a view is missing, bind throws even though
            // the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
