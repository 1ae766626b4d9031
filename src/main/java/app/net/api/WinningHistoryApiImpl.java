/*
 * Fetches a page of winning history by forwarding id, type and page to
 * RoomApi.getWinningHistoryGroup; results arrive as a PageBean of WinningHistoryBean.
 */
package app.net.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.callback3.WinningContract;

public class WinningHistoryApiImpl implements WinningContract.Model {
    @Override
    public void loadWinning(String id, int type, int page, final ApiObserver<PageBean<WinningHistoryBean>> observer) {
        RoomApi.getWinningHistoryGroup(id, type, page, observer);
    }
}
