/*
 * Holds two process-wide, swappable strategies behind an eagerly created singleton: a
 * ChannelPolicy and a RecommendSource. Each getter creates a default when its field is null.
 * switchNetService chooses the channel policy from the user's room role, and switchDataService
 * chooses the source from a numeric link state. resetNetService clears the channel policy, so the
 * next getNetService call rebuilds DefaultChannelPolicy.
 */
package app.service;

import app.manager.LantaRenManager;
import app.manager.RoomAdminManager;

import obletro.api.RecommendSource;
import obletro.api.ChannelPolicy;

import obletro.policy.MicLinkRecommendPolicy;
import obletro.policy.PatrolBanPolicy;
import obletro.policy.VoiceRecommendPolicy;
import obletro.policy.UserBanPolicy;

import obletro.channel.RoomOwnerChannelPolicy;
import obletro.channel.RoomAdminChannelPolicy;
import obletro.channel.DefaultChannelPolicy;

/**
 * 服务管理类，统一管理各种服务
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();
    private RecommendSource dataService;
    private ChannelPolicy netService;
    private ServiceManager() {}

    public static ServiceManager getInstance() {
        return instance;
    }

    /**
     * 获取网络服务
     */
    public ChannelPolicy getNetService() {
        if (netService == null) {
            netService = new DefaultChannelPolicy();
        }
        return netService;
    }

    /**
     * 获取数据服务
     */
    public RecommendSource getDataService(){
        if (dataService==null){
            //默认情况为连麦推荐数据
             dataService=new MicLinkRecommendPolicy();
        }
        return dataService;
    }
    /**
     * 根据房主、管理员或普通用户身份切换网络服务
     */
    public void switchNetService() {
        // The owner check runs first, so a user who is both owner and admin gets
        // RoomOwnerChannelPolicy; anyone else falls back to DefaultChannelPolicy.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            netService = new RoomOwnerChannelPolicy();
        } else if (RoomAdminManager.getInstance().isSelfManager()) {
            netService = new RoomAdminChannelPolicy();
        }else {
            netService = new DefaultChannelPolicy();
        }
    }
    /**
     *根据特定条件切换数据相关服务
     */
    public void switchDataService(int linkState){

        // Only 1, 97 and 110 select special sources. Any other value, such as 0, installs a fresh
        // MicLinkRecommendPolicy, the same default that getDataService creates.
        switch (linkState){
            case 1:
                dataService=new VoiceRecommendPolicy();
                break;
            case 97:
                dataService=new UserBanPolicy();
                break;
            case 110:
                dataService=new PatrolBanPolicy();
                break;
            default:
                dataService=new MicLinkRecommendPolicy();
                break;
        }
    }
    /**
     * 重置网络服务
     */
    public void resetNetService() {
        netService = null;
    }
}
