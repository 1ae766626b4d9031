package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.bridge2.ExListBridge;
import app.callback.ApiObserver;
import app.social.contract.ExContract;

/**
 * Each helper only calls dispatch. The view method that runs is fixed by the lambda passed in,
 * whatever the helper is called.
 */
public class UserRelationPresenter extends PresenterList<ExContract.ExPresenter>
        implements ExContract.ExView {
    public ExContract.ExLoader model = new ExListBridge();

    public UserRelationPresenter(ExContract.ExPresenter presenter) {
        super(presenter);
    }

    /**
     * The id comes from item.getUserInfo().getUserId(), so item and its user info must be non-null
     * before the call.
     */
    @Override
    public void showItem(final ExBean item) {
        model.removeExFriend(item.getUserInfo().getUserId(), new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // On success the same item object goes back to the view; nothing is taken from the
                // result.
                dispatchFilterChanged(UserRelationPresenter.this, p -> p.deleteItem(item));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchDeleteItem(UserRelationPresenter.this, p -> p.onFilterChanged(e.getCode()));
            }
        });
    }

    @Override
    public void showItemWithTag(final ExBean item, String type) {
        // type is sent unchanged with the user id, and no check is made on it here.
        model.sendApply(item.getUserInfo().getUserId(), type, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // The view gets the item it passed in, not a copy built from the response.
                dispatchSetMode(UserRelationPresenter.this, p -> p.updateItem(item));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchUpdateItem(UserRelationPresenter.this, p -> p.setMode(e.getCode()));
            }
        });
    }

    @Override
    public void showEmpty() {
        // No id or page is sent. On success the view is only told to refresh.
        model.clearExFriends(new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                dispatchPageChanged(UserRelationPresenter.this, p -> p.refreshList());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRefreshList(UserRelationPresenter.this, p -> p.onPageChanged(e.getCode()));
            }
        });
    }

    @Override
    public void loadBlockList() {
        model.refreshExFriends(new ApiObserver<List<ExBean>>() {
            @Override
            public void onSuccess(List<ExBean> result) {
                // The response list is handed to the view as it arrives, even when empty.
                dispatchSelectIndex(UserRelationPresenter.this, p -> p.setItems(result));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchSetItems(UserRelationPresenter.this, p -> p.selectIndex(e.getCode()));
            }
        });
    }

    public static void dispatchFilterChanged(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchDeleteItem(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchSetMode(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchUpdateItem(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchPageChanged(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchRefreshList(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchSelectIndex(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchSetItems(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }
}
