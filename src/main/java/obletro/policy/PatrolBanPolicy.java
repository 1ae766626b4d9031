/*
 * Answers RecommendSource with constants for the patrol-ban context. Seat invites, rank display,
 * admin setting, patrol, invite links and host notification are enabled, and everything else is
 * disabled. Among the policies in obletro.policy, this is the only one whose hasPermission returns
 * false. Ban durations come from the global bean's patrol_ban_time field, and room lists are
 * requested with the voice_recommend_admin config parameter.
 */
package obletro.policy;

import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.download2.StaticResourceManager;

import obletro.api.RecommendSource;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.http.ConfigCache;

// 巡管封禁时长，推荐列表取 voice_recommend_admin 配置
public class PatrolBanPolicy implements RecommendSource {

    @Override
    public boolean allowSeatInvite()  { return true; }
    @Override
    public boolean allowGuestMic()    { return false; }
    @Override
    public boolean allowTextChat()    { return false; }
    @Override
    public boolean allowGiftSend()    { return false; }
    @Override
    public boolean allowRoomLock()    { return false; }
    /**
     * The other three policies in this package return true here.
     */
    @Override
    public boolean hasPermission()    { return false; }
    @Override
    public boolean allowBanMic()      { return false; }
    @Override
    public boolean allowShareRoom()   { return false; }
    @Override
    public boolean allowFollowHost()  { return false; }
    @Override
    public boolean allowRankShow()    { return true; }
    @Override
    public boolean allowAdminSet()    { return true; }
    @Override
    public boolean allowPatrol()      { return true; }

    @Override
    public String[] getBanTimes() {
        // When getGlobal returns null, the method yields an empty array instead of dereferencing
        // null.
        GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
        if (global == null) return new String[0];
        // The patrol_ban_time field selects which durations are returned. UserBanPolicy passes
        // user_ban_time instead, while VoiceRecommendPolicy uses this same field.
        return global.getBanTime(global.patrol_ban_time);
    }

    @Override
    public void sendRecommendRequest(int recommendType, boolean newGroup, String keyword,
                                     int targetType, int targetId, ApiObserver<RoomListRespBean> callback) {
        // Passes a fixed 30 and drops targetType and targetId, so the room list does not depend on
        // those two arguments here. UserBanPolicy and VoiceRecommendPolicy make exactly the same
        // call.
        AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"), recommendType, 30, newGroup, keyword, callback);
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
        return true;
    }

    @Override
    public boolean allowReport() {
        return false;
    }

    @Override
    public boolean allowAutoRecommend() {
        return false;
    }

    @Override
    public boolean allowHostNotify() {
        return true;
    }

    @Override
    public boolean allowPinTop() {
        return false;
    }

    @Override
    public boolean allowSeatLock() {
        return false;
    }

    @Override
    public boolean allowEmojiSend() {
        return false;
    }

    @Override
    public boolean allowGameEnter() {
        return false;
    }

    @Override
    public boolean allowRedPacket() {
        return false;
    }

    @Override
    public boolean allowMusicPlay() {
        return false;
    }

    @Override
    public boolean allowTopicSet() {
        return false;
    }

    @Override
    public boolean allowNoticeEdit() {
        return false;
    }
}
