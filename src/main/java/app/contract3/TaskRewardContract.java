package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.bean.TaskRewardGoodsBean;
import com.telvavan.yindui.main.bean.UserTaskInfoBean;

import java.util.List;

/**
 * Declares roles for task rewards. The model loads reward goods by type or by task id, a paged
 * room list (page, refresh flag, source, rows, ratio) and the user's task list, each through an
 * ApiObserver. The view shows rooms and an int progress, and the presenter can claim the reward
 * for one UserTaskInfoBean.
 */
public interface TaskRewardContract {
    interface TaskRewardView extends PresenterView {
        void showRoomList(RoomListRespBean entities);
        void showTaskProgress(int progress);
    }

    interface TaskRewardModel {
        void loadGoodsByType(String type, ApiObserver<List<TaskRewardGoodsBean>> apiObserver);
        void loadRoomList(int page, boolean isRefresh, String source, int rows, int ratio, ApiObserver<RoomListRespBean> apiObserver);
        void loadTaskRewardGoods(String taskId, ApiObserver<List<TaskRewardGoodsBean>> apiObserver);
        void loadUserTasks(ApiObserver<List<UserTaskInfoBean>> apiObserver);
    }

    interface TaskRewardPresenter {
        void claimTaskReward(UserTaskInfoBean taskInfoBean);
        void requestGoods(String type);
        void requestRoomList(int page, boolean isRefresh, String source, int rows, int ratio);
        void requestTaskList();
    }
}
