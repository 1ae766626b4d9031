package app.callback3;

import java.io.File;

import app.base.presenter.PresenterView;
import app.callback.ProgressObserver;

/**
 * 文件上传功能的MVP契约接口
 * 规定了View层、Model层和Presenter层之间的交互规范
 */
public interface FileUploadContract {
    /**
     * View层接口
     * 定义文件上传相关的UI展示方法
     */
    interface View2 extends PresenterView {

        /**
         * 显示文件名称
         * @param fileName 文件名称
         */
        void showUploadName(String fileName);

        /**
         * 显示上传进度
         * @param progress 上传进度百分比
         */
        void showUploadIndex(int progress);
    }

    /**
     * Model层接口
     * 定义文件上传的数据处理行为
     */
    interface Model {

        /**
         * 上传文件
         * @param file 要上传的文件
         * @param observer 上传进度监听器
         */
        void uploadFile(File file, ProgressObserver observer);

    }

    /**
     * Presenter层接口
     * 定义文件上传的业务逻辑处理方法
     */
    interface Presenter {

        /**
         * 应用文件上传操作
         * @param file 要处理的文件
         */
        void applyFile(File file);

    }
}
