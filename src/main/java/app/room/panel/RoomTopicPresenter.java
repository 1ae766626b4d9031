package app.room.panel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.http.ConfigCache;
import app.manager.LantaRenManager;
import app.model3.ShowTopicPanelEvent;
import app.model3.UserRoomPair;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomTopicCardBinding;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import io.reactivex.functions.Consumer;

/**
 * 房间话题卡片：房间开启话题且选了话题时显示话题名和内容，房主可点“下一个”打开话题面板。
 */
public class RoomTopicPresenter extends BasePageFragment<RoomActivity, RoomTopicCardBinding> implements Consumer<View> {

    @Override
    public RoomTopicCardBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomTopicCardBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        unregisterEventBus();
        ClickUtils.clicks(viewHolder.llTopicNext, this);
        refreshTopic(LantaRenManager.getInstance().getRoomInfo());
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == viewHolder.llTopicNext && LantaRenManager.getInstance().isRoomOwner()) {
            EventBus.getDefault().post(new ShowTopicPanelEvent());
        }
    }

    private void refreshTopic(RoomInfo roomInfo) {
        if (roomInfo == null || !roomInfo.isShowTalk() || TextUtils.isEmpty(roomInfo.getTalkName())) {
            hideView(false);
            return;
        }
        viewHolder.tvTitle.setText(roomInfo.getTalkName());
        viewHolder.tvTopic.setText(roomInfo.getTalkExtern());
        if (roomInfo.getOwner() != null) {
            ImageUtils.loadObjectDefault(viewHolder.ivHead, ConfigCache.resolveImageUrl(roomInfo.getOwner().getHeadPic(), 200));
        }
        viewHolder.llTopicNext.setVisibility(LantaRenManager.getInstance().isRoomOwner() ? View.VISIBLE : View.GONE);
        showView(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomPair event) {
        refreshTopic(LantaRenManager.getInstance().getRoomInfo());
    }
}
