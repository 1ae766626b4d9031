/*
 * Supplies constant answers for the room list keyed by the microphone_link_recommend config
 * parameter. hasPermission, follow host, auto recommend, pin top, emoji, red packet, topic setting
 * and notice editing are enabled, and every other flag is false. No ban durations are offered. The
 * room request goes to AppApi.getCylaRaList and forwards every caller argument unchanged.
 */
package obletro.policy;

import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.http.ConfigCache;

import obletro.api.RecommendSource;

// 连麦推荐列表，取 microphone_link_recommend 配置
public class MicLinkRecommendPolicy implements RecommendSource {

    /**
     * Every flag below is a literal, so this policy's answers cannot change at runtime.
     */
    @Override
    public boolean allowSeatInvite()  { return false; }
    @Override
    public boolean allowGuestMic()    { return false; }
    @Override
    public boolean allowTextChat()    { return false; }
    @Override
    public boolean allowGiftSend()    { return false; }
    @Override
    public boolean allowRoomLock()    { return false; }
    @Override
    public boolean hasPermission()    { return true; }
    @Override
    public boolean allowBanMic()      { return false; }
    @Override
    public boolean allowShareRoom()   { return false; }
    @Override
    public boolean allowFollowHost()  { return true; }
    @Override
    public boolean allowRankShow()    { return false; }
    @Override
    public boolean allowAdminSet()    { return false; }
    @Override
    public boolean allowPatrol()      { return false; }
    /**
     * Returns an empty array rather than null, so callers can iterate without a check. In this
     * context there are no ban durations to choose from.
     */
    @Override
    public String[] getBanTimes() { return new String[0]; }

    @Override
    public void sendRecommendRequest(int recommendType, boolean newGroup, String keyword,
                                     int targetType, int targetId, ApiObserver<RoomListRespBean> callback) {
        // Unlike the other policies in this package, this call uses getCylaRaList and passes
        // targetType and targetId along. The config parameter is read from ConfigCache on every
        // request.
        AppApi.getCylaRaList(ConfigCache.getParam("microphone_link_recommend"),
                recommendType, newGroup, keyword, targetType, targetId, callback);
    }

    @Override
    public boolean allowVoiceOpen() {
        return false;
    }

    @Override
    public boolean allowVideoOpen() {
        return false;
    }

    @Override
    public boolean allowInviteLink() {
        return false;
    }

    @Override
    public boolean allowReport() {
        return false;
    }

    @Override
    public boolean allowAutoRecommend() {
        return true;
    }

    @Override
    public boolean allowHostNotify() {
        return false;
    }

    @Override
    public boolean allowPinTop() {
        return true;
    }

    @Override
    public boolean allowSeatLock() {
        return false;
    }

    @Override
    public boolean allowEmojiSend() {
        return true;
    }

    @Override
    public boolean allowGameEnter() {
        return false;
    }

    @Override
    public boolean allowRedPacket() {
        return true;
    }

    @Override
    public boolean allowMusicPlay() {
        return false;
    }

    @Override
    public boolean allowTopicSet() {
        return true;
    }

    @Override
    public boolean allowNoticeEdit() {
        return true;
    }
}
