/*
 * Declares a view that can hide its loading indicator and show a message by numeric id, plus a
 * model with a single no-argument load.
 */
package app.contract;

import app.base.presenter.PresenterView;

public interface ActionContract {
    interface View2 extends PresenterView {

        /**
         * 隐藏加载进度
         */
        void hideLoading();

        /**
         * 显示提示消息
         *
         * @param id 消息ID
         */
        void showMessage(int id);
    }

    interface Model {

        /**
         * 请求数据
         */
        void loadData();
    }
}
