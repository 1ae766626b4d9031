package app.contract2;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface IntOpContract {
    interface View2 extends PresenterView {
        void showIntResult(int page);

        void showIntError(int errorCode);
    }

    interface Listener {
        void onIntOpDone(int type, int code, int statusCode);

        void onIntOpFailed(int code, int statusCode, int errorCode);
    }

    interface Request2 {
        /**
         * Four int arguments in a row; the compiler will not catch a swapped order.
         */
        void requestIntOp(int status, int errorCode, int type, int amount, ApiObserver<Object> observer);
    }
}
