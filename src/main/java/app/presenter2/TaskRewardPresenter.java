/*
 * Presenter that fetches the user's tasks when it is built, keeps one pending reward, and hands it
 * out when the room list reloads. If the first task's state is not 3, claimTaskReward loads its
 * goods and stores them, with the task, in rewardGoods and userTask. Each successful room-list
 * load then calls syncRoomState, which may show those goods in TaskRewardDialog and call
 * requestGoods with the task id. When requestGoods succeeds it updates backpack counts, posts a
 * system tip and clears both cached fields, so later room loads find nothing pending.
 */
package app.presenter2;

import app.api.impl.TaskApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.chat.rongyun.RongCloudManager;
import app.contract3.TaskRewardContract;
import app.dialog2.TaskRewardDialog;
import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.stats.report.Room;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.bean.TaskRewardGoodsBean;
import com.telvavan.yindui.main.bean.UserTaskInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardPresenter extends PresenterList<TaskRewardContract.TaskRewardView> implements TaskRewardContract.TaskRewardPresenter {
    private TaskRewardContract.TaskRewardModel taskModel;
    /**
     * Set together with userTask only when claimTaskReward gets a non-empty list, and cleared
     * together after requestGoods succeeds; null means no reward is pending.
     */
    private List<TaskRewardGoodsBean> rewardGoods;
    private UserTaskInfoBean userTask;
    /**
     * Start time of the latest room-list request; an overlapping request overwrites it, so the
     * elapsed time reported is measured from the most recent call.
     */
    private long requestTime;

    public TaskRewardPresenter(TaskRewardContract.TaskRewardView view) {
        super(view);
        taskModel = new TaskApiImpl();
        // The task list is requested during construction, so a reward can already be cached before
        // the first room-list load completes.
        requestTaskList();
    }

    @Override
    public void requestRoomList(int sex, boolean shouldErrorTip, String sortTag, int index, int lastRoomId) {
        requestTime = System.currentTimeMillis();
        taskModel.loadRoomList(sex, shouldErrorTip, sortTag, index, lastRoomId, new ApiObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean data) {
                // Reports code "0" with the elapsed milliseconds; for example a start at 1000 and
                // a finish at 1250 report 250.
                Room.INSTANCE.hotRoom("0", System.currentTimeMillis() - requestTime);
                dispatch(view -> {
                    view.showRoomList(data);
                    // Reward handling happens only after a successful room load; the error branch
                    // never calls syncRoomState.
                    syncRoomState(shouldErrorTip);
                });
            }

            @Override
            public void onApiError(ApiException exception) {
                Room.INSTANCE.hotRoom(String.valueOf(exception.getCode()), System.currentTimeMillis() - requestTime);
                // On error the server code goes both to the stats call and to showTaskProgress.
                dispatch(view -> view.showTaskProgress(exception.getCode()));
            }
        });
    }

    /**
     * A request with shouldErrorTip resets the dialog counter, and any other request ticks it.
     * Only when checkShowCount returns true is the pending reward shown and claimed.
     */
    private void syncRoomState(boolean shouldErrorTip) {
        if (shouldErrorTip) {
            TaskRewardDialog.resetShowCount();
        } else {
            if (TaskRewardDialog.checkShowCount()) {
                // The dialog is skipped for a null or empty list, but the claim below still runs
                // whenever a task is cached.
                if (rewardGoods != null && rewardGoods.size() > 0)
                    TaskRewardDialog.showRewards(rewardGoods);
                if (null != userTask) requestGoods(userTask.id);
            }
        }
    }

    @Override
    public void requestTaskList() {
        taskModel.loadUserTasks(new ApiObserver<List<UserTaskInfoBean>>() {
            @Override
            public void onSuccess(List<UserTaskInfoBean> data) {
                dispatch(view -> {
                    // Only the first task is considered; state 3 skips the claim, and a null or
                    // empty list does nothing.
                    if (data != null && data.size() > 0) {
                        UserTaskInfoBean info = data.get(0);
                        if (info.state != 3)
                            claimTaskReward(info);
                    }
                });
            }

            // Errors are ignored, so no reward becomes pending.
            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

    @Override
    public void claimTaskReward(UserTaskInfoBean task) {
        // task.groupId selects the reward goods; the task is cached only if goods come back.
        taskModel.loadGoodsByType(task.groupId, new ApiObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> data) {
                dispatch(view -> {
                    // A null or empty result leaves any earlier cached reward unchanged.
                    if (data != null && data.size() > 0) {
                        rewardGoods = data;
                        userTask = task;
                    }
                });
            }

            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

    @Override
    public void requestGoods(String tag) {
        taskModel.loadTaskRewardGoods(tag, new ApiObserver<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> data) {
                dispatch(view -> {
                    notifyRewardReceived(data);
                    // Cleared even when data is empty, so a success with no goods still ends the
                    // pending claim.
                    rewardGoods = null;
                    userTask = null;
                });
            }

            @Override
            public void onApiError(ApiException exception) {
                // On failure the cache is kept and the dialog counter is reset, so a later room
                // load can reach the claim again once checkShowCount allows it.
                dispatch(view -> TaskRewardDialog.resetShowCount());
            }
        });
    }

    private void notifyRewardReceived(List<TaskRewardGoodsBean> data) {
        if (null == data || data.size() == 0)
            return;

        // 更新包裹背包数量
        List<GoodsNumInfoBean> numInfoList = new ArrayList<>();
        // Builds one count entry per reward item, copying its id, count and type.
        for (TaskRewardGoodsBean bean : data) {
            GoodsNumInfoBean goodsNumInfo = new GoodsNumInfoBean();
            goodsNumInfo.setGoodsId(bean.goodsId);
            goodsNumInfo.setGoodsNum(bean.goodsNum);
            goodsNumInfo.setGoodsType(bean.goodsType);
            numInfoList.add(goodsNumInfo);
        }
        BackpackManager.getInstance().syncGoodsNums(numInfoList);

        StringBuffer sb = new StringBuffer("恭喜您领奖成功，您获得了: ");
        // Items whose goodsId GoodsManager cannot find are left out of the text.
        for (TaskRewardGoodsBean bean : data) {
            GoodsItemBean goods = GoodsManager.getInstance().findGoodsById(bean.goodsId);
            if (goods != null) {
                sb.append(goods.goodsName + "x" + bean.goodsNum);
                sb.append("，");
            }
        }
        // Drops the last character, the trailing separator: goods "Rose" with count 2 gives
        // "Rosex2，", cut to "Rosex2"; if no item matched, the final space of the prefix is cut
        // instead.
        RongCloudManager.getInstance().insertSystemTip(sb.toString().subSequence(0, sb.length() - 1).toString());
    }
}
