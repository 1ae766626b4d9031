/*
 * Binds the private chat screen layout. bind searches the inflated view tree for each required
 * child by resource ID and passes them all to the private constructor, which keeps them in public
 * final fields so callers can reach views without repeated lookups. Both inflate overloads build
 * the tree from R.layout.activity_private_chat and then call bind, so every instance passes the
 * same checks. The root must be a KPSwitchRootFrameLayout, and it is stored twice: as the private
 * rootView returned by getRoot and as the public switchRootLayout. The ban description and face
 * areas are held as nested binding objects, not as plain views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.chat.view.CpNumView;
import com.telvavan.yindui.chat.view.ForbiddenWordsView;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;
import com.telvavan.yindui.lantaren.view.TopicPanelView;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

/**
 * 用于 activity_private_chat.xml 的布局绑定类。
 */
public final class ActivityPrivateChatBinding implements ViewBinding {

    /**
     * Root of the inflated tree, read only through getRoot. bind passes the same cast root for
     * this field and for switchRootLayout, so the two always refer to one object.
     */
    @NonNull
    private final KPSwitchRootFrameLayout rootView;
    @NonNull
    public final CpNumView cpView;
    @NonNull
    public final EditText etInputContent;
    @NonNull
    public final LinearLayout flJoinRoom;
    @NonNull
    public final FrameLayout flMenuGift;
    @NonNull
    public final FrameLayout flMenuTopic;
    @NonNull
    public final FrameLayout flMessageList;
    @NonNull
    public final FrameLayout flTextInput;
    /**
     * Nested binding produced by BanViewBinding.bind from the view found at R.id.fl_user_ban_desc,
     * so that sub-layout's children are reached through its own fields.
     */
    @NonNull
    public final BanViewBinding userBanDesc;
    @NonNull
    public final GiftPanelView giftPanel;
    @NonNull
    public final ImageView ivChangeClose1;
    @NonNull
    public final ImageView ivChangeClose2;
    @NonNull
    public final ImageView ivChangeClose3;
    @NonNull
    public final ImageView ivChangeClose4;
    @NonNull
    public final ImageView ivChangeClose5;
    @NonNull
    public final ImageView ivChangeVoiceKeyboard;
    @NonNull
    public final ImageView ivMenuAlbum;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivMenuCamera;
    /**
     * Nested binding produced by ChatFaceBinding.bind from the view found at R.id.ll_chat_face,
     * built the same way as userBanDesc.
     */
    @NonNull
    public final ChatFaceBinding chatFace;
    @NonNull
    public final ImageView ivMenuTopic;
    @NonNull
    public final ImageView ivMenuGift;
    @NonNull
    public final ImageView ivOpenFace;
    /**
     * Looked up with R.id.iv_up_mic but typed as PAGView, so the id prefix does not tell you the
     * view class here.
     */
    @NonNull
    public final PAGView upMicView;
    @NonNull
    public final KPSwitchPanelLinearLayout panelContainer;
    @NonNull
    public final LinearLayout chatInput;
    @NonNull
    public final LinearLayout subTitleLayout;
    /**
     * Comes from R.id.recycler_view_gif_list, while recyclerView comes from R.id.recycler_view.
     * Both have the same type, so swapping them in bind would still compile.
     */
    @NonNull
    public final RecyclerView gifRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Not found by ID. bind casts the root view itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final KPSwitchRootFrameLayout switchRootLayout;
    @NonNull
    public final ImageView toolBarBack;
    @NonNull
    public final ImageView toolBarMenuIcon;
    @NonNull
    public final TextViewDrawable toolBarSubTitle;
    @NonNull
    public final UserNameView toolBarTitle;
    @NonNull
    public final TextView friendTimeText;
    @NonNull
    public final TextView gifListCloseText;
    @NonNull
    public final TextView sendMessageText;
    @NonNull
    public final TextView inRoomText;
    @NonNull
    public final TextView sendVoiceText;
    @NonNull
    public final TextView upMicText;
    @NonNull
    public final ForbiddenWordsView forbiddenWordsView;
    @NonNull
    public final TopicPanelView topicPanel;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     * Arguments are positional and many share a type, such as the ImageView and TextView groups.
     * The argument list in bind must follow this parameter order exactly, because a swap still
     * compiles but wires the wrong view to a field.
     */
    private ActivityPrivateChatBinding(@NonNull KPSwitchRootFrameLayout rootView, @NonNull CpNumView cpView,
                                      @NonNull EditText etInputContent, @NonNull LinearLayout flJoinRoom,
                                      @NonNull FrameLayout flMenuGift, @NonNull FrameLayout flMenuTopic,
                                      @NonNull FrameLayout flMessageList, @NonNull FrameLayout flTextInput,
                                      @NonNull BanViewBinding userBanDesc, @NonNull GiftPanelView giftPanel,
                                      @NonNull ImageView ivChangeClose1, @NonNull ImageView ivChangeClose2,
                                      @NonNull ImageView ivChangeClose3, @NonNull ImageView ivChangeClose4,
                                      @NonNull ImageView ivChangeClose5, @NonNull ImageView ivChangeVoiceKeyboard,
                                      @NonNull ImageView ivLock, @NonNull ImageView ivMenuAlbum,
                                      @NonNull ImageView ivMenuCamera, @NonNull ImageView ivMenuGift,
                                      @NonNull ImageView ivMenuTopic, @NonNull ImageView ivOpenFace,
                                      @NonNull PAGView upMicView, @NonNull ChatFaceBinding chatFace,
                                      @NonNull LinearLayout chatInput, @NonNull KPSwitchPanelLinearLayout panelContainer,
                                      @NonNull LinearLayout subTitleLayout, @NonNull RecyclerView gifRecyclerView,
                                      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull KPSwitchRootFrameLayout switchRootLayout, @NonNull ImageView toolBarBack,
                                      @NonNull ImageView toolBarMenuIcon, @NonNull TextViewDrawable toolBarSubTitle,
                                      @NonNull UserNameView toolBarTitle, @NonNull TextView friendTimeText,
                                      @NonNull TextView gifListCloseText, @NonNull TextView inRoomText,
                                      @NonNull TextView sendMessageText, @NonNull TextView sendVoiceText,
                                      @NonNull TextView upMicText, @NonNull ForbiddenWordsView forbiddenWordsView,
                                      @NonNull TopicPanelView topicPanel) {
        // Each assignment goes by name, so the parameter order and the field declaration order can
        // differ without effect; ivLock, for example, comes before ivMenuAlbum in one and after it
        // in the other.
        this.rootView = rootView;
        this.cpView = cpView;
        this.etInputContent = etInputContent;
        this.flJoinRoom = flJoinRoom;
        this.flMenuGift = flMenuGift;
        this.flMenuTopic = flMenuTopic;
        this.flMessageList = flMessageList;
        this.flTextInput = flTextInput;
        this.userBanDesc = userBanDesc;
        this.giftPanel = giftPanel;
        this.ivChangeClose1 = ivChangeClose1;
        this.ivChangeClose2 = ivChangeClose2;
        this.ivChangeClose3 = ivChangeClose3;
        this.ivChangeClose4 = ivChangeClose4;
        this.ivChangeClose5 = ivChangeClose5;
        this.ivChangeVoiceKeyboard = ivChangeVoiceKeyboard;
        this.ivMenuAlbum = ivMenuAlbum;
        this.ivLock = ivLock;
        this.ivMenuCamera = ivMenuCamera;
        this.ivMenuGift = ivMenuGift;
        this.ivMenuTopic = ivMenuTopic;
        this.ivOpenFace = ivOpenFace;
        this.upMicView = upMicView;
        this.chatFace = chatFace;
        this.chatInput = chatInput;
        this.panelContainer = panelContainer;
        this.subTitleLayout = subTitleLayout;
        this.gifRecyclerView = gifRecyclerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.switchRootLayout = switchRootLayout;
        this.toolBarBack = toolBarBack;
        this.toolBarMenuIcon = toolBarMenuIcon;
        this.toolBarSubTitle = toolBarSubTitle;
        this.toolBarTitle = toolBarTitle;
        this.friendTimeText = friendTimeText;
        this.gifListCloseText = gifListCloseText;
        this.sendMessageText = sendMessageText;
        this.inRoomText = inRoomText;
        this.sendVoiceText = sendVoiceText;
        this.upMicText = upMicText;
        this.forbiddenWordsView = forbiddenWordsView;
        this.topicPanel = topicPanel;
    }

