/*
 * Turns room events that arrive over EventBus into rows of one shared chat list, each row a
 * RoomMessage tagged with a numeric type, and tells the UI when to redraw. onEnterRoom registers
 * the subscriber, resets the list and seeds the opening rows; onExitRoom unregisters it and
 * empties the list, so the handlers act only between those two calls. Handlers run on the main
 * thread and either append rows through the private add helpers or edit a row in place. A single
 * new row is followed by MessageAppendEvent, an in-place edit by MessageUpdateEvent with its
 * index, and a batch of rows or a removal by MessageRefreshEvent. Goods, emoji, face, contract and
 * room managers supply lookups, and some handlers also add friend integral or queue contract
 * requests that getContractList later drains.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.LuckResultMessageBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomRollUpdateItem;
import com.telvavan.yindui.gift.bean.GiftInfo;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.RoomMessage;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.UserSession;

import app.im.message.AtMessage;
import app.im.message.BanTipMessage;
import app.im.message.ExtendedMessage;
import app.im.message.ExtraPlainMessage;
import app.im.message.GoodsSendMessage;
import app.im.message.GraffitiMessage;
import app.im.message.LuckDrawMessage;
import app.im.message.LuckResultMessage;
import app.im.message.OtherPlainMessage;
import app.im.message.AttrMessage;
import app.im.message.PlainMessage;
import app.im.message.UserOperateMessage;
import message.ValueNoticeMessage;

import app.chat.base.LevelChangeMessage;

import app.chat.payload.LevelChangePayload;
import app.chat.payload.RenveVoPayload;

import app.message.ContractMessage;
import app.message.GiftMessage;
import app.message.PicMessage;
import notify.RoomActivityMessage;
import levelup.LevelUpMessage;

import app.service.ServiceManager;

import app.download2.StaticResourceManager;

import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.RoomMessageBuilder;

import roomevent.EmojSendEvent;
import app.model3.GraffitiList;
import app.model3.GraffitiUserInfo;
import app.model3.LargeGiftInfo;
import app.model3.RoomMessageHolder;
import app.model3.RollUpdateMessageEvent;
import app.model3.UserInfoCount;
import app.model3.UserInfoIndex;
import app.model3.UserInfoIndexed;

import event.LuckBagWinEvent;
import event.MessageEvent;
import event.PendingContractEvent;
import event.RoomCloseEvent;
import event.RoomEnterGreetEvent;
import app.event.MessageAppendEvent;
import app.event.MessageUpdateEvent;
import app.event.MessageRefreshEvent;
import event.ShowTalkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is a singleton holding the chat list of the current room. Between onEnterRoom and
 * onExitRoom it receives EventBus messages on the main thread and turns each into a RoomMessage. A
 * single append is followed by MessageAppendEvent, and bulk changes by
 * MessageRefreshEvent.
 */
public class RoomMessageManager {
    /**
     * Live row list returned as is by getMessages, so the index carried by a MessageUpdateEvent is
     * a position in this list.
     */
    private List<RoomMessage> messages = new ArrayList<>();
    /**
     * One-shot flag for the ExtraPlainMessage row. The first such row clears it and onEnterRoom
     * sets it back to true, so a room visit gets at most one type 5 row.
     */
    private boolean isSend = true;
    /**
     * Queue of LuckDrawMessage requests for goods type 112. Only that handler fills it, and
     * getContractList empties it.
     */
    private List<LuckDrawMessage> contractList = new ArrayList<>();
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static RoomMessageManager roomMessageManager;

    private RoomMessageManager() {}

