/*
 * Filters incoming room IM messages and fans them out by command id. onMessage casts the content
 * to BaseRoomMessage and drops it if it is tagged for a room other than the one LantaRenManager
 * currently holds. It also drops the message if its uuid was seen recently. Otherwise it switches
 * on commandId, parses jsonStr into a typed message and posts it on the default EventBus, or acts
 * directly on a manager. The uuid cache is static, so every dispatcher instance shares one record
 * of recent messages.
 */
package app.chat.listener;

import android.text.TextUtils;
import android.util.LruCache;

import com.telvavan.yindui.bussinessModel.api.message.room.BaseRoomMessage;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import app.session.UserSession;

import app.manager.LantaRenManager;
import app.manager.RoomMusicManager;
import app.manager.RoomRedPacketManager;

import app.im.message.AdminLoginMessage;
import app.im.message.RelationMessage;
import app.im.message.ContractMessage;
import app.im.message.GraffitiMessage;
import app.im.message.ExtendedMessage;
import app.im.message.LuckResultMessage;
import app.im.message.MicIndexMapMessage;
import app.im.message.MicHideStateMessage;
import app.im.message.BanTipMessage;
import app.im.message.TalkIdNameMessage;
import app.im.message.UserIdMessage;
import app.im.message.UserOperateMessage;
import app.im.message.TalkNameMessage;
import app.im.message.MicIndexMessage;
import app.im.message.MicOperateMessage;
import app.im.message.RoomMicListMessage;
import app.im.message.RoomNoticeMessage;
import app.im.message.AtMessage;
import app.im.message.AttrMessage;
import app.im.message.ExtraPlainMessage;
import app.im.message.OtherPlainMessage;
import app.im.message.RedBagMessage;
import app.im.message.LuckDrawMessage;
import app.im.message.GoodsSendMessage;
import app.im.message.IndexTimeMessage;
import app.im.message.ExternMessage;
import app.im.message.MicrophoneStateMessage;
import app.im.message.RedEnvelopeMessage;
import app.im.message.PlainMessage;

import app.chat.base.LevelChangeMessage;

import org.greenrobot.eventbus.EventBus;

import app.voice.room.RoomLogger;

import app.session2.ChatModuleHolder;

import app.util3.SoundManager;

import app.model3.StringCarrier;

public class RoomMessageDispatcher implements MessageListener {
    /**
     * Holds at most 10 recent uuids, stored as both key and value. Once an eleventh distinct uuid
     * arrives the least recently used one is evicted. A repeat that arrives after ten other uuids
     * is therefore treated as new.
     */
    private static LruCache<String, String> cache = new LruCache<>(10);

