/*
 * Loads one page of notifications. The page and size become an offset and limit for
 * FriendApi.getWall, and the returned PageBean is repackaged as a QueryResult with page, size,
 * page count and list. Errors pass through to cb unchanged.
 */
package app.bridge2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.friend.bean.QueryResult;

import app.callback.ApiObserver;

import app.social.contract.NotifyContract;

import app.api.FriendApi;

/**
 * 通知 加载器：实现 {@link NotifyContract} 的加载接口。
 * loadNotify：page * pageSize 作为偏移量传给 FriendApi.getWall，结果包装为 QueryResult。
 */
public class GlobalNotifyBridge implements NotifyContract.NotifyLoader {

    @Override
    public void loadNotify(int type, int page, int pageSize, ApiObserver<QueryResult<GlobalNotifyBean>> cb) {
        // Offset is page * pageSize, so page is zero-based: page 2 with size 10 skips 20 items.
        FriendApi.getWall(type, page * pageSize, pageSize, new ApiObserver<PageBean<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(PageBean<GlobalNotifyBean> data) {
                QueryResult<GlobalNotifyBean> result = new QueryResult<>();
                result.setPage(page);
                result.setPageSize(pageSize);
                // Ceiling division: total 25 with size 10 gives 2 + 1 = 3 pages, and total 20
                // gives 2. pageSize must be nonzero.
                result.setPageCount(data.getTotal() % pageSize == 0 ? data.getTotal() / pageSize : data.getTotal() / pageSize + 1);
                result.setList(data.getList());
                cb.onSuccess(result);
            }

            @Override
            public void onApiError(ApiException e) {
                cb.onApiError(e);
            }
        });
    }
}
