/*
 * Implements the task-reward model. Three methods forward straight to AppApi (receiveTaskGoods,
 * getTaskRewardGoods and getTaskGroupUserInfo). loadRoomList instead goes through ServiceManager's
 * current RecommendSource, so its behaviour depends on shared global state.
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.bean.TaskRewardGoodsBean;
import com.telvavan.yindui.main.bean.UserTaskInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.service.ServiceManager;

import app.contract3.TaskRewardContract;

/**
 * 任务API实现
 */
public class TaskApiImpl implements TaskRewardContract.TaskRewardModel {
    @Override
    public void loadTaskRewardGoods(String type, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        AppApi.receiveTaskGoods(type, callback);
    }

    @Override
    public void loadRoomList(int cursorType, boolean loadRank, String country, int limit, int giftID, ApiObserver<RoomListRespBean> callback) {
        // getDataService returns whichever source the last switchDataService call installed, or
        // MicLinkRecommendPolicy if none was set, so the same arguments can reach different
        // policies.
        ServiceManager.getInstance().getDataService().sendRecommendRequest(cursorType, loadRank, country, limit, giftID, callback);

    }
    @Override
    public void loadGoodsByType(String type, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        AppApi.getTaskRewardGoods(type, callback);
    }

    @Override
    public void loadUserTasks(ApiObserver<List<UserTaskInfoBean>> callback) {
        AppApi.getTaskGroupUserInfo(callback);
    }

}
