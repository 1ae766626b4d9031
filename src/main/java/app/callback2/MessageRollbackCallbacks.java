/*
 * Splits message rollback into a model that reports through an ApiObserver, a sender taking the
 * same two strings without one, and a presenter view given an error code or the rolled-back
 * message id.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface MessageRollbackCallbacks {
    public interface RollbackModel {
        void rollbackMessage(String messageId, String userId, ApiObserver callback);
    }

    public interface RollbackSender {
        void rollbackMessage(String messageId, String userId);
    }

    /**
     * The presenter-driven message rollback view.
     */
    public interface RollbackView extends PresenterView {
        void showRollbackError(int code);

        void showRolledBack(String messageId);
    }

}
