/*
 * Holds typed references to the 40 named children of a chat message item layout whose root is a
 * RelativeLayout. Both inflate methods build the tree and pass its root to bind. bind looks up the
 * children one at a time in a fixed nested order, with a null check after each lookup, and calls
 * the private constructor only when all 40 are found. On the first null it falls out of the
 * nesting to a single throw that names the id it was looking for, so a binding never holds a null
 * field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.main.view.AnimationGifView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.userCenter.view.chatbubble.ChatBubbleView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable once built: every field is final and is set once in the constructor.
 */
public final class ItemChatOtherMessageBinding implements ViewBinding {

    /**
     * The object given to bind, cast to RelativeLayout; every child lookup searches from this
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind looks this view up first, so a layout without it fails before any other lookup runs.
     */
    @NonNull
    public final FrameLayout flAllMessage;

    @NonNull
    public final FrameLayout flChatReceiveGift;

    /**
     * This is one of several plain ImageView fields; each is found by its own id, and the cast
     * accepts ImageView or any subclass of it.
     */
    @NonNull
    public final ImageView ivInviteDepthPic;

    @NonNull
    public final ImageView ivInviteRoomLock;

    /**
     * Typed as NiceImageView rather than ImageView, so bind casts to that class and the layout
     * must use it at iv_invite_room_pic.
     */
    @NonNull
    public final NiceImageView ivInviteRoomPic;

    /**
     * Typed as AnimationGifView, so the view at iv_message_gif must be of that class or bind
     * throws ClassCastException.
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

    @NonNull
    public final NiceImageView ivNewUserGiftPic;

    @NonNull
    public final ImageView ivOtherMessageVoiceRead;

    /**
     * Typed as UserPicView, so the view at iv_pic must be of that class.
     */
    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final ImageView ivReceiveGiftPic;

    @NonNull
    public final LinearLayout llInviteDepth;

    @NonNull
    public final LinearLayout llInviteDepthController;

    @NonNull
    public final LinearLayout llMessageTopic;

    @NonNull
    public final LinearLayout llNewUserGift;

    @NonNull
    public final LinearLayout llOtherMessageVoice;

    @NonNull
    public final LinearLayout llOtherMessageVoiceContainer;

    /**
     * A RelativeLayout child found by its own id; it is a separate view from the root even though
     * both have the same class.
     */
    @NonNull
    public final RelativeLayout rlInviteRoom;

    @NonNull
    public final TextView tvCallSendGift;

    @NonNull
    public final TextView tvInviteDepthCancel;

    @NonNull
    public final TextView tvInviteDepthConfirm;

    @NonNull
    public final TextView tvInviteDepthDesc;

    @NonNull
    public final TextView tvInviteRoomName;

    @NonNull
    public final TextView tvInviteRoomOwner;

    @NonNull
    public final TextView tvInviteRoomTitle;

    /**
     * Despite the tv prefix, this field is a ChatBubbleView and bind casts to that class, so the
     * layout must declare one at tv_message_text.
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
    public final TextView tvNewUserGiftGet;

    @NonNull
    public final TextView tvNewUserGiftName;

    @NonNull
    public final TextView tvNewUserGiftTitle;

    @NonNull
    public final TextView tvReceiveGiftName;

    @NonNull
    public final TextView tvReceiveGiftTitle;

    @NonNull
    public final TextView tvReceiveGiftWorth;

    @NonNull
    public final TextView tvSafeTip;

    /**
     * A plain View: bind does no cast for this id, so any widget class there is accepted.
     */
    @NonNull
    public final View viewInviteDepthLine;

