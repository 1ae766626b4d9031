/*
 * Shows the room header: the lock icon, name, follow button and follower count, the
 * random-invitation button, and up to three top-contributor avatars. onBackClicked wires the
 * clicks, obtains the follow presenter and draws the header once. Later UserRoomPair events redraw
 * it, and the follow callbacks adjust the button and count. For room types 3, 4 and 5 a ranking is
 * requested, and showRanking keeps a private copy in rankList. Gift and luck-draw events then add
 * value to the sender inside that copy. When a sender moves to a new place in the top three, the
 * ranking is fetched again after one second.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.InviteManager;
import app.manager.EventTracker;
import app.manager.GoodsManager;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.SliceRoomInfoBinding;

import app.util3.ImageUtils;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.ScreenUtils;

import app.contract2.RankingListContract;
import app.contract2.MemberContract;

import app.lantaren.presenter.RankingListPresenter;
import app.lantaren.presenter.FollowPresenter;

import app.http.ConfigCache;

import event.RankingShowEvent;
import app.model3.ShowRoomMenuEvent;
import app.model3.UserRoomPair;
import app.model3.LargeGiftInfo;

import app.im.message.LuckDrawMessage;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Room rank panel that displays top contributors and tracks gift/luck draw updates.
 */
public class RoomRankPanel extends BasePageFragment<RoomActivity, SliceRoomInfoBinding>
        implements Consumer<View>, RankingListContract.View2, MemberContract.MemberView {

    /**
     * Obtained from the activity in onBackClicked; its follow and unfollow results arrive in
     * onRefreshComplete and showUserList.
     */
    public MemberContract.MemberPresenter followPresenter;
    /**
     * Replaced with a new presenter on each refreshRoomInfo call for room types 3 to 5. It stays
     * null for other types, and addGiftRankValue returns early for them.
     */
    public RankingListContract.Listener rankPresenter;
    /**
     * Null until the first showRanking, and addGiftRankValue does nothing while it is null.
     */
    public List<RankingListRespBean> rankList;
    /**
     * Created when the panel is constructed, so delayed ranking reloads run on that thread's
     * looper.
     */
    public Handler handler = new Handler();

    /**
     * Searches rankList by user id and returns the stored entry, so changes to it update the list.
     * If the user is absent, it returns a new entry that holds only the user id.
     */
    private RankingListRespBean getRankBeanForUser(UserInfo targetUser) {
        for (RankingListRespBean item : rankList) {
            if (item.getUser().getUserId() == targetUser.getUserId()) {
                return item;
            }
        }

        RankingListRespBean rankingListRespBean = new RankingListRespBean();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(targetUser.getUserId());
        rankingListRespBean.setUser(userInfo);

        // Once at least 10 entries are known, a newcomer starts at the last entry's value. For
        // example, with the tenth entry at 500 and a gift worth 30, the newcomer totals 530. With
        // fewer entries, the new bean's own default value is kept.
        if (rankList.size() >= 10) {
            rankingListRespBean.setRankVal(rankList.get(rankList.size() - 1).getRankVal());
        }

        return rankingListRespBean;
    }

    /**
     * 显示房间信息
     */
    private void refreshRoomInfo(boolean isFirst) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // 界面控件显示
        if (roomInfo.getPasswordState() == 1) {
            // A password-protected room hides the random-invitation button; otherwise any paused
            // invitation is allowed to resume.
            viewHolder.ivLock.setVisibility(View.VISIBLE);
            viewHolder.tvRandomInvitation.setVisibility(View.GONE);
        } else {
            viewHolder.ivLock.setVisibility(View.GONE);
            InviteManager.getInstance().resumeInviteIfNeeded();
        }

        // 房间名称
        viewHolder.tvRoomName.setText(roomInfo.getRoomName());
        // Only room types 3, 4 and 5 show a ranking; each call makes a fresh presenter and
        // requests the list with the type as a string and 2.
        if (roomInfo.getRoomType() == 3
                || roomInfo.getRoomType() == 4
                || roomInfo.getRoomType() == 5) {
            rankPresenter = new RankingListPresenter(this);
            rankPresenter.onRankLoaded(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType() + "", 2);
        } else {
            viewHolder.rlRank.setVisibility(View.GONE);
        }
        // 随机邀请
        ShapeBuilder invitationShape = ShapeBuilder.create().setRadius(15.0F);
        // Normal state: 1-unit stroke with a translucent fill. The next line sets the selected
        // state: no stroke and a different fill. buildSelector applies both to the view.
        invitationShape.setStroke(1.0F, R.color.c_bt_main_color).setFillColor(R.color.c_bt_main_color_66).normal();
        invitationShape.setStrokeWidth(0.0F).setFillColor(R.color.c_32c5ff).selected();
        invitationShape.buildSelector(viewHolder.tvRandomInvitation);
        // 关注
        ShapeBuilder followShape = ShapeBuilder.create().setRadius(15.0F);
        followShape.setStroke(1.0F, R.color.c_bt_main_color).setFillColor(R.color.c_bt_main_color_66).normal();
        followShape.setStrokeWidth(0.0F).setFillColor(R.color.c_40000000).selected();
        followShape.buildSelector(viewHolder.tvFollow);
        // When isChatEnabled reports true, the follow button is hidden whatever the follow state.
        if (getActivity().isChatEnabled()) {
            viewHolder.tvFollow.setVisibility(View.GONE);
        } else {
            // The first draw passes false, so an already-followed room hides the button; later
            // refreshes show it disabled as already followed.
            updateFollowButton(!isFirst, roomInfo.isFollow());
        }
        // 关注数量
        viewHolder.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum()));
    }

    /**
     * 更新关注按钮的显示以及状态
     *
     * @param previous 已关注时是否仍显示按钮
     * @param isFollow 是否关注
     */
    private void updateFollowButton(boolean previous, boolean isFollow) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The follow flag is written back into the cached RoomInfo, so later refreshes and other
        // readers see the new state.
        if (isFollow) {
            roomInfo.setFollow(true);
            if (previous) {
                viewHolder.tvFollow.setSelected(true);
                viewHolder.tvFollow.setText(R.string.already_follow);
                viewHolder.tvFollow.setEnabled(false);
                viewHolder.tvFollow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvFollow.setVisibility(View.GONE);
            }
        } else {
            roomInfo.setFollow(false);
            viewHolder.tvFollow.setVisibility(View.VISIBLE);
            viewHolder.tvFollow.setEnabled(true);
            viewHolder.tvFollow.setSelected(false);
            viewHolder.tvFollow.setText(R.string.follow);

        }
    }

    /**
     * Ignored when room info is missing, the room type has no ranking, or no ranking has loaded
     * yet.
     */
    private void addGiftRankValue(UserInfo sender, GoodsItemBean gift, int giftCount) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        if (roomInfo.getRoomType() != 3 && roomInfo.getRoomType() != 4 && roomInfo.getRoomType() != 5)
            return;
        if (rankList == null) return;

        // For example, a gift worth 10 sent 3 times adds 30.
        int giftValue = gift.getGoodsWorth() * giftCount;
        RankingListRespBean rankingListRespBean = getRankBeanForUser(sender);
        rankingListRespBean.setRankVal(rankingListRespBean.getRankVal() + giftValue);
        // The old position is read before removal so a real move can be detected after
        // reinsertion.
        int previousIndex = rankList.indexOf(rankingListRespBean);
        rankList.remove(rankingListRespBean);
        int index = 0;

        // Walks down the list and stops at the first entry with a strictly lower value, so ties go
        // after existing equal entries. For example, values 300, 200, 100 with a new total of 200
        // give index 2.
        for (RankingListRespBean item : rankList) {
            if (rankingListRespBean.getRankVal() > item.getRankVal()) {
                break;
            }
            index++;
        }

        rankList.add(index, rankingListRespBean);
        // A reload is scheduled only when the entry lands in the top three at a different index.
        // The one-second delay gives the server time to record the gift before the ranking is
        // fetched again.
        if (index < 3 && index != previousIndex) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rankPresenter.onRankLoaded(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType() + "", 2);
                }
            }, 1000);
        }
    }

    @Override
    public void bindAdapter(EasyRecyclerAndHolderView v) {

    }

    @Override
    public void updateAdapter(EasyRecyclerAndHolderView v, List<RankingListRespBean> userList) {

    }

    @Override
    public void showRanking(List<RankingListRespBean> userList) {
        // A null list leaves both the views and rankList unchanged.
        if (userList == null) return;
        // Copied so that gift updates change only this panel's list, not the caller's.
        rankList = new ArrayList<>(userList);
        viewHolder.flRank.removeAllViews();
        // 倒序添加，使第一名显示在最上层
        for (int rankIndex = Math.min(3, userList.size()) - 1; rankIndex >= 0; rankIndex--) {
            View rankView = getActivity().getLayoutInflater().inflate(R.layout.item_room_rank, viewHolder.flRank, false);
            ImageView ivCrown = rankView.findViewById(R.id.id_iv_crown);
            ImageView ivHead = rankView.findViewById(R.id.id_iv_head);
            FrameLayout flHead = rankView.findViewById(R.id.id_fl_head);
            switch (rankIndex) {
                case 0:
                    ivCrown.setImageResource(R.mipmap.img_gold_crown);
                    flHead.setBackgroundResource(R.drawable.border_room_rank_one);
                    break;
                case 1:
                    flHead.setBackgroundResource(R.drawable.border_oval_cccccc_2dp);
                    // Second and third place are shifted 12 dp and 24 dp to the right to stagger
                    // the avatars. First place keeps no margin and gets the crown.
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                    p.leftMargin = ScreenUtils.dp2px(12);
                    rankView.setLayoutParams(p);
                    break;
                case 2:
                    flHead.setBackgroundResource(R.drawable.border_oval_f0a14e_2dp);
                    FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                    p1.leftMargin = ScreenUtils.dp2px(24);
                    rankView.setLayoutParams(p1);
                    break;
            }

            ImageUtils.loadUrlWith(ivHead,
                    ConfigCache.resolveImageUrl(userList.get(rankIndex).getUser().getHeadPic(), 200),
                    R.mipmap.ic_pic_default_oval);
            viewHolder.flRank.addView(rankView);
            // The no-data label is hidden as soon as one avatar is added; an empty list clears the
            // avatars but leaves the label as it was.
            viewHolder.tvNoRankData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRankEmpty() {

    }

    @Override
    public void showUserDetail(UserInfo userInfo) {

    }

    @Override
    public void showUserList() {
        // Unfollow succeeded. The shown count is the cached follower count minus one. That cached
        // count is not changed here, so repeated toggles stay within one of it.
        LoadingDialog.getInstance(getActivity()).dismiss();
        updateFollowButton(true, false);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            viewHolder.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum() - 1));
        }
    }

    @Override
    public void onRefreshComplete() {
        // Follow succeeded; the count shown is the cached count plus one, on the same basis as
        // showUserList.
        LoadingDialog.getInstance(getActivity()).dismiss();
        updateFollowButton(true, true);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            viewHolder.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum() + 1));
        }
    }

    @Override
    public void showPageIndex(int code) {
        // Both error callbacks dismiss the loading dialog and show the request error for the code.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showUserCount(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onBackClicked() {
        // Registers on EventBus and routes the header's clickable views to accept. It then draws
        // the header with isFirst true, so a followed room starts with the follow button hidden.
        registerEventBus();
        // 设置事件监听
        ClickUtils.clicks(viewHolder.tvRandomInvitation, this);
        ClickUtils.clicks(viewHolder.ivClose, this);
        ClickUtils.clicks(viewHolder.ivGotoRank, this);
        ClickUtils.clicks(viewHolder.tvNoRankData, this);
        ClickUtils.clicks(viewHolder.ivMore, this);
        ClickUtils.clicks(viewHolder.tvFollow, this);
        ClickUtils.clicks(viewHolder.flRank, this);
        followPresenter = (MemberContract.MemberPresenter) getActivity().getComponent(FollowPresenter.class, this);
        refreshRoomInfo(true);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_random_invitation:
                InviteManager.getInstance().pauseInvite();
                break;
            case R.id.id_iv_close:
                getActivity().onBackPressed();
                EventTracker.getInstance().trackEvent("room_back");
                break;
            case R.id.id_tv_follow:
                // A selected button means the room is already followed, so onUserAction is called;
                // otherwise changeUserState is called. The outcome comes back through
                // onRefreshComplete or showUserList.
                if (viewHolder.tvFollow.isSelected()) {
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.onUserAction(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                } else {
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.changeUserState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                }
                break;
            case R.id.id_iv_more:
                // 打开房间菜单
                EventBus.getDefault().post(new ShowRoomMenuEvent());
                EventTracker.getInstance().trackEvent("room_menu");
                break;
            case R.id.id_iv_goto_rank:
            case R.id.id_tv_no_rank_data:
            case R.id.id_fl_rank:
                EventBus.getDefault().post(new RankingShowEvent());
                EventTracker.getInstance().trackEvent("room_ranking");
                break;
        }
    }

    @Override
    public SliceRoomInfoBinding createViewHolder(@NonNull LayoutInflater v, @NonNull ViewGroup vg) {
        return SliceRoomInfoBinding.inflate(v, vg, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomPair roomInfo) {
        // 界面控件显示
        // 房间名称等数据
        // 关注数量和是否关注房间
        refreshRoomInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo giftMsg) {
        // Counted when goodsType is 10 or the message has no text. The value is per recipient: a
        // count of 2 sent to 3 users counts 6 times the worth.
        if (giftMsg.goods.goodsType == 10 || TextUtils.isEmpty(giftMsg.text)) {
            addGiftRankValue(giftMsg.user, giftMsg.goods, giftMsg.count * giftMsg.users.length);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage giftMsg) {
        // Goods that cannot be found by type and id are ignored. The first user is credited with
        // goodsNum times the number of other users.
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(giftMsg.goodsType, giftMsg.goodsId);
        if (goods != null) {
            addGiftRankValue(giftMsg.getFirstUser(), goods, giftMsg.goodsNum * giftMsg.getOtherUsers().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteManager.StatusEvent event) {
        // State 1 hides the invitation button. State 2 shows it idle: centred fixed text,
        // unselected. State 3 shows the message left-aligned and selected. States 2 and 3 do
        // nothing without room info or in a password-protected room.
        RoomInfo userInfo = LantaRenManager.getInstance().getRoomInfo();
        switch (event.state) {
            case 1:
                viewHolder.tvRandomInvitation.setVisibility(View.GONE);
                break;

            case 2:
                if (userInfo == null) return;
                if (userInfo.getPasswordState() != 1) {
                    viewHolder.tvRandomInvitation.setVisibility(View.VISIBLE);
                    viewHolder.tvRandomInvitation.setGravity(Gravity.CENTER);
                    viewHolder.tvRandomInvitation.setText("随机邀请");
                    viewHolder.tvRandomInvitation.setSelected(false);
                }
                break;

            case 3:
                if (userInfo == null) return;
                if (userInfo.getPasswordState() != 1) {
                    viewHolder.tvRandomInvitation.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    viewHolder.tvRandomInvitation.setVisibility(View.VISIBLE);
                    viewHolder.tvRandomInvitation.setSelected(true);
                    viewHolder.tvRandomInvitation.setText(event.message);
                }
                break;

            default:
                break;
        }
    }

}
