/*
 * Routes each incoming system message by its commandId. Most branches parse msg.jsonStr into a
 * message type and then do one or more of these: change the shared UserSession user or room in
 * place, show a toast or dialog, write a local IM message through RongCloudManager, or post an
 * object on the default EventBus. Picture-review results go through handlePicVerify and
 * profile-review results through handleRoomVerify, and both update cached data before they notify.
 * Feature switches from ChatModuleHolder's module decide which branches act. Several branches do
 * nothing within 5000 ms of RongCloudManager.firstConnectTime.
 */
package app.chat.listener;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.SystemMicViolationMessage;
import com.telvavan.yindui.chat.view.ForbiddenWordsView;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.main.view.AcrossNightRedTimerView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.session.UserSession;

import app.chat.rongyun.RongCloudManager;

import callback.ResultCallback;

import app.manager.LantaRenManager;
import app.manager.BackpackManager;
import app.manager.DialogQueue;
import app.manager.HelperMessageManager;
import app.manager.GoodsManager;
import app.manager.FriendManager3;

import app.chat.base.LevelChangeMessage;

import app.message.ExpireTimeMessage;
import app.message.ExtendedMessage;
import app.message.SimpleMessage;
import app.message.PicMessage;
import app.message.GoodsMessage;
import app.message.FriendApplyMessage;
import app.message.ContractMessage;
import app.message.RoomActionMessage;
import app.message.GiftMessage;
import app.message.RoomUserMessage;
import app.message.BasicMessage;
import app.message.RoomMessage2;
import app.message.ProfileEvent;
import app.message.NoticeMessage;
import app.message.HelperPushMessage;

import app.chat.holder.IntBox;
import app.chat.holder.TextBox;

import app.dialog2.RoomTagDialog;

import app.model2.ConversationsChangedEvent;

import app.event.NamedCount;
import app.event.TypedIntHolder;
import app.event.FlagHolder;
import app.event.TextHolder;

import app.util3.PreferenceStore;
import app.util3.AsyncUtils;
import app.util3.AppUtils;
import app.util3.VibratorHelper;
import app.util3.SoundManager;

import app.session2.ChatModuleHolder;

import app.dialog4.InviteRandomFriendsDialog;

import app.room.panel.RoomSkyJumpPanel;

import app.im.message.RedEnvelopeMessage;

import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import app.notify.NotificationHelper;

/**
 * 处理系统消息
 */
public class SystemMessageReceiver implements MessageListener {

