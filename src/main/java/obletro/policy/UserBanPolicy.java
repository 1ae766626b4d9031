/*
 * Gives the most permissive answers of the policies in obletro.policy: every flag returns true
 * except allowReport. Ban durations are read from the global bean's user_ban_time field, with an
 * empty array when no global bean is available. The room-list request matches PatrolBanPolicy's:
 * the voice_recommend_admin parameter, a fixed 30 and no target arguments.
 */
package obletro.policy;

import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.download2.StaticResourceManager;

import obletro.api.RecommendSource;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.http.ConfigCache;

// 用户封禁时长，推荐列表取 voice_recommend_admin 配置
public class UserBanPolicy implements RecommendSource {

    /**
     * All of these flags are constants, and changing one affects only callers holding this policy.
     */
    @Override
    public boolean allowSeatInvite()  { return true; }
    @Override
    public boolean allowGuestMic()    { return true; }
    @Override
    public boolean allowTextChat()    { return true; }
    @Override
    public boolean allowGiftSend()    { return true; }
    @Override
    public boolean allowRoomLock()    { return true; }
    @Override
    public boolean hasPermission()    { return true; }
    @Override
    public boolean allowBanMic()      { return true; }
    @Override
    public boolean allowShareRoom()   { return true; }
    @Override
    public boolean allowFollowHost()  { return true; }
    @Override
    public boolean allowRankShow()    { return true; }
    @Override
    public boolean allowAdminSet()    { return true; }
    @Override
    public boolean allowPatrol()      { return true; }

    @Override
    public String[] getBanTimes() {
        GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
        // Without a global bean, callers receive an empty array rather than null.
        if (global == null) return new String[0];
        // Using user_ban_time instead of patrol_ban_time is what separates these durations from
        // those of PatrolBanPolicy and VoiceRecommendPolicy.
        return global.getBanTime(global.user_ban_time);
    }

    @Override
    public void sendRecommendRequest(int recommendType, boolean newGroup, String keyword,
                                     int targetType, int targetId, ApiObserver<RoomListRespBean> callback) {
        // targetType and targetId are accepted to satisfy the interface but are not sent. The
        // result reaches the caller only through callback.
        AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"), recommendType, 30, newGroup, keyword, callback);
    }

    @Override
    public boolean allowVoiceOpen() {
        return true;
    }

    @Override
    public boolean allowVideoOpen() {
        return true;
    }

    @Override
    public boolean allowInviteLink() {
        return true;
    }

    /**
     * This is the only flag this policy disables.
     */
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
        return true;
    }

    @Override
    public boolean allowPinTop() {
        return true;
    }

    @Override
    public boolean allowSeatLock() {
        return true;
    }

    @Override
    public boolean allowEmojiSend() {
        return true;
    }

    @Override
    public boolean allowGameEnter() {
        return true;
    }

    @Override
    public boolean allowRedPacket() {
        return true;
    }

    @Override
    public boolean allowMusicPlay() {
        return true;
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
