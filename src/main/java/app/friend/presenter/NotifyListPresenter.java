/*
 * Loads paged notification lists through GlobalNotifyBridge and passes them to the presenter as a
 * full list, an appended page or a prepended page. pageIndex and pageCount are shared by the
 * paging and refresh calls. refreshNotify resets the index to 0, loadNotifyPage advances it by one
 * per call, and each successful page response overwrites pageCount. loadLatestNotify stands apart
 * and touches neither field.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.friend.bean.QueryResult;

import java.util.List;

import app.base.presenter.PresenterList;
import app.bridge2.GlobalNotifyBridge;
import app.callback.ApiObserver;
import app.social.contract.NotifyContract;

public class NotifyListPresenter extends PresenterList<NotifyContract.NotifyPresenter>
        implements NotifyContract.NotifyView {
    /**
     * Holds the index of the last page requested. It changes when a request is sent, not when its
     * response arrives.
     */
    public int pageIndex;
    public int pageSize;
    public int pageCount;
    public NotifyContract.NotifyLoader model;

    public NotifyListPresenter(NotifyContract.NotifyPresenter presenter) {
        super(presenter);
        pageIndex = 0;
        // Page size used by paging and refresh. loadLatestNotify passes 1 in the size position
        // instead.
        pageSize = 30;
        pageCount = 0;
        model = new GlobalNotifyBridge();
    }

    @Override
    public void loadLatestNotify() {
        // The fixed arguments sit in the type, page and size positions used by the other calls, so
        // this asks for page 0 of type 2 with size 1. The returned list is forwarded as it is.
        model.loadNotify(2, 0, 1, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                dispatchNotifyList(NotifyListPresenter.this, u -> u.showNotifyList(data.getList()));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchLatestNotifyFailed(NotifyListPresenter.this, u -> u.onLatestNotifyFailed(e.getCode()));
            }
        });
    }

    @Override
    public void loadNotifyPage(int type) {
        // The index is incremented before the request. After construction or a refresh the index
        // is 0, so the first call requests page 1 and the next call requests page 2.
        int next = pageIndex + 1;
        pageIndex = next;
        model.loadNotify(type, next, pageSize, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                pageCount = data.getPageCount();
                dispatchAppendPage(NotifyListPresenter.this, u -> {
                    // pageIndex is read from the field when the consumer runs. The flag is true
                    // once pageIndex is at least pageCount - 1. With pageCount 3, it is false at
                    // index 1 and true at index 2.
                    boolean hasMore = pageCount - 1 <= pageIndex;
                    u.appendNotifyList(data.getList(), hasMore);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchNotifyPageFailed(NotifyListPresenter.this,
                        u -> u.onNotifyPageFailed(e.getCode()));
            }
        });
    }

    @Override
    public void refreshNotify(int type) {
        // The index is reset before sending, so a later loadNotifyPage continues from page 1.
        pageIndex = 0;
        model.loadNotify(type, 0, pageSize, new ApiObserver<QueryResult<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(QueryResult<GlobalNotifyBean> data) {
                pageCount = data.getPageCount();
                List<GlobalNotifyBean> list = data.getList();
                // An empty first page is reported as onRefreshNotifyFailed(-9) and nothing is
                // prepended.
                if (list.size() > 0) {
                    dispatchPrependPage(NotifyListPresenter.this, u -> {
                        boolean hasMore = pageCount - 1 <= pageIndex;
                        u.prependNotifyList(data.getList(), hasMore);
                    });
                } else {
                    dispatchRefreshNotifyEmpty(NotifyListPresenter.this,
                            u -> u.onRefreshNotifyFailed(-9));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRefreshNotifyFailed(NotifyListPresenter.this, u -> u.onRefreshNotifyFailed(e.getCode()));
            }
        });
    }

    public static void dispatchNotifyList(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchLatestNotifyFailed(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchAppendPage(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchNotifyPageFailed(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchRefreshNotifyEmpty(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchPrependPage(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }

    public static void dispatchRefreshNotifyFailed(NotifyListPresenter th, Consumer<NotifyContract.NotifyPresenter> e) {
        th.dispatch(e);
    }
}
