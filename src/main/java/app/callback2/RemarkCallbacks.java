/*
 * Splits remark editing into a model that reports through an ApiObserver, a saver taking the same
 * user id and text without one, and a presenter view told of success or failure.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface RemarkCallbacks {
    public interface RemarkModel {
        void setRemark(int userId, String remark, ApiObserver apiObserver);
    }

    public interface RemarkSaver {
        void saveRemark(int userId, String remark);
    }

    /**
     * The presenter-driven remark view.
     */
    public interface RemarkView extends PresenterView {
        void showRemarkSaved();

        void showRemarkFailed();
    }

}