    /**
     * 绑定已有的布局根视图
     */
    @NonNull
    public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the lookup being tried. When a lookup returns null, the labeled
        // break leaves the block with id still set to that ID, and the code after the block turns
        // it into a name for the error.
        int id;
        // 缺少必需的子视图时跳出此块并抛出异常
        missing: {
            // Lookups run in a fixed order and stop at the first absent view, so only one missing
            // ID is reported even if several are absent. For example, if fl_join_room is absent,
            // cp_view and et_input_content are found, and the break leaves id equal to
            // R.id.fl_join_room.
            id = R.id.cp_view;
            // findViewById is generic, so its result is cast to the declared type. A view of
            // another class carrying this ID throws ClassCastException here instead of the
            // missing-view error.
            CpNumView cpView = rootView.findViewById(id);
            if (cpView == null) {
                break missing;
            }
            id = R.id.et_input_content;
            EditText etInputContent = rootView.findViewById(id);
            if (etInputContent == null) {
                break missing;
            }
            id = R.id.fl_join_room;
            LinearLayout flJoinRoom = rootView.findViewById(id);
            if (flJoinRoom == null) {
                break missing;
            }
            id = R.id.fl_menu_gift;
            FrameLayout flMenuGift = rootView.findViewById(id);
            if (flMenuGift == null) {
                break missing;
            }
            id = R.id.fl_menu_topic;
            FrameLayout flMenuTopic = rootView.findViewById(id);
            if (flMenuTopic == null) {
                break missing;
            }
            id = R.id.fl_message_list;
            FrameLayout flMessageList = rootView.findViewById(id);
            if (flMessageList == null) {
                break missing;
            }
            id = R.id.fl_text_input;
            FrameLayout flTextInput = rootView.findViewById(id);
            if (flTextInput == null) {
                break missing;
            }
            id = R.id.fl_user_ban_desc;
            // Fetched as a plain View because it is only handed to BanViewBinding.bind, which
            // resolves the included layout's own children.
            View userBanDescRoot = rootView.findViewById(id);
            if (userBanDescRoot == null) {
                break missing;
            }
            // Runs after the null check, so BanViewBinding.bind never gets null. It sits in the
            // middle of the sequence, so its work happens before gift_panel and the later IDs are
            // looked up.
            BanViewBinding userBanDesc = BanViewBinding.bind(userBanDescRoot);
            id = R.id.gift_panel;
            GiftPanelView giftPanel = rootView.findViewById(id);
            if (giftPanel == null) {
                break missing;
            }
            id = R.id.iv_change_close1;
            ImageView ivChangeClose1 = rootView.findViewById(id);
            if (ivChangeClose1 == null) {
                break missing;
            }
            id = R.id.iv_change_close2;
            ImageView ivChangeClose2 = rootView.findViewById(id);
            if (ivChangeClose2 == null) {
                break missing;
            }
            id = R.id.iv_change_close3;
            ImageView ivChangeClose3 = rootView.findViewById(id);
            if (ivChangeClose3 == null) {
                break missing;
            }
            id = R.id.iv_change_close4;
            ImageView ivChangeClose4 = rootView.findViewById(id);
            if (ivChangeClose4 == null) {
                break missing;
            }
            id = R.id.iv_change_close5;
            ImageView ivChangeClose5 = rootView.findViewById(id);
            if (ivChangeClose5 == null) {
                break missing;
            }
            id = R.id.iv_change_voice_keyboard;
            ImageView ivChangeVoiceKeyboard = rootView.findViewById(id);
            if (ivChangeVoiceKeyboard == null) {
                break missing;
            }
            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missing;
            }
            id = R.id.iv_menu_album;
            ImageView ivMenuAlbum = rootView.findViewById(id);
            if (ivMenuAlbum == null) {
                break missing;
            }
            id = R.id.iv_menu_camera;
            ImageView ivMenuCamera = rootView.findViewById(id);
            if (ivMenuCamera == null) {
                break missing;
            }
            id = R.id.iv_menu_gift;
            ImageView ivMenuGift = rootView.findViewById(id);
            if (ivMenuGift == null) {
                break missing;
            }
            id = R.id.iv_menu_topic;
            ImageView ivMenuTopic = rootView.findViewById(id);
            if (ivMenuTopic == null) {
                break missing;
            }
            id = R.id.iv_open_face;
            ImageView ivOpenFace = rootView.findViewById(id);
            if (ivOpenFace == null) {
                break missing;
            }
            id = R.id.iv_up_mic;
            PAGView upMicView = rootView.findViewById(id);
            if (upMicView == null) {
                break missing;
            }
            id = R.id.ll_chat_face;
            // Kept as a plain View, like the ban description root, because only
            // ChatFaceBinding.bind uses it.
            View chatFaceRoot = rootView.findViewById(id);
            if (chatFaceRoot == null) {
                break missing;
            }
            ChatFaceBinding chatFace = ChatFaceBinding.bind(chatFaceRoot);
            id = R.id.ll_chat_input;
            LinearLayout chatInput = rootView.findViewById(id);
            if (chatInput == null) {
                break missing;
            }
            id = R.id.ll_panel_container;
            KPSwitchPanelLinearLayout panelContainer = rootView.findViewById(id);
            if (panelContainer == null) {
                break missing;
            }
            id = R.id.ll_sub_title;
            LinearLayout subTitleLayout = rootView.findViewById(id);
            if (subTitleLayout == null) {
                break missing;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.recycler_view_gif_list;
            // Note the pairing: the ID with the _gif_list suffix goes to gifRecyclerView, and the
            // plain recycler_view ID goes to recyclerView above.
            RecyclerView gifRecyclerView = rootView.findViewById(id);
            if (gifRecyclerView == null) {
                break missing;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missing;
            }
            // The root is cast, not searched for, so it needs no null check. A root of another
            // class throws ClassCastException at this point, after the earlier lookups and before
            // toolBarBack and the rest.
            KPSwitchRootFrameLayout switchRootLayout = (KPSwitchRootFrameLayout) rootView;
            id = R.id.toolBarBack;
            ImageView toolBarBack = rootView.findViewById(id);
            if (toolBarBack == null) {
                break missing;
            }
            id = R.id.toolBarMenuIcon;
            ImageView toolBarMenuIcon = rootView.findViewById(id);
            if (toolBarMenuIcon == null) {
                break missing;
            }
            id = R.id.toolBarSubTitle;
            TextViewDrawable toolBarSubTitle = rootView.findViewById(id);
            if (toolBarSubTitle == null) {
                break missing;
            }
            id = R.id.toolBarTitle;
            UserNameView toolBarTitle = rootView.findViewById(id);
            if (toolBarTitle == null) {
                break missing;
            }
            id = R.id.tv_friend_time;
            TextView friendTimeText = rootView.findViewById(id);
            if (friendTimeText == null) {
                break missing;
            }
            id = R.id.tv_gif_list_close;
            TextView gifListCloseText = rootView.findViewById(id);
            if (gifListCloseText == null) {
                break missing;
            }
            id = R.id.tv_in_room;
            TextView inRoomText = rootView.findViewById(id);
            if (inRoomText == null) {
                break missing;
            }
            id = R.id.tv_send_message;
            TextView sendMessageText = rootView.findViewById(id);
            if (sendMessageText == null) {
                break missing;
            }
            id = R.id.tv_send_voice;
            TextView sendVoiceText = rootView.findViewById(id);
            if (sendVoiceText == null) {
                break missing;
            }
            id = R.id.tv_upmic;
            TextView upMicText = rootView.findViewById(id);
            if (upMicText == null) {
                break missing;
            }
            id = R.id.view_forbidden_words;
            ForbiddenWordsView forbiddenWordsView = rootView.findViewById(id);
            if (forbiddenWordsView == null) {
                break missing;
            }
            id = R.id.view_topic_panel;
            TopicPanelView topicPanel = rootView.findViewById(id);
            if (topicPanel == null) {
                break missing;
            }
            // Reached only when every lookup succeeded. The root is passed twice, once as rootView
            // and once as switchRootLayout, so a bind either returns a full binding or throws.
            return new ActivityPrivateChatBinding((KPSwitchRootFrameLayout) rootView, cpView,
                    etInputContent, flJoinRoom, flMenuGift, flMenuTopic, flMessageList, flTextInput,
                    userBanDesc, giftPanel, ivChangeClose1, ivChangeClose2, ivChangeClose3,
                    ivChangeClose4, ivChangeClose5, ivChangeVoiceKeyboard, ivLock, ivMenuAlbum,
                    ivMenuCamera, ivMenuGift, ivMenuTopic, ivOpenFace, upMicView, chatFace, chatInput,
                    panelContainer, subTitleLayout, gifRecyclerView, recyclerView, refreshLayout,
                    switchRootLayout, toolBarBack, toolBarMenuIcon, toolBarSubTitle, toolBarTitle,
                    friendTimeText, gifListCloseText, inRoomText, sendMessageText, sendVoiceText,
                    upMicText, forbiddenWordsView, topicPanel);
        }
        // Reached only through break missing. getResources().getResourceName turns the stored
        // numeric id into its package:type/entry form, so the message names the absent view.
        String resourceName = rootView.getResources().getResourceName(id);
        // A failed bind surfaces as a NullPointerException carrying that resource name, and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root has no parent
        // and placing it, for example with setContentView(binding.getRoot()), is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. Passing
        // parent still lets its layout params apply to the root, and attaching separately means
        // inflate returns the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the lookups run on a root that is already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public KPSwitchRootFrameLayout getRoot() {
        // The covariant override returns the narrower KPSwitchRootFrameLayout type, so callers
        // need no cast.
        return rootView;
    }
}