    // 图片审核：index 为 1 时是头像，否则是精选照片
    private void handlePicVerify(BaseSystemMessage msg) {
        // The result is parsed once from jsonStr, and both paths match their changes on
        // pic.picUrl.
        PicMessage pic = new PicMessage(msg.jsonStr);
        if (pic.index == 1) {
            UserSession.getInstance().setAccountId("");
            // Only states 3 and 2 change data; any other state skips the switch, but the state is
            // still posted below.
            switch (pic.validateState) {
                case 3:
                    // State 3 writes the approved URL to the cached user and also to the room
                    // picture when a room is cached.
                    UserSession.getInstance().getUser().headPic = pic.picUrl;
                    RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        roomInfo.setRoomPic(pic.picUrl);
                    }
                    break;
                case 2://审核失败
                    // On failure it shows a toast, removes the URL from the user's pictures and
                    // inserts a local system tip into the chat.
                    ToastUtils.show(R.string.you_pic_verify_failed);
                    UserSession.getInstance().getUser().removePic(pic.picUrl);
                    RongCloudManager.getInstance()
                            .insertMessageNow(AppUtils.getStringById(R.string.head_verify_failed_system_tip), null);
                    break;
            }
            // Posted for every state, including the ones the switch ignores.
            EventBus.getDefault().post(new TypedIntHolder(pic.validateState));
        } else {
            List<User.PicListData> picList = UserSession.getInstance().getUser().getPicList();
            // With no cached featured photos nothing can match, so it returns without posting any
            // event.
            if (picList == null || picList.size() == 0) {
                return;
            }
            switch (pic.validateState) {
                case 2:
                    // Only the first photo whose URL equals the reviewed one is updated, and the
                    // toast and chat tip fire only when such a match is found.
                    for (User.PicListData picData : picList) {
                        if (picData.picUrl.equals(pic.picUrl)) {
                            // The states are crossed: review state 2 stores verifyState 3, and
                            // review state 3 (next case) stores verifyState 2.
                            picData.verifyState = 3;
                            ToastUtils.show("精选照片违规，已经被系统清理");
                            RongCloudManager.getInstance().insertMessageNow("你的精选照片被检测不雅图片，已经被系统清理，请遵守社区规则", null);
                            break;
                        }
                    }
                    break;
                case 3:
                    for (User.PicListData picData : picList) {
                        if (picData.picUrl.equals(pic.picUrl)) {
                            picData.verifyState = 2;
                            break;
                        }
                    }
                    break;
            }
            // Posted even when no photo matched; for example, a state-2 result for a URL that is
            // not in the list still posts the URL with 2.
            EventBus.getDefault().post(new NamedCount(pic.picUrl, pic.validateState));
        }
    }

    // 昵称、签名、房间名、房间介绍审核结果
    private void handleRoomVerify(ProfileEvent event) {
        // With room-info refresh enabled, room name and description results reload the room info
        // through UserSession instead of being written locally, and the early return keeps the
        // local-update path below from also running.
        if (ChatModuleHolder.getInstance().getModule().isRoomInfoRefreshEnabled()) {
            int type = event.verifyType;
            // Types 1 and 2 reload the user only when the event asks for it; this path shows no
            // toast and posts no event for them.
            if (type == 1 || type == 2) {
                if (event.needRefresh) {
                    UserSession.getInstance().refreshSelfUserInfo(false);
                }
            } else if (type == 3 || type == 4) {
                UserSession.getInstance().refreshRoomInfo();
                // Any state other than 2 counts as success here; for example, state 1 shows the
                // success text.
                if (event.verifyState == 2) {
                    if (type == 3) {
                        ToastUtils.show(R.string.room_name_verify_failed);
                    } else {
                        ToastUtils.show(R.string.room_desc_verify_failed);
                    }
                } else {
                    if (type == 3) {
                        ToastUtils.show(R.string.room_name_verify_success);
                    } else {
                        ToastUtils.show(R.string.room_desc_verify_success);
                    }
                }
            }
            return;
        }
        // The reload runs before the switch, so it happens for every type and state, including
        // types outside 1–4.
        if (event.needRefresh) {
            UserSession.getInstance().refreshSelfUserInfo(false);
        }
        switch (event.verifyType) {
            case 1:
                // The nickname and signature are written only on state 1, and the event is
                // re-posted only when a user is cached.
                if (event.verifyState == 1) {
                    User user = UserSession.getInstance().getUser();
                    if (user != null) {
                        user.nickName = event.content;
                        EventBus.getDefault().post(event);
                    }
                }
                break;
            case 2:
                if (event.verifyState == 1) {
                    User user = UserSession.getInstance().getUser();
                    if (user != null) {
                        user.userDesc = event.content;
                        EventBus.getDefault().post(event);
                    }
                }
                break;
            case 3:
                // State 1 writes the new name when a room is cached but shows the success toast
                // even with no room; states other than 1 and 2 show nothing.
                if (event.verifyState == 1) {
                    RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        roomInfo.setRoomName(event.content);
                    }
                    ToastUtils.show(R.string.room_name_verify_success);
                } else if (event.verifyState == 2) {
                    ToastUtils.show(R.string.room_name_verify_failed);
                }
                break;
            case 4:
                // The description is never written locally, and any state other than 2 shows the
                // success toast.
                if (event.verifyState == 2) {
                    ToastUtils.show(R.string.room_desc_verify_failed);
                } else {
                    ToastUtils.show(R.string.room_desc_verify_success);
                }
                break;
        }
    }

    /**
     * Casts the content to BaseSystemMessage, so content of any other type fails with
     * ClassCastException; commandIds with no case are ignored.
     */
    @Override
    public void onMessage(Message message) {
        BaseSystemMessage msg = (BaseSystemMessage) message.getContent();
        switch (msg.commandId) {
            // 图片审核
            case 301:
                handlePicVerify(msg);
                break;

            // 审核未通过时更新消息状态
            case 302:
                // Only state 2 is handled: the IM message named by picData.messageId gets received
                // status 444, its id is posted only after that write succeeds, and errors are
                // dropped.
                PicMessage picData = new PicMessage(msg.jsonStr);
                if (picData.validateState == 2) {
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(444);
                    RongCloudManager.getInstance().setMessageReceivedStatus(
                            picData.messageId,
                            receivedStatus,
                            new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    EventBus.getDefault().post(new IntBox(picData.messageId));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            }
                    );
                }
                break;

            // 房间背景审核
            case 304:
                // Only failure shows a toast; other states are ignored.
                if (new PicMessage(msg.jsonStr).validateState == 2) {
                    ToastUtils.show(R.string.room_bg_verify_failed_desc);
                }
                break;

            case 305:
                PicMessage picEvent = new PicMessage(msg.jsonStr);
                // Posted unchanged; no local state is touched.
                EventBus.getDefault().post(picEvent);
                break;

            case 308:
                // Parsing is left to SystemMicViolationMessage; its result is not kept and nothing
                // is posted here.
                new SystemMicViolationMessage(msg.jsonStr).parse();
                break;

            // 用户背景审核
            case 309:
                PicMessage picMessage = new PicMessage(msg.jsonStr);
                // Failure inserts a local tip and shows a toast, and the break skips the state-3
                // check, which posts the approved URL.
                if (picMessage.validateState == 2) {
                    RongCloudManager.getInstance().insertMessageNow(AppUtils.getStringById(R.string.user_bg_verify_failed_system_tip), null);
                    ToastUtils.show(R.string.you_user_bg_verify_failed);
                    break;
                }
                if (picMessage.validateState == 3) {
                    EventBus.getDefault().post(new TextHolder(picMessage.picUrl));
                }
                break;

            case 10000: {
                // The whole message is handed to the timer view's static handler.
                AcrossNightRedTimerView.handleSystemMessage(msg);
                break;
            }

            case 10001: {
                FriendApplyMessage applyMessage = new FriendApplyMessage(msg.jsonStr);
                // The IM message's send time is stored on the event before posting.
                applyMessage.time = message.getSentTime();
                // The sound and a 500 ms vibration play only for friendState 1 while the app is in
                // the foreground and the user's pushSystem setting is on; the event is posted in
                // every case.
                if (applyMessage.friendState == 1) {
                    if (AppActivityTracker.getInstance().isInForeground() && UserSession.getInstance().getUser() != null
                            && UserSession.getInstance().getUser().getSetting().pushSystem) {//应用在前台
                        SoundManager.getInstance().play(SoundManager.applySoundId);//响
                        VibratorHelper.getInstance().vibrate(500L);//震动
                    }
                }
                EventBus.getDefault().post(applyMessage);
                break;
            }

            case 20001:
                RoomActionMessage roomActionMessage = new RoomActionMessage(msg.jsonStr);
                // 20001 and 20002 post the same type and differ only in the processed flag: true
                // here, false below.
                roomActionMessage.processed = true;
                EventBus.getDefault().post(roomActionMessage);
                break;

            case 20002:
                RoomActionMessage d_roomActionMessage = new RoomActionMessage(msg.jsonStr);
                d_roomActionMessage.processed = false;
                EventBus.getDefault().post(d_roomActionMessage);
                break;

            // 发送消息禁言的时间
            case 10:
                ExpireTimeMessage expireMsg = new ExpireTimeMessage(msg.jsonStr);
                // The new ban expiry is stored on the cached user before ForbiddenWordsView is
                // notified.
                UserSession.getInstance().getUser().privateChatBanTime = expireMsg.expireTime;
                ForbiddenWordsView.postBanChanged();
                break;

            case 512:
                // No payload is read; the helper messages are synced again.
                HelperMessageManager.getInstance().syncHelperMessages();
                break;

            case 600:
                ProfileEvent returnMsg = new ProfileEvent(msg.jsonStr);
                handleRoomVerify(returnMsg);
                break;

            case 40001: {
                NoticeMessage notice = new NoticeMessage(msg.jsonStr);
                int type = notice.noticeType;
                // Only notice types 2, 3 and 5 are forwarded; for example, type 4 is dropped
                // without posting.
                if (type != 2 && type != 3 && type != 5) {
                    break;
                }
                EventBus.getDefault().post(notice);
                break;
            }

            case 50001:
                ContractMessage contractMessage = new ContractMessage(msg.jsonStr);
                EventBus.getDefault().post(contractMessage);
                break;

            // 红包
            case 60001:
                RedEnvelopeMessage rpMsg = new RedEnvelopeMessage(msg.jsonStr);
                RoomSkyJumpPanel.show(rpMsg);
                break;

            case 70001:
                // Parsed as ExtendedMessage but held as a LevelChangeMessage.
                LevelChangeMessage levelMsg = new ExtendedMessage(msg.jsonStr);
                // With red packets enabled, level types 1 and 2 are posted and the method returns;
                // type 3 is posted only when room gifts are enabled, and any other type is
                // dropped.
                if (ChatModuleHolder.getInstance().getModule().isRedPacketEnabled()) {
                    switch (levelMsg.levelType) {
                        case 1:
                        case 2:
                            EventBus.getDefault().post(levelMsg);
                            return;
                    }
                }
                if (ChatModuleHolder.getInstance().getModule().isRoomGiftEnabled()) {
                    if (levelMsg.levelType == 3) {
                        EventBus.getDefault().post(levelMsg);
                    }
                }
                break;

            // 应用不在前台时发送通知
            case 100: {
                // Returning while the app is in the foreground means these notifications are
                // raised only from the background.
                if (AppActivityTracker.getInstance().isInForeground()) {
                    return;
                }
                HelperPushMessage pushMessage = new HelperPushMessage(msg.jsonStr);
                // Type 1 uses the "-8" conversation with fixed strings, type 2 uses the message's
                // own title and content, and type 3 uses a preset notification; other types send
                // nothing.
                switch (pushMessage.notifyType) {
                    case 1:
                        NotificationHelper.getInstance().sendPrivateChatNotification("-8",
                                AppUtils.getStringById(R.string.chili_helper),
                                AppUtils.getStringById(R.string.you_receive_new_message));
                        break;
                    case 2:
                        NotificationHelper.getInstance().sendNotification(pushMessage.title, pushMessage.content);
                        break;
                    case 3:
                        NotificationHelper.getInstance().sendCpApplyNotification();
                        break;
                }
                break;
            }

            case 101: {//房间邀请
                // Messages within 5000 ms of firstConnectTime are dropped; for example, connecting
                // at T and receiving at T+3000 gives 3000 < 5000, so no dialog is shown.
                if (System.currentTimeMillis() - RongCloudManager.firstConnectTime < 5000L) {
                    return;
                }

                RoomMessage2 msg2 = new RoomMessage2(msg.jsonStr);
                InviteRandomFriendsDialog.showInviteDialog(msg2.room);
                break;
            }

            case 102:
                if (System.currentTimeMillis() - RongCloudManager.firstConnectTime < 5000L) {
                    return;
                }
                // Also skipped when LantaRenManager reports that the user already has a room.
                if (LantaRenManager.getInstance().hasRoom()) {
                    return;
                }
                // The dialog is built in a runnable posted with zero delay, so it is created later
                // rather than inline, uses whichever activity is current when the runnable runs,
                // and waits in DialogQueue instead of showing at once.
                AsyncUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoomUserMessage mTagInfo = new RoomUserMessage(msg.jsonStr);
                        RoomTagDialog mTagNormalDialog = new RoomTagDialog(AppActivityTracker.getInstance().getCurrentActivity());
                        mTagNormalDialog.setTagInfo(mTagInfo);
                        DialogQueue.getInstance().enqueueDialog(mTagNormalDialog);
                    }
                }, 0L);
                break;

            case 30001:
                GoodsMessage goodsMsg = new GoodsMessage(msg.jsonStr);
                // Integral is added only when both the sender and a matching goods item are found;
                // for example, a worth of 10 and a goodsNum of 3 add 30 for that user.
                if (goodsMsg.userInfo != null) {
                    GoodsItemBean goodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(goodsMsg.goodsType, goodsMsg.goodsId);
                    if (goodsBean != null) {
                        // The raw system message is stored as an incoming message in the "-8"
                        // conversation with its original send time. On success the conversation id
                        // and a change event are posted, and errors are ignored. The integral
                        // below is added without waiting for this call.
                        RongCloudManager.getInstance().insertIncomingMessage(
                                "-8",
                                msg,
                                message.getSentTime(),
                                new ResultCallback<Message>() {
                                    @Override
                                    public void onSuccess(Message message) {
                                        EventBus.getDefault().post(new TextBox("-8"));
                                        EventBus.getDefault().post(new ConversationsChangedEvent());
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                }
                        );
                        FriendManager3.getInstance().addFriendIntegral(goodsMsg.userInfo.getUserId(), goodsBean.getGoodsWorth() * goodsMsg.goodsNum);
                    }
                }
                break;

            // 全服通知
            case 30002:
                // When global notify is off, nothing is stored or posted.
                if (!ChatModuleHolder.getInstance().getModule().isGlobalNotifyEnabled())
                    return;
                // The flag is written before the 5000 ms check, so it is set even when the gift
                // event is then held back.
                PreferenceStore.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", true);
                if (System.currentTimeMillis() - RongCloudManager.firstConnectTime < 5000L) {
                    return;
                }
                GiftMessage gift = new GiftMessage(msg.jsonStr);
                EventBus.getDefault().post(gift);
                break;

            case 30003:
                EventBus.getDefault().post(new util.flag.Marker());
                break;

            // 首充完成
            case 30004:
            case 30005:
            case 30006:
                // All three ids refresh the luck counts and packages, then each maps to its own
                // first-recharge record id.
                BackpackManager.getInstance().fetchNormalLuckTimes();
                BackpackManager.getInstance().fetchSpecialLuckTimes();
                BackpackManager.getInstance().fetchPackages(true);
                String rechargeId;
                switch (msg.commandId) {
                    case 30004: {
                        rechargeId = "recharge_3000";
                        break;
                    }
                    case 30005: {
                        rechargeId = "recharge_100";
                        break;
                    }
                    case 30006: {
                        rechargeId = "recharge_600";
                        break;
                    }
                    default:
                        rechargeId = "";
                        break;
                }

                FirstRechargeStateBeanRecord record = UserSession.getInstance().findFirstRechargeRecord(rechargeId);
                // A missing record skips the state change and the toast, but the FlagHolder event
                // is still posted.
                if (record != null) {
                    record.state = true;
                    ToastUtils.show(AppUtils.getStringById(R.string.first_recharge_finish_tip));
                }
                EventBus.getDefault().post(new FlagHolder(false));
                break;

            case 30007:
                // Only refetches the packages, passing false where the first-recharge path passes
                // true.
                BackpackManager.getInstance().fetchPackages(false);
                break;

            case 50003:
                // 50003 and 50004 both parse the payload and post it without touching local state.
                SimpleMessage tipMSg = new SimpleMessage(msg.jsonStr);
                EventBus.getDefault().post(tipMSg);
                break;

            case 50004:
                BasicMessage massage = new BasicMessage(msg.jsonStr);
                EventBus.getDefault().post(massage);
                break;

            default:
                break;
        }
    }
}