    /**
     * When no room info is loaded, any message carrying a nonzero roomId is rejected. For example,
     * a message with roomId 1234 while the current room is 5678 returns false and is dropped
     * before the duplicate check.
     */
    private boolean isForCurrentRoom(BaseRoomMessage baseRoomMessage) {
        // 消息如果没有带上房间号，默认认为是当前房间；如果带了，需要和当前房间信息里的房间号一致
        if (baseRoomMessage.roomId == 0) {
            return true;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        return roomInfo != null && roomInfo.getRoomId() == baseRoomMessage.roomId;
    }

    /**
     * A null or empty uuid never counts as a duplicate, so such messages are always dispatched.
     * The first sighting of a uuid stores it and returns false. A later sighting, while the uuid
     * is still cached, logs through RoomLogger and returns true. LruCache.get also refreshes the
     * entry's recency, so frequently repeated uuids stay cached longer.
     */
    private synchronized boolean isDuplicate(BaseRoomMessage baseRoomMessage) {
        if (TextUtils.isEmpty(baseRoomMessage.uuid)) {
            return false;
        }

        // cache未命中，放入自身
        if (TextUtils.isEmpty(cache.get(baseRoomMessage.uuid))) {
            cache.put(baseRoomMessage.uuid, baseRoomMessage.uuid);
            return false;
        }

        RoomLogger.getInstance().duplicateRoomMessage(baseRoomMessage.uuid, baseRoomMessage.toString());
        return true;
    }

    @Override
    public void onMessage(Message message) {
        // Every message content is expected to be a BaseRoomMessage; any other content type throws
        // ClassCastException here.
        BaseRoomMessage baseRoomMessage = (BaseRoomMessage) message.getContent();
        if (!isForCurrentRoom(baseRoomMessage)) {
            return;
        }

        // The room check runs first, so messages for other rooms never occupy a slot in the shared
        // uuid cache.
        if (isDuplicate(baseRoomMessage)) {
            return;
        }

        // Each case builds its typed message from the same jsonStr. Ids without a case, such as 12
        // and 26, reach default and are ignored. A return inside a case has the same effect as
        // break, since nothing follows the switch.
        switch (baseRoomMessage.commandId) {
            case 1:
                BanTipMessage banTipMessage = new BanTipMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(banTipMessage);

                // 铃声逻辑
                User user = UserSession.getInstance().getUser();
                // The ban tip is already posted above regardless of these conditions. The sound
                // plays only when all of the following hold: the current user owns the room, a
                // user is logged in, the tip's userId differs from that user's own id, and their
                // userFirstJoinTips setting is on.
                if (LantaRenManager.getInstance().isRoomOwner()
                        && user != null && banTipMessage.userId != user.userId
                        && user.getSetting().userFirstJoinTips) {
                    SoundManager.getInstance().play(SoundManager.joinRoomSoundId);
                }
                break;
            case 2:
                UserIdMessage userIdMessage = new UserIdMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(userIdMessage);
                break;
            case 3:
                AtMessage atMessage = new AtMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(atMessage);
                break;
            case 4:
            // Ids 4 and 11 share one parse and post path.
            case 11:
                LuckDrawMessage activityMessage = new LuckDrawMessage(baseRoomMessage.jsonStr);

                // Draw messages whose goodsType is 10 are dropped without being posted.
                if (activityMessage.goodsType == 10) {
                    return;
                }

                EventBus.getDefault().post(activityMessage);
                break;
            case 5:
                MicOperateMessage micOperateMessage = new MicOperateMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(micOperateMessage);
                break;
            case 6:
                AdminLoginMessage adminLoginMessage = new AdminLoginMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(adminLoginMessage);
                break;
            case 7:
                UserOperateMessage userOperateMessage = new UserOperateMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(userOperateMessage);
                break;
            case 8:
                GoodsSendMessage giftSendMessage = new GoodsSendMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(giftSendMessage);
                break;
            case 9:
                MicIndexMapMessage micIndexMapMessage = new MicIndexMapMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(micIndexMapMessage);
                break;
            case 10:
                IndexTimeMessage indexTimeMessage = new IndexTimeMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(indexTimeMessage);
                break;
            case 13:
                AttrMessage attrMessage = new AttrMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(attrMessage);
                break;
            case 14:
                ExternMessage externMessage = new ExternMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(externMessage);
                break;
            case 15:
                TalkNameMessage talkNameMessage = new TalkNameMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(talkNameMessage);
                break;
            case 16:
                TalkIdNameMessage talkIdNameMessage = new TalkIdNameMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(talkIdNameMessage);
                break;
            case 17:
                MicIndexMessage micIndexMessage = new MicIndexMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(micIndexMessage);
                break;
            case 18:
                OtherPlainMessage otherPlainMessage = new OtherPlainMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(otherPlainMessage);
                break;
            case 19:
                ExtraPlainMessage extraPlainMessage = new ExtraPlainMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(extraPlainMessage);
                break;
            case 20:
                // This command uses no payload; it only stops local music playback.
                RoomMusicManager.getInstance().stopLocalMusic();
                break;
            case 21:
                MicrophoneStateMessage microphoneStateMessage = new MicrophoneStateMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(microphoneStateMessage);
                break;
            case 22:
                RoomMicListMessage roomMicListMessage = new RoomMicListMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(roomMicListMessage);
                break;
            case 23:
                MicHideStateMessage micHideStateMessage = new MicHideStateMessage(baseRoomMessage.jsonStr);
                // Subscribers receive a StringCarrier wrapping statusStr, not the
                // MicHideStateMessage itself, so they must listen for StringCarrier.
                EventBus.getDefault().post(new StringCarrier(micHideStateMessage.statusStr));
                break;
            case 24:
                LuckResultMessage luckResultMessage = new LuckResultMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(luckResultMessage);
                break;
            case 25: {
                GraffitiMessage graffitiMessage = new GraffitiMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(graffitiMessage);
                break;
            }
            case 27:
                // When the chat module has room notices disabled, the message is neither parsed
                // nor posted.
                if (!ChatModuleHolder.getInstance().getModule().isRoomNoticeEnabled()) {
                    return;
                }
                RoomNoticeMessage playMessage = new RoomNoticeMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(playMessage);
                break;
            case 50002:
                ExtendedMessage extendedMessage = new ExtendedMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(extendedMessage);
                break;
            case 50003:
                RelationMessage relationMessage = new RelationMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(relationMessage);
                break;
            case 50004:
                ContractMessage contractMessage = new ContractMessage(baseRoomMessage.jsonStr);
                EventBus.getDefault().post(contractMessage);
                break;
            case 60001:
                // The same limit check also guards 60002, so while the limit is reached both adds
                // and removals are skipped. Delivery goes through RoomRedPacketManager's static
                // helpers rather than a direct EventBus post.
                if (RoomRedPacketManager.getInstance().isRedLimitReached()) {
                    return;
                }
                RedEnvelopeMessage redEnvelopeMessage = new RedEnvelopeMessage(baseRoomMessage.jsonStr);
                RoomRedPacketManager.postRedPacketAdd(redEnvelopeMessage);
                break;
            case 60002:
                if (RoomRedPacketManager.getInstance().isRedLimitReached()) {
                    return;
                }
                RedEnvelopeMessage removeMessage = new RedEnvelopeMessage(baseRoomMessage.jsonStr);
                RoomRedPacketManager.postRedPacketRemove(removeMessage);
                break;
            case 60003:
                RedBagMessage redBagMessage = new RedBagMessage(baseRoomMessage.jsonStr);
                // This message is delivered by its own send method instead of being posted here.
                redBagMessage.send();
                break;
            case 70001:
                // The payload is parsed as a PlainMessage and routed by levelType: 1 or 2 is
                // posted only when public messages are enabled, and 3 only when group messages are
                // enabled. For example, levelType 3 with public on and group off matches neither
                // public check and fails the group check, so nothing is posted. Likewise,
                // levelType 2 with public off falls through to the group check, which needs 3, so
                // it is dropped.
                LevelChangeMessage carouselMessage = new PlainMessage(baseRoomMessage.jsonStr);
                boolean pubAllowed = ChatModuleHolder.getInstance().getModule().isPublicMessageEnabled();
                if (pubAllowed) {
                    if (carouselMessage.levelType == 2) {
                        EventBus.getDefault().post(carouselMessage);
                        return;
                    }

                    if (carouselMessage.levelType == 1) {
                        EventBus.getDefault().post(carouselMessage);
                        return;
                    }
                }

                // This check is reached for every levelType unless an earlier post returned. Any
                // levelType other than 1, 2 or 3 is never posted.
                boolean groupAllowed = ChatModuleHolder.getInstance().getModule().isGroupMessageEnabled();
                if (groupAllowed && carouselMessage.levelType == 3) {
                    EventBus.getDefault().post(carouselMessage);
                }
                break;
            default:
                break;
        }
    }
}
