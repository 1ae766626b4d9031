package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ChatCallbacks {
    /**
     * The callback is handed on to the implementation. The int id differs from the string ids used
     * elsewhere.
     */
    public interface ChatMessageCallback {
        void setRemark(int userId, String remark, ApiObserver apiObserver);
    }

    public interface ChatReadCallback {
        void saveRemark(int userId, String remark);
    }

    /**
     * The presenter-driven remark view.
     */
    public interface ChatActions extends PresenterView {
        void showRemarkSaved();

        void showRemarkFailed();
    }

}
