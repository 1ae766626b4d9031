package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;
import com.telvavan.yindui.lantaren.view.TopicPanelView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.SliceRoomTopicPanelBinding;

import app.contract2.RoomTopicContract;

import app.model3.RoomPanelClosedEvent;
import app.model3.ShowTopicPanelEvent;

import io.reactivex.functions.Consumer;

import app.lantaren.presenter.RoomTopicPresenter;

import app.util3.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间话题面板
 */

public class TopicPanelSlice extends BasePageFragment<RoomActivity, SliceRoomTopicPanelBinding>
        implements RoomTopicContract.TopicView, Consumer<View> {
    /**
     * Assigned only in onBackClicked; unregisterEventBus and every callback dereference it, so they
     * must run after that.
     */
    private RoomTopicPresenter topicManager;
    /**
     * True from the first tracked refresh until releaseListeners; while true, later refresh
     * handles join the pending request without sending another.
     */
    private boolean          registered;
    private List<RefreshLayout> listeners = new ArrayList<>();

    /**
     * Finishes every tracked handle and clears the flag so the next pull sends a new request.
     * Handles stay in the list until onRefreshDetached removes them.
     */
    private void releaseListeners() {
        for (RefreshLayout listener : listeners) {
            listener.finishRefresh();
        }
        registered = false;
    }

    private void removeListener(RefreshLayout footer) {
        listeners.remove(footer);
    }

    /**
     * A null handle still triggers the first request but is never tracked or finished.
     */
    private void addListener(RefreshLayout footer) {
        // 首次加入时请求一次话题列表
        if (!registered) {
            topicManager.refreshTopics();
            registered = true;
        }
        if (footer != null) {
            listeners.add(footer);
        }
    }

    @Override
    public SliceRoomTopicPanelBinding createViewHolder(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup container) {
        return SliceRoomTopicPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBackClicked() {
        // unregisterEventBus detaches this view from topicManager, which is only assigned below.
        registerEventBus();
        topicManager = (RoomTopicPresenter) ((App) getActivity().getApplication()).getComponent(RoomTopicPresenter.class,
                this);
        viewHolder.topicPanel.setViewTypeRoom(101);
        viewHolder.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {


            @Override
            public void onConfirmClicked() {
                onDismiss();
            }

            @Override
            public void onCloseClicked() {
                // Clearing happens only when the dialog is confirmed; the panel closes right away
                // either way, posting RoomPanelClosedEvent before dismissing.
                new ConfirmDialog2(getActivity())
                        .setHintRes(R.string.text_topic_close)
                        .setConfirmCallback(confirmDialog -> onClearConfirmed(confirmDialog))
                        .show();
                EventBus.getDefault().post(new RoomPanelClosedEvent());
                onDismiss();
            }

            @Override
            public void onRefreshLoad(RefreshLayout refreshLayout) {
                addListener(refreshLayout);
            }

            @Override
            public void onRefreshDetached(RefreshLayout refreshLayout) {
                removeListener(refreshLayout);
            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topic, boolean isSelected) {
                // Tapping an already selected topic only shows a toast.
                if (isSelected) {
                    ToastUtils.show(R.string.text_topic_be_selected);
                    return;
                }
                // With no room info the tap is ignored without feedback.
                if (LantaRenManager.getInstance().getRoomInfo() == null) {
                    return;
                }
                // The owner may pick a topic even when isShowTalk is false; everyone else is
                // blocked.
                if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk() && !LantaRenManager.getInstance().isRoomOwner()) {
                    ToastUtils.show(R.string.text_topic_be_closed);
                    return;
                }
                // The panel marks the topic locally before the presenter call is made.
                viewHolder.topicPanel.selectTalk(topic.talkId);
                topicManager.selectTopic(topic.talkId);


            }
        });
        ClickUtils.clicks(viewHolder.frameLayout, this);
    }

    /**
     * 确认关闭话题后的处理
     */
    private void onClearConfirmed(ConfirmDialog2 confirmDialog) {
        topicManager.loadTopics();
        viewHolder.topicPanel.hideContent();
    }

    @Override
    public void showTopicCount(int count) {
        viewHolder.topicPanel.setViewTypeRoom(count);
    }

    @Override
    public void showTopics(List<RoomSelectTopicBean> list) {
        viewHolder.topicPanel.setSelectedTalks(list);
        // Only the owner gets the content expanded automatically, and only for a non-empty list
        // that is not already shown; showEmptyTopics expands it for every user.
        if (LantaRenManager.getInstance().isRoomOwner() && !viewHolder.topicPanel.isContentShowing() && list.size() > 0) {
            viewHolder.topicPanel.showContent();
        }
    }

    @Override
    public void showRecommendedTopics(List<RoomSelectTopicBean> topics) {
        // This result finishes every pending refresh handle and re-arms the next request.
        releaseListeners();
    }

    @Override
    public void showSelectedIndex(int index) {
        ToastUtils.show(R.string.text_topic_select);
    }

    @Override
    public void showTopicError() {
    }

    @Override
    public void showEmptyTopics() {
        viewHolder.topicPanel.showContent();
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        topicManager.removeView(this);
    }

    @Override
    public void showLoading() {
        viewHolder.topicPanel.showPanel();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showUserInfo(UserInfo info) {
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * A successful selection also ends any pending refresh.
     */
    @Override
    public void onTopicSelected() {
        releaseListeners();
    }

    @Override
    public void accept(View view) throws Exception {
        view.getId();
    }

    /**
     * Delivered on the main thread because showPanel touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTopicPanelEvent reqShowTopicPanel) {
        showPanel();
    }


}
