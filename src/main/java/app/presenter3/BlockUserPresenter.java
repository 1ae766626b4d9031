/*
 * Adds one user to the block list through BlackAddApiImpl, then copies the change into the shared
 * BlockListManager and tells the view. An error reaches the view with its API code and leaves
 * BlockListManager unchanged.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.BlockUserCallbacks;

import app.manager.BlockListManager;

import app.net.api.BlackAddApiImpl;

public class BlockUserPresenter extends PresenterList<BlockUserCallbacks.BlockView> implements BlockUserCallbacks.BlockPresenter {

    /**
     * Set in the constructor, so each presenter has its own BlackAddApiImpl.
     */
    private BlockUserCallbacks.BlockModel model;

    public BlockUserPresenter(BlockUserCallbacks.BlockView theView) {
        super(theView);
        this.model = new BlackAddApiImpl();
    }

    /**
     * The anonymous observer reaches dispatch through these static helpers. postError and
     * postSuccess behave the same and differ only in name.
     */
    public static void postError(BlockUserPresenter presenter, Consumer<BlockUserCallbacks.BlockView> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSuccess(BlockUserPresenter presenter, Consumer<BlockUserCallbacks.BlockView> consumer) {
        presenter.dispatch(consumer);
    }

    @Override
    public void blockUser(final String userId) {
        // userId goes to the model as a String. It is parsed to an int only after the server
        // reports success.
        model.addToBlackList(userId, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                BlockUserPresenter.postError(BlockUserPresenter.this, view -> view.showBlockError(exception.getCode()));
            }
    
            @Override
            public void onSuccess(Object retValue) {
                // userId must parse as a decimal int ("123" gives 123). Otherwise Integer.valueOf
                // throws and showUserBlocked is never posted. The local block list is updated
                // before the view hears of success.
                BlockListManager.getInstance().block(Integer.valueOf(userId));
                BlockUserPresenter.postSuccess(BlockUserPresenter.this, view -> view.showUserBlocked(userId));
            }
        });
    }
}
