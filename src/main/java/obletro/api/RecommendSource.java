/*
 * Describes, for one room-list context, which actions are allowed, which ban-duration options to
 * offer and how the recommended room list is fetched. The policy classes in obletro.policy
 * implement it with constant flag values. Callers read the flags and call sendRecommendRequest,
 * whose result arrives asynchronously through the ApiObserver rather than as a return value.
 */
package obletro.api;

import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.callback.ApiObserver;

public interface RecommendSource {

    boolean allowSeatInvite();

    boolean allowGuestMic();

    boolean allowTextChat();

    boolean allowGiftSend();

    boolean allowRoomLock();

    boolean hasPermission();

    boolean allowBanMic();

    boolean allowShareRoom();

    boolean allowFollowHost();

    boolean allowRankShow();

    boolean allowAdminSet();

    boolean allowPatrol();

    // 返回封禁时长选项
    String[] getBanTimes();

    // 请求房间列表
    void sendRecommendRequest(int recommendType,
                              boolean newGroup,
                              String keyword,
                              int targetType,
                              int targetId,
                              ApiObserver<RoomListRespBean> callback);

    boolean allowVoiceOpen();

    boolean allowVideoOpen();

    boolean allowInviteLink();

    boolean allowReport();

    boolean allowAutoRecommend();

    boolean allowHostNotify();

    boolean allowPinTop();

    boolean allowSeatLock();

    boolean allowEmojiSend();

    boolean allowGameEnter();

    boolean allowRedPacket();

    boolean allowMusicPlay();

    boolean allowTopicSet();

    boolean allowNoticeEdit();
}
