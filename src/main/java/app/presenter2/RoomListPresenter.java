/*
 * Requests a page of rooms through RoomListApiImpl and gives the view either the RoomListRespBean
 * on success or the ApiException code on failure.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.api.impl.RoomListApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.RoomListContract;

/**
 * 功能：房间列表按请求结果反馈列表数据与错误码给页面。
 */
public class RoomListPresenter extends PresenterList<RoomListContract.RoomListView2>
        implements RoomListContract.RoomListPresenter {

    private RoomListContract.RoomListModel model;

    public RoomListPresenter(RoomListContract.RoomListView2 mView) {
        super(mView);
        model = new RoomListApiImpl();
    }

    @Override
    public void refreshRoomList(String type, int size, int page) {
        // type, size and page go to the model unchanged; nothing here checks their ranges, so
        // paging rules rest with the caller and the API.
        model.loadRoomList(type, size, page, new ApiObserver<RoomListRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(mView -> mView.showRoomListError(e.getCode()));
            }

            @Override
            public void onSuccess(RoomListRespBean data) {
                dispatch(mView -> mView.showRoomListData(data));
            }
        });
    }
}
