package app.callback3;

import app.base.presenter.PresenterView;

/**
 * 设置项开关Contract接口
 * 定义了设置项开关功能的MVP接口规范
 */
public interface SwitchContract {
    /**
     * View层接口
     * 定义设置项开关相关的UI展示和交互方法
     */
    interface View2 extends PresenterView {
        /**
         * 显示设置项开关状态
         * @param title 设置项标题
         * @param isVisible 开关状态
         */
        void showSwitch(String title, boolean isVisible);
        /**
         * Adds an int to showSwitch's title and flag; the parameter named enabled is an int, not a
         * boolean.
         */
        void showSwitchLevel(String title, boolean isVisible, int enabled);
    }

    /**
     * Model层接口
     * 定义设置项开关数据的存取操作
     */
    interface Model {
        /**
         * 保存设置项开关状态
         * @param title 设置项标题
         * @param isVisible 开关状态
         */
        void saveSwitch(String title, boolean isVisible);
    }
}