    /**
     * Order of the seed rows: type 8, the play description, the first-enter line, the owner's
     * password notice, then the roll-update row. Each added row posts its own MessageAppendEvent.
     */
    public void onEnterRoom(boolean isShowFirstEnter) {
        // Registration comes first so that events posted from here on reach the handlers below.
        EventBusUtils.register(this);
        // Clearing here drops any rows left in the list, and resetting isSend re-arms the one-shot
        // follow prompt.
        messages.clear();
        isSend = true;
        // The type 8 row is added before any other row, so it is always the first row of a fresh
        // list.
        RoomMessage message = new RoomMessage();
        message.setMessageType(8);
        messages.add(message);
        EventBus.getDefault().post(new MessageAppendEvent());
        addRoomPlayDescMessage();

        addFirstEnterMessage(isShowFirstEnter);

        // The password row needs all three: the user owns the room, the room info is not null, and
        // its password state is 1.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        //设置房间密码
        if (LantaRenManager.getInstance().isRoomOwner()
                && roomInfo != null
                && roomInfo.getPasswordState() == 1) {
            RoomMessage passwordInfoMessage = new RoomMessage();
            passwordInfoMessage.setMessageType(17);
            messages.add(passwordInfoMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }

        // The roll-update row is subject to its own once-only preference check, so it often adds
        // nothing.
        addRollUpdateMessage();
    }

    /**
     * Drains the queue: it copies the pending requests, clears the field and returns the copy. A
     * second call returns an empty list until another type 112 request arrives.
     */
    public List<LuckDrawMessage> getContractList() {
        List<LuckDrawMessage> contractList = new ArrayList<>();
        contractList.addAll(this.contractList);
        this.contractList.clear();
        return contractList;
    }

    /**
     * Returns the field itself, not a copy, so callers see rows added later and share the same
     * list.
     */
    public List<RoomMessage> getMessages() {
        return messages;
    }

    /**
     * Unregistering before the clear means no handler can add rows after the list is emptied. The
     * refresh event makes the UI drop every row.
     */
    public void onExitRoom() {
        EventBusUtils.unregister(this);
        messages.clear();
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Lazy creation without locking. The first call creates the instance and later calls return
     * the same one.
     */
    public static RoomMessageManager getInstance() {
        if (roomMessageManager == null) {
            roomMessageManager = new RoomMessageManager();
        }
        return roomMessageManager;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMessageHolder message) {
        // A RoomMessageHolder already carries a built row, so it is appended unchanged.
        messages.add(message.getMessage());
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueNoticeMessage message) {
        // Type 30 row: the receiver is the notice's user and the content is the value as text, so
        // a value of 120 becomes "120".
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(30);
        roomMessage.setReceiver(message.userInfo);
        roomMessage.setContent("" + message.value);
        messages.add(roomMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMessage message) {
        RoomMessage roomMessage = new RoomMessage();
        // Three outcomes: globalSendType 1 needs no goods lookup; otherwise the goods must
        // resolve, and the row is then chosen by globalSendType 2, then goods type 112, then
        // everything else.
        if (message.globalSendType == 1) {
            //发送了昂贵的礼物
            roomMessage.setMessageType(39);
            // Type 39 content is the worth formatted into a resource string, so this branch never
            // reaches the goods lookup.
            roomMessage.setContent(String.format(AppUtils.getStringById(R.string.worth_gold_d), message.goodsWorth));
        } else {
            // An unknown goods type and id pair ends the handler before any row is added.
            GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);
            if (goodsItem == null) {
                return;
            } else {
                //如果是全局礼包
                if (message.globalSendType == 2) {
                    roomMessage.setMessageType(32);
                    String bagName;
                    // The bag name comes from a goods lookup with type 10 and falls back to a
                    // fixed literal when that lookup returns null.
                    GoodsItemBean bag = GoodsManager.getInstance().getGoodsByTypeAndId(10, message.bagId);
                    if (bag == null) {
                        bagName = "\u798f\u888b";
                    } else {
                        bagName = bag.getGoodsName();
                    }
                    roomMessage.setLuckBagName(bagName);
                    // The content joins the goods name, "x" and the count, so a name "Rose" with
                    // goodsNum 3 gives "Rosex3".
                    roomMessage.setContent(goodsItem.getGoodsName() + "x" + message.goodsNum);
                } else if (message.goodsType == 112) {
                    roomMessage.setMessageType(18);
                    roomMessage.setContent(String.format(AppUtils.getStringById(R.string.text_contract_apply_global_notice), goodsItem.goodsName));
                } else {
                    //非全服通知
                    roomMessage.setMessageType(9);
                    roomMessage.setContent(goodsItem.getGoodsName() + "x" + message.goodsNum);
                }
            }
        }

        // Every branch that reaches this point gets the same sender and receiver from the message.
        roomMessage.setSender(message.user);
        roomMessage.setReceiver(message.toUser);
        messages.add(roomMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage message) {
        // When the contract type has no known info, the handler adds nothing.
        GiftInfo info = ContractManager.getInstance().getContractInfo(message.contractType);

        if (info != null) {
            // Sender and receiver are built from raw ids and names in the message, not looked up.
            // The receiver's nickname is taken from typeName.
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(message.userId);
            userInfo.setNickName(message.name);
            UserInfo receiver = new UserInfo();
            receiver.setUserId(message.toUserId);
            receiver.setNickName(message.typeName);
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(19);
            roomMessage.setSender(userInfo);
            roomMessage.setReceiver(receiver);
            roomMessage.setContent(String.format(AppUtils.getStringById(R.string.text_contract_accept), info.getGoodsName()));
            messages.add(roomMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedMessage message) {
        RoomMessage roomMessage = new RoomMessage();
        // Type 20 row with no sender: only the formatted reject text, with message.n filled into
        // the resource string.
        roomMessage.setMessageType(20);
        roomMessage.setContent(String.format(AppUtils.getStringById(R.string.text_contract_reject), message.n));
        messages.add(roomMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicMessage message) {
        // Scans for image rows (type 3) and rewrites the first one whose content equals picUrl,
        // but only when validateState is 2.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageType() == 3) {
                if (message.validateState == 2 && messages.get(i).getContent().equals(message.picUrl)) {
                    //不合适的图片
                    messages.get(i).setMessageType(15);
                    messages.get(i).setContent(String.valueOf(R.mipmap.ic_pic_rule_default));
                    // Only this one row changed, so an update event with its index is posted
                    // instead of a refresh; the break stops the scan at the first match.
                    EventBus.getDefault().post(new MessageUpdateEvent(i));
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only a ban set (operateType 2 with a time; 0 lifts it) is handled, and only when the
        // target user is a friend. Any Throwable during the lookup or build ends the handler
        // without adding a row.
        if (message.operateType == 2 && message.time > 0) {
            // The target lookup and row build run inside the try, so anything thrown there ends
            // the handler with no row added and nothing posted.
            try {
                UserInfo userInfo = message.getTargetUser();
                // Returns when the net service reports the channel as not enabled for the target's
                // user id.
                if (!ServiceManager.getInstance().getNetService().isChannelEnabled(userInfo.getUserId())) {
                    return;
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append(userInfo.getNickName()).append(" ").append("\u5df2\u88ab\u516c\u5c4f\u7981\u8a00");
                int nameColor = AppUtils.getColorById(R.color.c_ffffff);
                // One white span covers the whole text, nickname and suffix alike.
                builder.setSpan(new ForegroundColorSpan(nameColor), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                RoomMessage roomMessage = new RoomMessage();
                roomMessage.setMessageType(42);
                roomMessage.setSpannableStringBuilder(builder);

                messages.add(roomMessage);
                EventBus.getDefault().post(new MessageAppendEvent());
            } catch (Throwable e) {
                e.toString();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceAsColor")
    public void onEvent(BanTipMessage message) {
        // The extra type 7 row needs all of these: the user owns the room, the message is from
        // someone else, its first flag is set, and the room type is neither 1 nor 2.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            if (message.userId != UserSession.getInstance().getUser().userId && message.first) {
                if (LantaRenManager.getInstance().getRoomType() != 2
                        && LantaRenManager.getInstance().getRoomType() != 1) {
                    RoomMessage entityMessage = new RoomMessage();

                    entityMessage.setMessageType(7);
                    entityMessage.setSender(message.userInfo);
                    // String.valueOf(false) stores the text "false" as the content.
                    entityMessage.setContent(String.valueOf(false));
                    messages.add(entityMessage);
                    EventBus.getDefault().post(new MessageAppendEvent());
                }
            }
        }

        // Runs for every BanTipMessage whatever the owner checks above decided, so an owner can
        // get two rows from one message.
        RoomMessage roomMessage = RoomMessageBuilder.buildEnterRoomMessage(message);

        messages.add(roomMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage message) {
        //过滤自己发的消息
        if (message.userId == UserSession.getInstance().getUser().userId) {
            return;
        }
        // Null when tCode names no known contract, so rows built from it carry no contract info.
        RoomContractInfo contractInfo = RoomMessageManager.buildContractInfo(
                message.userInfo, message.tCode, message.nameText, message.hText);
        // Default result index 1 picks the first entry of the emoji's results in addEmojiMessage.
        int emojId = 1;
        // Type 1 is text, with the at-user list kept; type 3 is an image, with the URL in the
        // content; any other type is treated as an emoji.
        if (message.messageType == 1) {
            RoomMessage chatMessage = new RoomMessage();

            chatMessage.setMessageType(1);
            chatMessage.setSender(message.userInfo);
            chatMessage.setContent(message.message);
            chatMessage.setAtUserList(message.atUserList);
            chatMessage.setContractInfo(contractInfo);
            messages.add(chatMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        } else if (message.messageType == 3) {
            RoomMessage imageMessage = new RoomMessage();
            imageMessage.setMessageType(3);
            imageMessage.setSender(message.userInfo);
            imageMessage.setContent(message.message);
            imageMessage.setContractInfo(contractInfo);
            messages.add(imageMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        } else {
            EmojInfo emoj = null;
            if (message.messageType == 2) {
                // For type 2 the message text is the emoji id. Text that is not numeric makes
                // Integer.valueOf throw NumberFormatException, and the handler ends with no row.
                emoj = EmojManager.getInstance().findEmoj(Integer.valueOf(message.message));
                // When the emoji manager has no such id, the face resource with the same id is
                // converted instead.
                if (emoj == null && FaceManager.getInstance().getFaceResource(Integer.parseInt(message.message)) != null) {
                    emoj = FaceManager.getInstance().getFaceResource(Integer.parseInt(message.message)).toEmojInfo();
                }
                // Index 0 falls outside the results range, so type 2 rows show the emoji's plain
                // picture.
                emojId = 0;
            } else {
                // For other types the message type itself is the emoji id, and the message text,
                // parsed as a number, becomes the result index.
                emoj = EmojManager.getInstance().findEmoj(message.messageType);
                if (emoj == null && FaceManager.getInstance().getFaceResource(message.messageType) != null) {
                    emoj = FaceManager.getInstance().getFaceResource(message.messageType).toEmojInfo();
                }
                // Type 123 keeps index 1 and never parses the text.
                if (message.messageType != 123) {
                    emojId = Integer.valueOf(message.message);
                }
            }
            // When neither source knows the id, the message is dropped.
            if (emoj != null) {
                addEmojiMessage(message.userInfo, contractInfo, emoj, emojId);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage message) {
        //过滤自己发的消息
        if (message.userId == UserSession.getInstance().getUser().userId) {
            return;
        }

        // The goods item may be null and is checked per case, because case 112 needs only the
        // first receiver.
        GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);

        // Only goods types 2 and 112 are handled; any other type falls out of the switch with no
        // effect.
        switch (message.goodsType) {
            case 2:
                // Gift rows need the goods item, a first user and a non-null receiver list.
                if (goodsItem == null || message.getFirstUser() == null || message.getOtherUsers() == null) {
                    return;
                }
                List<UserInfo> userInfos = message.getOtherUsers();
                SparseIntArray userGiftMap = new SparseIntArray();
                for (UserInfo userInfo : userInfos) {
                    // Integral is goods worth times count per receiver, for example 100 × 3 = 300
                    // each, and it is added whether or not rows are drawn.
                    FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(), goodsItem.getGoodsWorth() * message.goodsNum);
                    userGiftMap.put(userInfo.getUserId(), message.goodsNum);
                }
                // Rows are drawn only when sendTimesId is 0, and index 1 opens a new group with a
                // contract row first.
                if (message.sendTimesId == 0) {
                    addGiftMessages(message.getFirstUser(),
                            message.getFirstUser().getContractInfo(),
                            userInfos,
                            goodsItem,
                            userGiftMap,
                            message.index == 1);
                }
                break;
            case 112:
                // A request also needs a non-empty receiver list, because only its first entry is
                // read.
                if (goodsItem == null || message.getFirstUser() == null
                        || message.getOtherUsers() == null || message.getOtherUsers().isEmpty()) {
                    return;
                } else {
                    // Only the first receiver is compared with the current user, and a match
                    // counts only if no contract with the sender exists yet.
                    if (message.getOtherUsers().get(0).getUserId() == UserSession.getInstance().getUser().userId) {
                        //有人向自己申请亲密契约
                        if (!UserContractManager.getInstance().hasContract(message.getFirstUser().getUserId(), message.goodsId)) {
                            // Queued for getContractList; the pending event carries no data, so
                            // listeners must drain the queue to see the request.
                            contractList.add(message);
                            //通知获取到了强密契约
                            EventBus.getDefault().post(new PendingContractEvent());
                        }
                    }
                }
                break;

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiMessage message) {
        // A null receiver list ends the handler.
        List<UserInfo> userInfos = message.getOtherUsers();
        if (userInfos != null) {
            for (UserInfo userInfo : userInfos) {
                // Posts one GraffitiList event per receiver, each carrying the same list, so three
                // receivers give three identical events.
                EventBus.getDefault().post(new GraffitiList(message.graffitiList));
            }
            // The contract info is the current user's best contract, not one taken from the
            // sender.
            addGraffitiMessages(message.getFirstUser(),
                    RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId),
                    userInfos,
                    message.graffitiList,
                    message.index == 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RollUpdateMessageEvent message) {
        // Re-runs the roll-update check. After the preference flag is set, this adds nothing.
        addRollUpdateMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiUserInfo info) {
        // Same graffiti path as GraffitiMessage, with the receiver array wrapped as a list and the
        // group flag taken directly from flag.
        addGraffitiMessages(info.user,
                RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId),
                Arrays.asList(info.users),
                info.graffiti,
                info.flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckResultMessage message) {
        // The contract row for index 1 posts no event of its own; it appears when a later event
        // makes the UI redraw.
        if (message.index == 1) {
            addContractMessage(message.getFirstUser(), message.getFirstUser().getContractInfo());
        }

        // Luck results need the bag to resolve as a type 10 goods item; otherwise nothing past the
        // contract row is added.
        GoodsItemBean goodsBag = GoodsManager.getInstance().getGoodsByTypeAndId(10, message.bagId);

        if (goodsBag == null) {
            return;
        }

        // Each result is matched to a receiver by user id, and results with no matching receiver
        // are skipped.
        for (LuckResultMessageBean bean : message.luckResults) {
            UserInfo user = null;
            for (UserInfo userInfo : message.getOtherUsers()) {
                if (bean.getUserId() == userInfo.getUserId()) {
                    user = userInfo;
                    break;
                }
            }

            if (user != null) {
                List<GoodsItemBean> goods = new ArrayList<>();

                // Each gift id is looked up as goods type 2, and ids that do not resolve add no
                // row and no integral.
                for (Integer giftId : bean.getGoodsList()) {
                    GoodsItemBean giftItem = GoodsManager.getInstance().getGoodsByTypeAndId(2, giftId);
                    if (giftItem != null) {
                        // The win list pairs the bag with each gift found, so two gifts give [bag,
                        // gift1, bag, gift2].
                        goods.add(goodsBag);
                        goods.add(giftItem);
                        // Count 1 per gift. A non-empty bag name makes this a type 31 row; an
                        // empty one would make it type 6.
                        addLuckBagMessage(message.getFirstUser(),
                                user,
                                message.getFirstUser().getContractInfo(),
                                giftItem.getGoodsIoc(),
                                1,
                                goodsBag.getGoodsName());

                        // Integral grows by the worth of one gift for each gift won.
                        FriendManager3.getInstance().addFriendIntegral(user.getUserId(), giftItem.getGoodsWorth());
                    }
                }

                // The win event is posted only when at least one gift resolved for this receiver.
                if (goods.size() > 0) {
                    EventBus.getDefault().post(new LuckBagWinEvent(message.getFirstUser(), user, goods));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSendMessage message) {
        // An unknown goods item or a missing first user ends the handler.
        GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsByTypeAndId(message.goodsType, message.goodsId);

        if (goodsItem == null || message.getFirstUser() == null) {
            return;
        }

        List<UserInfo> userInfos = message.getOtherUsers();
        SparseIntArray userGiftMap = new SparseIntArray();
        // Count per receiver is send times × goodsNum, so 3 sends of 2 give 6. Receivers with 0
        // sends are left out of the map.
        for (UserInfo userInfo : userInfos) {
            int giftNum = message.getUserSendTimes(userInfo.getUserId());
            if (giftNum > 0) {
                userGiftMap.put(userInfo.getUserId(), giftNum * message.goodsNum);
            }
        }

        // Rows are drawn only when the list is non-empty and at least one receiver has a positive
        // count.
        if (userInfos.size() > 0 && userGiftMap.size() > 0) {
            // Every receiver is passed, including those left out of the map; SparseIntArray.get
            // returns 0 for them.
            addGiftMessages(message.getFirstUser(),
                    message.getFirstUser().getContractInfo(),
                    userInfos,
                    goodsItem,
                    userGiftMap,
                    message.all);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage message) {
        // State 2 is dropped here and again in addLuckMessage; message types 2 and 3 never become
        // level rows.
        if (message.state == 2) {
            return;
        }

        if (message.messageType != 2 && message.messageType != 3) {
            addLuckMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelUpMessage message) {
        if (message.state == 2) {
            return;
        }
        // LevelUpMessage is accepted by addLuckMessage, which applies the levelType filter when
        // state is 0.
        addLuckMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelChangePayload message) {
        if (message.state == 2) {
            return;
        }
        // Type 35 stores the score as num, the level name as content and the state as type, unlike
        // addLuckMessage, which stores the state as num.
        RoomMessage luckMessage = new RoomMessage();
        luckMessage.setMessageType(35);

        luckMessage.setNum(message.score);
        luckMessage.setContent(message.levelName);
        luckMessage.setType(message.state);
        messages.add(luckMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload message) {
        if (message.state == 2) {
            return;
        }
        // Same path as LevelUpMessage: state 2 is dropped and the rest goes through
        // addLuckMessage.
        addLuckMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherPlainMessage message) {
        // Only the room owner sees the type 13 row; the message supplies just the sender.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            RoomMessage roomMessage = new RoomMessage();

            roomMessage.setMessageType(13);
            roomMessage.setSender(message.userInfo);
            messages.add(roomMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraPlainMessage message) {
        // Applies only to a non-owner who does not follow the room, and room info must be present
        // for this call.
        if (!LantaRenManager.getInstance().isRoomOwner() && !LantaRenManager.getInstance().getRoomInfo().isFollow()) {
            // The sender must be someone else, and isSend must still be true; it is cleared at
            // once so later messages in this visit add nothing.
            if (message.userInfo.getUserId() != UserSession.getInstance().getUser().userId && isSend) {
                isSend = false;
                RoomMessage roomMessage = new RoomMessage();

                roomMessage.setMessageType(5);
                roomMessage.setSender(message.userInfo);
                messages.add(roomMessage);
                EventBus.getDefault().post(new MessageAppendEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage message) {
        // Keys are tried in order "62", "63", "55", and the first match wins. A "62" from the
        // current user falls through to the "63" and "55" checks.
        if (message.attrMap.containsKey("62")
                && message.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
            // Boolean.parseBoolean is true only for "true" in any case; any other value, null
            // included, adds no follow row.
            boolean isFollow = Boolean.parseBoolean(message.attrMap.get("62"));
            if (isFollow) {
                addFollowMessage(message.userInfo);
            }
        } else if (message.attrMap.containsKey("63")) {
            boolean isEnter = Boolean.parseBoolean(message.attrMap.get("63"));
            // True purges the chat rows and adds type 10; false adds type 11 without purging.
            addEnterLeaveMessage(message.userInfo, isEnter);

        } else if (message.attrMap.containsKey("55")) {
            String broadcast = message.attrMap.get("55");
            // The broadcast text becomes a plain type 0 row, the same type as the room play
            // description.
            addTextMessage(broadcast);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojSendEvent message) {
        // Same lookup order as the emoji branch of AtMessage: the emoji manager first, then the
        // face resource converted.
        EmojInfo emojInfo = EmojManager.getInstance().findEmoj(message.emojId);
        if (emojInfo == null && FaceManager.getInstance().getFaceResource(message.emojId) != null) {
            emojInfo = FaceManager.getInstance().getFaceResource(message.emojId).toEmojInfo();
        }
        if (emojInfo != null) {
            // The current user is the sender, and the event's index chooses the result picture,
            // falling back to the plain picture when out of range.
            addEmojiMessage(UserInfo.buildSelf(), RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId), emojInfo, message.index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo message) {
        // Only a time of 0 adds rows; any other value returns at once.
        if (message.time != 0) {
            return;
        }

        if (message.goods.goodsType == 10) {
            //福袋不发送礼物消息
            return;
        }

        SparseIntArray userGiftMap = new SparseIntArray();

        // Every receiver gets the same count; a duplicate user id keeps a single map entry.
        for (UserInfo user : message.users) {
            userGiftMap.put(user.getUserId(), message.count);
        }

        // Mode 1 opens a new group, which adds a contract row before the gift rows.
        addGiftMessages(message.user,
                RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId),
                Arrays.asList(message.users),
                message.goods,
                userGiftMap,
                message.mode == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoIndex message) {
        // A null user adds nothing. Index 1 gives type 4 and any other index gives type 16.
        if (message.user != null) {
            RoomMessage luckMessage = new RoomMessage();
            if (message.index == 1) {
                luckMessage.setMessageType(4);
            } else {
                luckMessage.setMessageType(16);
            }
            luckMessage.setSender(message.user);
            messages.add(luckMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoCount message) {
        // Index 1 gives type 29 and any other index gives type 28; only the sender is set.
        if (message.user != null) {
            RoomMessage luckMessage = new RoomMessage();
            if (message.index == 1) {
                luckMessage.setMessageType(29);
            } else {
                luckMessage.setMessageType(28);
            }
            luckMessage.setSender(message.user);
            messages.add(luckMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoIndexed message) {
        // Index 1 gives type 27 and any other index gives type 26; a null user is ignored.
        if (message.user != null) {
            RoomMessage luckMessage = new RoomMessage();
            if (message.index == 1) {
                luckMessage.setMessageType(27);
            } else {
                luckMessage.setMessageType(26);
            }
            luckMessage.setSender(message.user);
            messages.add(luckMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTalkEvent message) {
        // Adds a type 12 follow row for the event's user, but only when the room info has
        // show-talk on.
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            addFollowMessage(message.user);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // Passes false, so a type 11 row for the current user is added and no rows are purged.
        addEnterLeaveMessage(UserInfo.buildSelf(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCloseEvent message) {
        // Passes true, so text, emoji, image and blocked-image rows are purged and a type 10 row
        // for the current user follows.
        addEnterLeaveMessage(UserInfo.buildSelf(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEnterGreetEvent message) {
        int which = message.type;
        // The row is created before the room check, but when room info or its owner is missing it
        // is dropped and nothing is posted.
        RoomMessage luckMessage = new RoomMessage();
        luckMessage.setMessageType(24);

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getOwner() == null) {
            return;
        }

        luckMessage.setSender(roomInfo.getOwner());
        // Type 0 picks one fixed greeting, and any other value picks the second; the room owner is
        // shown as the sender.
        if (which == 0) {
            luckMessage.setContent("\u6765\u4e86\u633a\u4e45\u4e86\uff0c\u5173\u6ce8\u4e00\u4e0b\u623f\u95f4\u5427");
        } else {
            luckMessage.setContent("\u73a9\u7684\u4e0d\u9519\uff0c\u5173\u6ce8\u4e00\u4e0b\u623f\u95f4\u5427");
        }
        messages.add(luckMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomActivityMessage message) {
        // Activity types 2, 3 and 5 each add one row. For 3 and 5, a resultType of 2 picks the
        // higher type number of each pair.
        switch (message.activityType) {
            case 2: {
                RoomMessage roomMessage = new RoomMessage();
                roomMessage.setMessageType(21);
                roomMessage.setSender(message.user);
                roomMessage.setContent(message.content);
                // Type 21 stores goodsNum as num; type 3 rows store rewardNum instead, and type 5
                // rows store boxNum.
                roomMessage.setNum(message.goodsNum);
                messages.add(roomMessage);
                break;
            }
            case 3: {
                RoomMessage roomMessage = new RoomMessage();
                if (message.resultType == 2) {
                    roomMessage.setMessageType(23);
                } else {
                    roomMessage.setMessageType(22);
                }
                roomMessage.setSender(message.user);
                roomMessage.setContent(message.content);
                roomMessage.setNum(message.rewardNum);
                messages.add(roomMessage);
                break;
            }
            case 5: {
                RoomMessage roomMessage = new RoomMessage();
                if (message.resultType == 2) {
                    roomMessage.setMessageType(44);
                } else {
                    roomMessage.setMessageType(43);
                }
                roomMessage.setSender(message.user);
                roomMessage.setContent(message.content);
                roomMessage.setNum(message.boxNum);
                // Box rows also carry the box goods id and whereabouts, which the other activity
                // rows do not set.
                roomMessage.setBoxGoodsId(message.boxGoodsId);
                roomMessage.setWhereabouts(message.whereabouts);
                messages.add(roomMessage);
                break;
            }
        }
        // Posted after the switch, so an activity type outside 2, 3 and 5 still posts an append
        // event with no new row.
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    /**
     * 房间玩法描述
     */
    private void addRoomPlayDescMessage() {
        // Room types 1 and 2 never get a play description row.
        if (LantaRenManager.getInstance().getRoomType() == 2
                || LantaRenManager.getInstance().getRoomType() == 1) {
            return;
        }
        // TextUtils.isEmpty is true for both null and empty, so a missing description adds no row.
        if (!TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc())) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setMessageType(0);
            roomMessage.setContent(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc());
            messages.add(roomMessage);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    /**
     * 第一次进入消息提示
     */
    private void addFirstEnterMessage(boolean isShowFirstEnter) {
        if (isShowFirstEnter) {
            // Builds three colored spans: label color on the bracketed tag, name color on the
            // padded nickname, and label color on the trailing text.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int labelColor = AppUtils.getColorById(R.color.c_cccccc);
            int nameColor = AppUtils.getColorById(R.color.c_ffffff);
            builder.append("[\u7b2c\u4e00\u6b21]");
            builder.setSpan(new ForegroundColorSpan(labelColor), 0,
                    builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The name span starts where the tag ends. With a 5-character tag and nickname "Amy",
            // it covers offsets 5 to 10, including the two spaces.
            int beginDesc2 = builder.length();
            builder.append(" ")
                    .append(UserSession.getInstance().getUser().nickName)
                    .append(" ");

            builder.setSpan(new ForegroundColorSpan(nameColor), beginDesc2,
                    builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The last span starts after the trailing space. With the example above and a
            // 4-character suffix, it covers 10 to 14.
            int beginDesc = builder.length();
            builder.append("\u8fdb\u5165\u623f\u95f4");
            builder.setSpan(new ForegroundColorSpan(labelColor), beginDesc,
                    builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            RoomMessage firstEnter = new RoomMessage();
            firstEnter.setMessageType(33);
            firstEnter.setSpannableStringBuilder(builder);

            messages.add(firstEnter);
            EventBus.getDefault().post(new MessageAppendEvent());
        }
    }

    /**
     * 滚动更新消息
     */
    private void addRollUpdateMessage() {
        // A stored true means the roll-update row was shown once already, so it is never added
        // again by this code.
        if (PreferenceStore.getInstance().getBooleanOrDefault("ROOM_ROLL_UPDATE", false)) {
            return;
        }
        List<RoomRollUpdateItem> items = StaticResourceManager.getInstance().getRoomRollUpdates();
        // An empty or null item list returns before the flag is stored, so the one-time showing is
        // not used up.
        if (items == null || items.size() == 0) {
            return;
        }

        // The flag is stored before the row is added, so even a later onEnterRoom sees it and
        // skips.
        PreferenceStore.getInstance().putBoolean("ROOM_ROLL_UPDATE", true);

        RoomMessage message = new RoomMessage();

        message.setMessageType(45);
        message.setRoomRollUpdateItems(items);
        messages.add(message);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    /**
     * 契约消息
     */
    private void addContractMessage(UserInfo sender, RoomContractInfo info) {
        // Adds a type 14 row and posts nothing; callers rely on their own later event to redraw.
        RoomMessage message = new RoomMessage();
        message.setMessageType(14);
        message.setSender(sender);
        message.setContractInfo(info);
        messages.add(message);
    }

    private void addLuckMessage(LevelChangeMessage message) {
        // Drops state 2. State 0 passes only for levelType 3, and any other state passes for
        // levelType 1, 2 or 3.
        int state = message.state;
        if (state == 2) {
            return;
        }
        if (state == 0) {
            if (message.levelType != 3) {
                return;
            }
        }

        RoomMessage luckMessage = new RoomMessage();
        int type = message.levelType;
        // levelType 1 gives 36, 2 gives 37 and 3 gives 34. Any other levelType leaves the row's
        // type unset.
        switch (type) {
            case 1:
                luckMessage.setMessageType(36);
                break;
            case 2:
                luckMessage.setMessageType(37);
                break;
            case 3:
                luckMessage.setMessageType(34);
                break;
        }
        // num holds the state and type holds the source messageType, so state 1 with levelType 2
        // gives a type 37 row with num 1.
        luckMessage.setNum(message.state);
        luckMessage.setContent(String.valueOf(message.level));
        luckMessage.setType(message.messageType);
        luckMessage.setSender(message.user);
        messages.add(luckMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    private void addEnterLeaveMessage(UserInfo sender, boolean enterOrLeave) {
        // True means a purge first: every row of type 1, 2, 3 or 15 is collected, then all are
        // removed at once, since removing inside the for-each loop would fail.
        if (enterOrLeave) {
            List<RoomMessage> deleteItems = new ArrayList<>();
            for (RoomMessage message : messages) {
                if (message.getMessageType() == 1
                        || message.getMessageType() == 2
                        || message.getMessageType() == 3
                        || message.getMessageType() == 15) {
                    deleteItems.add(message);
                }
            }
            messages.removeAll(deleteItems);
            // A refresh is posted after the purge because rows at many positions disappeared; the
            // new row then gets its own append event.
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
        RoomMessage enterLeaveMessage = new RoomMessage();
        // True gives type 10 and false gives type 11.
        enterLeaveMessage.setMessageType(enterOrLeave ? 10 : 11);
        enterLeaveMessage.setSender(sender);
        messages.add(enterLeaveMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    /**
     * 关注消息
     */
    private void addFollowMessage(UserInfo user) {
        // Type 12 follow row with only the sender set.
        RoomMessage message = new RoomMessage();
        message.setMessageType(12);
        message.setSender(user);
        messages.add(message);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    private void addLuckBagMessage(UserInfo sender, UserInfo receiver, RoomContractInfo contractInfo, String goodsIco, int giftNum, String luckBagName) {
        RoomMessage message = new RoomMessage();
        // A null or empty bag name gives type 6, the same type as a normal gift row; otherwise
        // type 31 with the name.
        if (TextUtils.isEmpty(luckBagName)) {
            message.setMessageType(6);
        } else {
            message.setMessageType(31);
            message.setLuckBagName(luckBagName);
        }
        message.setSender(sender);
        message.setReceiver(receiver);
        // The content holds the gift's icon, and num holds the count shown beside it.
        message.setContent(goodsIco);
        message.setNum(giftNum);
        message.setContractInfo(contractInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    private void addEmojiMessage(UserInfo sender, RoomContractInfo contractInfo, EmojInfo emojInfo, int emojIndex) {
        RoomMessage emojiMessage = new RoomMessage();
        emojiMessage.setMessageType(2);
        emojiMessage.setSender(sender);
        emojiMessage.setContractInfo(contractInfo);
        // Indexes 1 to results length pick results[index - 1]; 0, negatives and larger values fall
        // back to the plain picture. With 3 results, index 2 gives results[1] and index 4 gives
        // the picture.
        if (emojIndex > 0 && emojIndex <= emojInfo.getResults().length) {
            // The content is the animation and the picture joined by "|", for example "anim|pic".
            emojiMessage.setContent(emojInfo.getAnim() + "|" + emojInfo.getResults()[emojIndex - 1]);
        } else {
            emojiMessage.setContent(emojInfo.getAnim() + "|" + emojInfo.getEmojPic());
        }
        emojiMessage.setEmojId(emojInfo.getEmojId());
        messages.add(emojiMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    /**
     * 发送涂鸦
     */
    private void addGraffitiMessages(UserInfo sender, RoomContractInfo contractInfo, List<UserInfo> users, List<GraffitiBean> graffitiList, boolean isNewGroup) {
        // A new group puts the contract row ahead of the graffiti rows.
        if (isNewGroup) {
            addContractMessage(sender, contractInfo);
        }
        //所有的消息都是一样的，就是一条礼物通知，但是不同人的
        int graffitiCount = 0;
        // The total is price × count summed over the list: 10×2 + 5×1 = 25.
        for (GraffitiBean graffitiBean : graffitiList) {
            graffitiCount += graffitiBean.goodsPrice * graffitiBean.giftNum;
        }
        for (UserInfo userInfo : users) {
            RoomMessage roomMessage = new RoomMessage();

            roomMessage.setMessageType(38);
            roomMessage.setSender(sender);
            roomMessage.setReceiver(userInfo);
            roomMessage.setContractInfo(contractInfo);
            // Every receiver's row carries the same total, not a share of it.
            roomMessage.setNum(graffitiCount);
            messages.add(roomMessage);
        }
        // One refresh covers the whole batch instead of an append per row.
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    private void addGiftMessages(UserInfo sender, RoomContractInfo contractInfo, List<UserInfo> users, GoodsItemBean goodsItem, SparseIntArray userGiftMap, boolean isNewGroup) {
        // Same group rule as graffiti: a contract row first when isNewGroup is set, posted
        // together with the rows below.
        if (isNewGroup) {
            addContractMessage(sender, contractInfo);
        }
        //所有的消息都是一样的，就是一条礼物通知，但是不同人的
        for (UserInfo userInfo : users) {
            // The count comes from the map by user id; ids missing from the map read as 0.
            int goodsNum = userGiftMap.get(userInfo.getUserId());
            RoomMessage roomMessage = new RoomMessage();

            roomMessage.setMessageType(6);
            roomMessage.setSender(sender);
            roomMessage.setReceiver(userInfo);
            roomMessage.setContent(goodsItem.getGoodsIoc());
            roomMessage.setContractInfo(contractInfo);
            // Each type 6 row shows the goods icon with that receiver's own count.
            roomMessage.setNum(goodsNum);
            messages.add(roomMessage);
        }
        // A single refresh for the batch, so the contract row and all gift rows appear together.
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    private void addTextMessage(String text) {
        // Type 0 text row with no sender, used for attribute broadcasts.
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(0);
        roomMessage.setContent(text);
        messages.add(roomMessage);
        EventBus.getDefault().post(new MessageAppendEvent());
    }

    /**
     * Static so other classes can build contract info without the instance. It returns null when
     * tCode is not a known contract type.
     */
    public static RoomContractInfo buildContractInfo(UserInfo sender, int tCode, String nameText, String hText) {
        RoomContractInfo contractInfo = null;
        if (ContractManager.getInstance().getContractInfo(tCode) != null) {
            contractInfo = new RoomContractInfo();
            contractInfo.setContractType(tCode);
            contractInfo.setUserInfo(sender);
            // The partner is built only from the nickname and head picture texts, with no user id
            // set.
            UserInfo beToUser = new UserInfo();
            beToUser.setNickName(nameText);
            beToUser.setHeadPic(hText);
            contractInfo.setToUser(beToUser);
        }
        return contractInfo;
    }
}
