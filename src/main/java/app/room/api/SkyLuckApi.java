/*
 * Fetches a list of RoomSkyLuckBean by passing key unchanged to RoomApi.getRedUserList, which
 * reports to obs.
 */
package app.room.api;

import com.telvavan.yindui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.SkyLuckContract;

public class SkyLuckApi implements SkyLuckContract.SkyLuckModel {
    @Override
    public void requestSkyLuck(String key, ApiObserver<List<RoomSkyLuckBean>> obs) {
        RoomApi.getRedUserList(key, obs);
    }
}
