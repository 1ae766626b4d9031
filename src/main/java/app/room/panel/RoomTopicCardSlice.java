package app.room.panel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract2.RoomTopicContract;
import app.http.ConfigCache;
import app.manager.LantaRenManager;
import app.model3.UserRoomPair;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomTopicCardBinding;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.JsonUtils;
import io.reactivex.functions.Consumer;

/**
 * 房间话题卡片：房间开启话题且选了话题时显示话题名和选它的用户，房主可点“下一个”换到下一个已选的话题。
 * As a view of the room's topic presenter it follows each topic change that presenter makes.
 */
public class RoomTopicCardSlice extends BasePageFragment<RoomActivity, RoomTopicCardBinding>
        implements Consumer<View>, RoomTopicContract.TopicView {

    private app.lantaren.presenter.RoomTopicPresenter topicManager;

    @Override
    public RoomTopicCardBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomTopicCardBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        ClickUtils.clicks(viewHolder.llTopicNext, this);
        topicManager = ((App) getActivity().getApplication()).getComponent(app.lantaren.presenter.RoomTopicPresenter.class, this);
    }

    /**
     * The room's page hides the card once its slices are made; on each resume it shows the
     * room's topic as it stands, so a user who enters later sees it too.
     */
    @Override
    public void onAttach() {
        refreshTopic(LantaRenManager.getInstance().getRoomInfo());
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (topicManager != null) {
            topicManager.removeView(this);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == viewHolder.llTopicNext && LantaRenManager.getInstance().isRoomOwner()) {
            topicManager.confirmTopic();
        }
    }

    private void refreshTopic(RoomInfo roomInfo) {
        if (roomInfo == null || !roomInfo.isShowTalk() || TextUtils.isEmpty(roomInfo.getTalkName())) {
            hideView(false);
            return;
        }
        viewHolder.tvTitle.setText(roomInfo.getTalkName());
        // talkExtern holds the JSON of the user who picked the topic.
        CacheUserSimpleInfo user = JsonUtils.fromJson(roomInfo.getTalkExtern(), CacheUserSimpleInfo.class);
        viewHolder.tvTopic.setText(user == null ? "" : user.getNickName());
        ImageUtils.loadObjectDefault(viewHolder.ivHead, user == null ? "" : ConfigCache.resolveImageUrl(user.getHeadPic(), 200));
        viewHolder.llTopicNext.setVisibility(LantaRenManager.getInstance().isRoomOwner() ? View.VISIBLE : View.GONE);
        showView(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomPair event) {
        refreshTopic(LantaRenManager.getInstance().getRoomInfo());
    }

    /**
     * The topic presenter sends its list after each change it makes to the room's talk fields.
     */
    @Override
    public void showTopics(List<RoomSelectTopicBean> topics) {
        refreshTopic(LantaRenManager.getInstance().getRoomInfo());
    }

    @Override
    public void showRecommendedTopics(List<RoomSelectTopicBean> topics) {
    }

    @Override
    public void showSelectedIndex(int index) {
    }

    @Override
    public void showTopicCount(int count) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showTopicError() {
    }

    @Override
    public void showEmptyTopics() {
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
    }

    @Override
    public void onTopicSelected() {
    }
}
