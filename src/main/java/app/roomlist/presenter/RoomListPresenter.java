/*
 * Bridges the room list data source to the room list view. Each request method hands the data
 * source an ApiObserver. On success or failure, that observer builds a lambda which calls the
 * matching view method and passes it to a static helper. Every helper forwards the lambda to the
 * inherited dispatch of the presenter it receives. A failed tag load reports through
 * onRoomListError, the same view callback used for a failed room list load, and no path here calls
 * onRoomCountError.
 */
package app.roomlist.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.room.RoomListDataSource;
import app.roomlist.contract.RoomListContract;

public class RoomListPresenter extends PresenterList<RoomListContract.View2> implements RoomListContract.Presenter {


    /**
     * Created once in the constructor and used by all three requests.
     */
    private RoomListDataSource model;

    public RoomListPresenter(RoomListContract.View2 mView) {
        super(mView);
        model = new RoomListDataSource();
    }



    @Override
    public void requestRoomTags() {
        model.loadRoomTags(new ApiObserver<List<String>>() {
            @Override
            public void onApiError(ApiException ex) {
                // The error code is read here and captured in the lambda, which runs against the
                // view only when dispatched.
                dispatchRoomTagsError(RoomListPresenter.this, view -> view.onRoomListError(ex.getCode()));
            }

            @Override
            public void onSuccess(List<String> tags) {
                // The tags list is captured as received and passed unchanged to onTagsLoaded.
                dispatchRoomTagsSuccess(RoomListPresenter.this, view -> view.onTagsLoaded(tags));
            }
        });

    }

    @Override
    public void requestAudioRooms() {
        model.loadAudioRooms(new ApiObserver<List<RoomListRespBean.CylaRaInfo>>() {
            @Override
            public void onApiError(ApiException ex) {
                dispatchAudioRoomsError(RoomListPresenter.this, view -> view.onAudioRoomsError(ex.getCode()));
            }

            @Override
            public void onSuccess(List<RoomListRespBean.CylaRaInfo> rooms) {
                dispatchAudioRoomsSuccess(RoomListPresenter.this, view -> view.onAudioRoomsLoaded(rooms));
            }
        });
    }

    @Override
    public void requestRoomList(String tags, int pageIndex, int uiType) {
        // Tags, page index and ui type go to the data source exactly as given.
        model.loadRoomList(tags,pageIndex,uiType,new ApiObserver<RoomListRespBean>() {
            @Override
            public void onApiError(ApiException ex) {
                dispatchRoomListError(RoomListPresenter.this, view -> view.onRoomListError(ex.getCode()));
            }

            @Override
            public void onSuccess(RoomListRespBean rooms) {
                // The whole response bean reaches the view; paging and filtering are left to the
                // view.
                dispatchRoomListSuccess(RoomListPresenter.this, view -> view.onRoomListLoaded(rooms));
            }
        });
    }





        /**
         * All six helpers have the same body and differ only in name. Because they are static,
         * they take the presenter explicitly as self rather than using this.
         */
        public static void dispatchRoomTagsError(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
            self.dispatch(consumer);
        }

    public static void dispatchRoomTagsSuccess(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
        self.dispatch(consumer);
    }
    public static void dispatchRoomListSuccess(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
        self.dispatch(consumer);
    }
    public static void dispatchRoomListError(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
        self.dispatch(consumer);
    }

    public static void dispatchAudioRoomsSuccess(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
        self.dispatch(consumer);
    }
    public static void dispatchAudioRoomsError(RoomListPresenter self, Consumer<RoomListContract.View2> consumer){
        self.dispatch(consumer);
    }
}