    /**
     * The constructor is private, so instances come only from bind after all 40 lookups succeed.
     * The parameters follow bind's lookup order, which is sorted by id name. Many neighbouring
     * parameters share a type, so two swapped arguments would still compile but would bind the
     * wrong views.
     */
    private ItemChatOtherMessageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatReceiveGift, @NonNull ImageView ivInviteDepthPic, @NonNull ImageView ivInviteRoomLock, @NonNull NiceImageView ivInviteRoomPic, @NonNull AnimationGifView ivMessageGif, @NonNull ImageView ivMessageImg, @NonNull ImageView ivMessageNewFriendGif, @NonNull ImageView ivMessageSendState, @NonNull ImageView ivMessageVoiceState, @NonNull NiceImageView ivNewUserGiftPic, @NonNull ImageView ivOtherMessageVoiceRead, @NonNull UserPicView ivPic, @NonNull ImageView ivReceiveGiftPic, @NonNull LinearLayout llInviteDepth, @NonNull LinearLayout llInviteDepthController, @NonNull LinearLayout llMessageTopic, @NonNull LinearLayout llNewUserGift, @NonNull LinearLayout llOtherMessageVoice, @NonNull LinearLayout llOtherMessageVoiceContainer, @NonNull RelativeLayout rlInviteRoom, @NonNull TextView tvCallSendGift, @NonNull TextView tvInviteDepthCancel, @NonNull TextView tvInviteDepthConfirm, @NonNull TextView tvInviteDepthDesc, @NonNull TextView tvInviteRoomName, @NonNull TextView tvInviteRoomOwner, @NonNull TextView tvInviteRoomTitle, @NonNull ChatBubbleView tvMessageText, @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTopicContent, @NonNull TextView tvMessageVoiceTime, @NonNull TextView tvNewUserGiftGet, @NonNull TextView tvNewUserGiftName, @NonNull TextView tvNewUserGiftTitle, @NonNull TextView tvReceiveGiftName, @NonNull TextView tvReceiveGiftTitle, @NonNull TextView tvReceiveGiftWorth, @NonNull TextView tvSafeTip, @NonNull View viewInviteDepthLine) {
        // Each reference is stored as given. Because the fields are final, a binding points at the
        // same views for as long as it exists.
        this.rootView = rootView;
        this.flAllMessage = flAllMessage;
        this.flChatReceiveGift = flChatReceiveGift;
        this.ivInviteDepthPic = ivInviteDepthPic;
        this.ivInviteRoomLock = ivInviteRoomLock;
        this.ivInviteRoomPic = ivInviteRoomPic;
        this.ivMessageGif = ivMessageGif;
        this.ivMessageImg = ivMessageImg;
        this.ivMessageNewFriendGif = ivMessageNewFriendGif;
        this.ivMessageSendState = ivMessageSendState;
        this.ivMessageVoiceState = ivMessageVoiceState;
        this.ivNewUserGiftPic = ivNewUserGiftPic;
        this.ivOtherMessageVoiceRead = ivOtherMessageVoiceRead;
        this.ivPic = ivPic;
        this.ivReceiveGiftPic = ivReceiveGiftPic;
        this.llInviteDepth = llInviteDepth;
        this.llInviteDepthController = llInviteDepthController;
        this.llMessageTopic = llMessageTopic;
        this.llNewUserGift = llNewUserGift;
        this.llOtherMessageVoice = llOtherMessageVoice;
        this.llOtherMessageVoiceContainer = llOtherMessageVoiceContainer;
        this.rlInviteRoom = rlInviteRoom;
        this.tvCallSendGift = tvCallSendGift;
        this.tvInviteDepthCancel = tvInviteDepthCancel;
        this.tvInviteDepthConfirm = tvInviteDepthConfirm;
        this.tvInviteDepthDesc = tvInviteDepthDesc;
        this.tvInviteRoomName = tvInviteRoomName;
        this.tvInviteRoomOwner = tvInviteRoomOwner;
        this.tvInviteRoomTitle = tvInviteRoomTitle;
        this.tvMessageText = tvMessageText;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTopicContent = tvMessageTopicContent;
        this.tvMessageVoiceTime = tvMessageVoiceTime;
        this.tvNewUserGiftGet = tvNewUserGiftGet;
        this.tvNewUserGiftName = tvNewUserGiftName;
        this.tvNewUserGiftTitle = tvNewUserGiftTitle;
        this.tvReceiveGiftName = tvReceiveGiftName;
        this.tvReceiveGiftTitle = tvReceiveGiftTitle;
        this.tvReceiveGiftWorth = tvReceiveGiftWorth;
        this.tvSafeTip = tvSafeTip;
        this.viewInviteDepthLine = viewInviteDepthLine;
    }

    /**
     * Returns the RelativeLayout the binding was built from, the same object that was passed to
     * bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached.
     */
    @NonNull
    public static ItemChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root while still letting it use the
        // parent for layout params, so the root is added at most once, by the next step.
        View root = inflater.inflate(R.layout.item_chat_other_message, parent, false);
        // When the flag is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any of the 40 ids fails here at inflate time instead of later, when
        // a field is used.
        return bind(root);
    }

    /**
     * The root may come from anywhere, for example a view inflated elsewhere. It must be a
     * RelativeLayout whose tree contains all 40 ids, and each view is found by searching the root
     * and its descendants.
     */
    @NonNull
    public static ItemChatOtherMessageBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id;
        // Each step writes its id into id before searching, so when a search fails, id names the
        // view that was not found, not the last one that was.
        id = R.id.fl_all_message;
        // If the layout repeats an id, findViewById returns one match and only that view is bound.
        FrameLayout flAllMessage = (FrameLayout) rootView.findViewById(id);
        // A null at any level skips every deeper lookup and drops straight to the throw after the
        // nesting.
        if (flAllMessage != null) {
            // For example, if fl_all_message is found but fl_chat_receive_gift is not, id holds
            // fl_chat_receive_gift when control reaches the throw, and the message names it.
            id = R.id.fl_chat_receive_gift;
            FrameLayout flChatReceiveGift = (FrameLayout) rootView.findViewById(id);
            if (flChatReceiveGift != null) {
                id = R.id.iv_invite_depth_pic;
                // Casting null is allowed, so a missing view gets past the cast and is caught by
                // the null check below. A view of an unrelated class at this id throws
                // ClassCastException instead of the missing-view error.
                ImageView ivInviteDepthPic = (ImageView) rootView.findViewById(id);
                if (ivInviteDepthPic != null) {
                    id = R.id.iv_invite_room_lock;
                    ImageView ivInviteRoomLock = (ImageView) rootView.findViewById(id);
                    if (ivInviteRoomLock != null) {
                        id = R.id.iv_invite_room_pic;
                        // The view at this id must be a NiceImageView; a plain ImageView here
                        // makes the cast throw.
                        NiceImageView ivInviteRoomPic = (NiceImageView) rootView.findViewById(id);
                        if (ivInviteRoomPic != null) {
                            id = R.id.iv_message_gif;
                            // The cast requires an AnimationGifView at iv_message_gif.
                            AnimationGifView ivMessageGif = (AnimationGifView) rootView.findViewById(id);
                            if (ivMessageGif != null) {
                                id = R.id.iv_message_img;
                                ImageView ivMessageImg = (ImageView) rootView.findViewById(id);
                                if (ivMessageImg != null) {
                                    id = R.id.iv_message_new_friend_gif;
                                    ImageView ivMessageNewFriendGif = (ImageView) rootView.findViewById(id);
                                    if (ivMessageNewFriendGif != null) {
                                        id = R.id.iv_message_send_state;
                                        ImageView ivMessageSendState = (ImageView) rootView.findViewById(id);
                                        if (ivMessageSendState != null) {
                                            id = R.id.iv_message_voice_state;
                                            ImageView ivMessageVoiceState = (ImageView) rootView.findViewById(id);
                                            if (ivMessageVoiceState != null) {
                                                id = R.id.iv_new_user_gift_pic;
                                                // Second NiceImageView lookup; like
                                                // iv_invite_room_pic, this one needs that class in
                                                // the layout.
                                                NiceImageView ivNewUserGiftPic = (NiceImageView) rootView.findViewById(id);
                                                if (ivNewUserGiftPic != null) {
                                                    id = R.id.iv_other_message_voice_read;
                                                    ImageView ivOtherMessageVoiceRead = (ImageView) rootView.findViewById(id);
                                                    if (ivOtherMessageVoiceRead != null) {
                                                        id = R.id.iv_pic;
                                                        // The cast requires a UserPicView at iv_pic, and
                                                        // finding it is the thirteenth of the 40 checks.
                                                        UserPicView ivPic = (UserPicView) rootView.findViewById(id);
                                                        if (ivPic != null) {
                                                            id = R.id.iv_receive_gift_pic;
                                                            ImageView ivReceiveGiftPic = (ImageView) rootView.findViewById(id);
                                                            if (ivReceiveGiftPic != null) {
                                                                id = R.id.ll_invite_depth;
                                                                // Containers are looked up from the root like every
                                                                // other view, not from a previously found parent, so
                                                                // how views are nested in the layout does not affect
                                                                // the search.
                                                                LinearLayout llInviteDepth = (LinearLayout) rootView.findViewById(id);
                                                                if (llInviteDepth != null) {
                                                                    id = R.id.ll_invite_depth_controller;
                                                                    LinearLayout llInviteDepthController = (LinearLayout) rootView.findViewById(id);
                                                                    if (llInviteDepthController != null) {
                                                                        id = R.id.ll_message_topic;
                                                                        LinearLayout llMessageTopic = (LinearLayout) rootView.findViewById(id);
                                                                        if (llMessageTopic != null) {
                                                                            id = R.id.ll_new_user_gift;
                                                                            LinearLayout llNewUserGift = (LinearLayout) rootView.findViewById(id);
                                                                            if (llNewUserGift != null) {
                                                                                id = R.id.ll_other_message_voice;
                                                                                LinearLayout llOtherMessageVoice = (LinearLayout) rootView.findViewById(id);
                                                                                if (llOtherMessageVoice != null) {
                                                                                    id = R.id.ll_other_message_voice_container;
                                                                                    // Even if this container holds
                                                                                    // ll_other_message_voice in the layout, the two are
                                                                                    // found independently, and each must have its own
                                                                                    // id.
                                                                                    LinearLayout llOtherMessageVoiceContainer = (LinearLayout) rootView.findViewById(id);
                                                                                    if (llOtherMessageVoiceContainer != null) {
                                                                                        id = R.id.rl_invite_room;
                                                                                        // A nested RelativeLayout is cast like the root, but
                                                                                        // it is a separate view that must carry the id
                                                                                        // rl_invite_room.
                                                                                        RelativeLayout rlInviteRoom = (RelativeLayout) rootView.findViewById(id);
                                                                                        if (rlInviteRoom != null) {
                                                                                            id = R.id.tv_call_send_gift;
                                                                                            // The TextView lookups that follow accept TextView
                                                                                            // or any subclass of it, such as a Button.
                                                                                            TextView tvCallSendGift = (TextView) rootView.findViewById(id);
                                                                                            if (tvCallSendGift != null) {
                                                                                                id = R.id.tv_invite_depth_cancel;
                                                                                                TextView tvInviteDepthCancel = (TextView) rootView.findViewById(id);
                                                                                                if (tvInviteDepthCancel != null) {
                                                                                                    id = R.id.tv_invite_depth_confirm;
                                                                                                    TextView tvInviteDepthConfirm = (TextView) rootView.findViewById(id);
                                                                                                    if (tvInviteDepthConfirm != null) {
                                                                                                        id = R.id.tv_invite_depth_desc;
                                                                                                        TextView tvInviteDepthDesc = (TextView) rootView.findViewById(id);
                                                                                                        if (tvInviteDepthDesc != null) {
                                                                                                            id = R.id.tv_invite_room_name;
                                                                                                            TextView tvInviteRoomName = (TextView) rootView.findViewById(id);
                                                                                                            if (tvInviteRoomName != null) {
                                                                                                                id = R.id.tv_invite_room_owner;
                                                                                                                TextView tvInviteRoomOwner = (TextView) rootView.findViewById(id);
                                                                                                                if (tvInviteRoomOwner != null) {
                                                                                                                    id = R.id.tv_invite_room_title;
                                                                                                                    TextView tvInviteRoomTitle = (TextView) rootView.findViewById(id);
                                                                                                                    if (tvInviteRoomTitle != null) {
                                                                                                                        id = R.id.tv_message_text;
                                                                                                                        // The tv_message_text id must hold a ChatBubbleView,
                                                                                                                        // not a plain TextView, or the cast fails.
                                                                                                                        ChatBubbleView tvMessageText = (ChatBubbleView) rootView.findViewById(id);
                                                                                                                        if (tvMessageText != null) {
                                                                                                                            id = R.id.tv_message_time;
                                                                                                                            TextView tvMessageTime = (TextView) rootView.findViewById(id);
                                                                                                                            if (tvMessageTime != null) {
                                                                                                                                id = R.id.tv_message_topic_content;
                                                                                                                                TextView tvMessageTopicContent = (TextView) rootView.findViewById(id);
                                                                                                                                if (tvMessageTopicContent != null) {
                                                                                                                                    id = R.id.tv_message_voice_time;
                                                                                                                                    // Each further level adds one more tree search; a
                                                                                                                                    // complete bind runs 40 searches of the same tree.
                                                                                                                                    TextView tvMessageVoiceTime = (TextView) rootView.findViewById(id);
                                                                                                                                    if (tvMessageVoiceTime != null) {
                                                                                                                                        id = R.id.tv_new_user_gift_get;
                                                                                                                                        TextView tvNewUserGiftGet = (TextView) rootView.findViewById(id);
                                                                                                                                        if (tvNewUserGiftGet != null) {
                                                                                                                                            id = R.id.tv_new_user_gift_name;
                                                                                                                                            TextView tvNewUserGiftName = (TextView) rootView.findViewById(id);
                                                                                                                                            if (tvNewUserGiftName != null) {
                                                                                                                                                id = R.id.tv_new_user_gift_title;
                                                                                                                                                TextView tvNewUserGiftTitle = (TextView) rootView.findViewById(id);
                                                                                                                                                if (tvNewUserGiftTitle != null) {
                                                                                                                                                    id = R.id.tv_receive_gift_name;
                                                                                                                                                    TextView tvReceiveGiftName = (TextView) rootView.findViewById(id);
                                                                                                                                                    if (tvReceiveGiftName != null) {
                                                                                                                                                        id = R.id.tv_receive_gift_title;
                                                                                                                                                        TextView tvReceiveGiftTitle = (TextView) rootView.findViewById(id);
                                                                                                                                                        if (tvReceiveGiftTitle != null) {
                                                                                                                                                            id = R.id.tv_receive_gift_worth;
                                                                                                                                                            TextView tvReceiveGiftWorth = (TextView) rootView.findViewById(id);
                                                                                                                                                            if (tvReceiveGiftWorth != null) {
                                                                                                                                                                id = R.id.tv_safe_tip;
                                                                                                                                                                // tv_safe_tip is the 39th check; only
                                                                                                                                                                // view_invite_depth_line remains after it.
                                                                                                                                                                TextView tvSafeTip = (TextView) rootView.findViewById(id);
                                                                                                                                                                if (tvSafeTip != null) {
                                                                                                                                                                    id = R.id.view_invite_depth_line;
                                                                                                                                                                    // No cast is needed because the field is a plain
                                                                                                                                                                    // View, so only a missing id can fail this step.
                                                                                                                                                                    View viewInviteDepthLine = rootView.findViewById(id);
                                                                                                                                                                    if (viewInviteDepthLine != null) {
                                                                                                                                                                        // Reached only after all 40 lookups succeed. The
                                                                                                                                                                        // root cast assumes a RelativeLayout and throws
                                                                                                                                                                        // ClassCastException otherwise. The arguments must
                                                                                                                                                                        // follow the constructor's parameter order exactly.
                                                                                                                                                                        return new ItemChatOtherMessageBinding((RelativeLayout) rootView, flAllMessage, flChatReceiveGift, ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif, ivMessageImg, ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivNewUserGiftPic, ivOtherMessageVoiceRead, ivPic, ivReceiveGiftPic, llInviteDepth, llInviteDepthController, llMessageTopic, llNewUserGift, llOtherMessageVoice, llOtherMessageVoiceContainer, rlInviteRoom, tvCallSendGift, tvInviteDepthCancel, tvInviteDepthConfirm, tvInviteDepthDesc, tvInviteRoomName, tvInviteRoomOwner, tvInviteRoomTitle, tvMessageText, tvMessageTime, tvMessageTopicContent, tvMessageVoiceTime, tvNewUserGiftGet, tvNewUserGiftName, tvNewUserGiftTitle, tvReceiveGiftName, tvReceiveGiftTitle, tvReceiveGiftWorth, tvSafeTip, viewInviteDepthLine);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; getResourceName turns the int id into its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
