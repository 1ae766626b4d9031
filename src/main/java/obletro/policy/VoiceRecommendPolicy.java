/*
 * Answers RecommendSource with constants, and among the policies in obletro.policy it is the only
 * one whose allowReport returns true. Enabled flags are seat invite, guest mic, room lock,
 * permission, sharing, follow host, admin setting, patrol, video, invite link, report, host
 * notification, seat lock, game entry and topic setting. Every other flag is false. Its ban
 * durations and room request are the same as PatrolBanPolicy's: patrol_ban_time and
 * voice_recommend_admin.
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
public class VoiceRecommendPolicy implements RecommendSource {

    @Override
    public boolean allowSeatInvite()  { return true; }
    @Override
    public boolean allowGuestMic()    { return true; }
    @Override
    public boolean allowTextChat()    { return false; }
    @Override
    public boolean allowGiftSend()    { return false; }
    @Override
    public boolean allowRoomLock()    { return true; }
    @Override
    public boolean hasPermission()    { return true; }
    @Override
    public boolean allowBanMic()      { return false; }
    @Override
    public boolean allowShareRoom()   { return true; }
    @Override
    public boolean allowFollowHost()  { return true; }
    @Override
    public boolean allowRankShow()    { return false; }
    @Override
    public boolean allowAdminSet()    { return true; }
    @Override
    public boolean allowPatrol()      { return true; }

    @Override
    public String[] getBanTimes() {
        // Same lookup as PatrolBanPolicy: the patrol_ban_time durations, or an empty array when no
        // global bean exists. The two classes hold separate copies of this code, so editing one
        // does not change the other.
        GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
        if (global == null) return new String[0];
        return global.getBanTime(global.patrol_ban_time);
    }

    @Override
    public void sendRecommendRequest(int recommendType, boolean newGroup, String keyword,
                                     int targetType, int targetId, ApiObserver<RoomListRespBean> callback) {
        // Same request as the two ban policies, and targetType and targetId are likewise ignored.
        AppApi.getRoomList(ConfigCache.getParam("voice_recommend_admin"), recommendType, 30, newGroup, keyword, callback);
    }

    @Override
    public boolean allowVoiceOpen() {
        // Voice is off while video is on. Every other policy in this package sets the two flags to
        // the same value.
        return false;
    }

    @Override
    public boolean allowVideoOpen() {
        return true;
    }

    @Override
    public boolean allowInviteLink() {
        return true;
    }

    @Override
    public boolean allowReport() {
        return true;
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
        return true;
    }

    @Override
    public boolean allowEmojiSend() {
        return false;
    }

    @Override
    public boolean allowGameEnter() {
        return true;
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
        return true;
    }

    @Override
    public boolean allowNoticeEdit() {
        return false;
    }
}
