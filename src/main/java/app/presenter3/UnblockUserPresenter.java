package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.BlockListManager;

import app.callback3.UnblockUserCallbacks;

import app.net.api.BlackSubsApiImpl;

// 黑名单移除 Presenter：移除黑名单用户，成功后同步本地 BlockListManager 并通知 View。
public class UnblockUserPresenter extends PresenterList<UnblockUserCallbacks.UnblockView> implements UnblockUserCallbacks.UnblockPresenter {
    private UnblockUserCallbacks.UnblockModel model = new BlackSubsApiImpl(); // 数据层接口

    public UnblockUserPresenter(UnblockUserCallbacks.UnblockView view) {
        super(view);
    }

    @Override
    public void unblockUsers(List<String> userIds) {
        model.removeFromBlackList(userIds, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(p -> p.onRemoveFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // Local BlockListManager state is updated only after the server accepts the save,
                // so a failed save leaves it untouched. The same id list goes to unblock and to
                // the view.
                BlockListManager.getInstance().unblock(userIds);
                dispatch(p -> p.onUsersRemoved(userIds));
            }
        });
    }
}
