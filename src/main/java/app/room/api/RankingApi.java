/*
 * Implements RankingListContract.Request2 by requesting consume ranking data from RoomApi on
 * behalf of the current user.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.RankingListContract;

/**
 * API implementation for managing room ranking lists and leaderboards.
 * 聊天室排行榜和排行列表管理的API实现
 */
public class RankingApi implements RankingListContract.Request2 {

    @Override
    public void requestRanking(int roomId, String roomType, int rankType, ApiObserver<List<RankingListRespBean>> callback) {
        // A self user is built on each call, and rankType chooses the ranking that getConsumeRank
        // returns.
        RoomApi.getConsumeRank(roomId, roomType, rankType, UserInfo.buildSelf(), callback);
    }
}
