package app.callback3;

import java.io.File;

import app.base.presenter.PresenterView;
import app.callback.ProgressObserver;

/**
 * 文件传输契约接口
 * 定义了文件传输相关的MVP接口规范
 */
public interface FileTransferContract {
    /**
     * 视图接口
     * 定义视图需要实现的方法
     */
    interface View2 extends PresenterView {
        /**
         * 显示传输文件的名称
         * @param position 传输任务的位置索引
         * @param name 文件名称
         */
        void showTransferName(int position, String name);

        /**
         * 显示传输文件的大小
         * @param position 传输任务的位置索引
         * @param progress 传输进度或文件大小
         */
        void showTransferSize(int position, int progress);

        /**
         * 显示传输状态
         * @param type 传输任务的状态类型
         * @param status 传输状态
         */
        void showTransferState(int type, int status);

    }

    /**
     * 模型接口
     * 定义模型需要实现的方法
     */
    interface Model {
        /**
         * 执行文件传输操作
         * @param type 传输任务类型标识
         * @param file 要传输的文件对象
         * @param observer 带进度的回调观察者
         */
        void transferFile(int type, File file, ProgressObserver<String> observer);
    }

    /**
     * Presenter接口
     * 定义Presenter需要实现的方法
     */
    interface Presenter {
        /**
         * 应用文件传输操作
         * @param type 传输任务类型标识
         * @param position 传输任务的位置索引
         * @param file 要传输的文件对象
         */
        void applyTransfer(int type, int position, File file);

    }
}
