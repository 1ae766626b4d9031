/*
 * Loads friends through FriendApiImpl and gives the view a filtered list, null, or only a
 * load-finished signal. Entries whose getUser() is null are dropped before display. A null or
 * empty response becomes showFriends(null), while an error calls only onLoadFinished and passes no
 * error code.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.api.impl.FriendApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.FriendListContract;

/**
 * 功能：好友列表为空、存在、加载失败三态驱动页面反馈。
 */
public class FriendListPresenter extends PresenterList<FriendListContract.FriendListView>
        implements FriendListContract.FriendListPresenter {

    private FriendListContract.FriendListModel model;

    public FriendListPresenter(FriendListContract.FriendListView view) {
        super(view);
        model = new FriendApiImpl();
    }

    @Override
    public void refreshFriends() {
        model.loadFriends(new ApiObserver<List<FriendInfoBean>>() {
            @Override
            public void onSuccess(List<FriendInfoBean> data) {
                if (data != null && data.size() > 0) {
                    // Removal works on a copy because removing from data while the for-each walks
                    // it would throw ConcurrentModificationException; for example, three friends
                    // with one null user yield a two-item list.
                    List<FriendInfoBean> deleteList = new ArrayList<>(data);
                    for (FriendInfoBean infoBean : data) {
                        if (infoBean.getUser() == null) {
                            deleteList.remove(infoBean);
                        }
                    }
                    // If every entry had a null user, the view receives an empty list here rather
                    // than null.
                    dispatch(view -> view.showFriends(deleteList));
                } else {
                    dispatch(view -> view.showFriends(null));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onLoadFinished());
            }
        });
    }
}
