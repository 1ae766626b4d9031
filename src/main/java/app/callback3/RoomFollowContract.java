package app.callback3;

import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 房间关注功能的MVP接口定义
 * 包含View、Presenter和Model三层的接口规范
 */
public interface RoomFollowContract {

    /**
     * View层接口
     * 定义房间关注相关的UI显示方法
     */
    interface View2 extends PresenterView {
        /**
         * 显示关注的房间列表
         * @param rooms 关注的房间列表数据
         */
        void showFollowedRooms(List<MyFollowRespBean.RoomShowInfoBean> rooms);
        
        /**
         * 显示无关注房间的空状态
         */
        void showFollowEmpty();
    }

    /**
     * Presenter层接口
     * 定义房间关注相关的业务逻辑处理方法
     */
    interface Presenter {
        /**
         * 刷新关注的房间列表数据
         */
        void refreshFollowedRooms();
    }

    /**
     * Model层接口
     * 定义房间关注相关的数据处理方法
     */
    interface Model {
        /**
         * 加载关注的房间列表数据
         * @param observer 数据加载完成的回调观察者
         */
        void loadFollowedRooms(ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer);
    }
}
