/*
 * Shows users from UserListPresenter as a vertical carousel laid out along a path, with a gender
 * filter panel and a like button that acts on the focused user and then advances to the next one.
 * Each batch the presenter delivers is filtered, then either stored in pendingUsers while the
 * RecyclerView is computing layout or merged into users by appendUsers, which notifies the adapter
 * and scrolls back to currentIndex. The adapter reads users directly, and its binds update
 * selectedIndex and scrollDown, which appendUsers uses to pick where new users are inserted.
 * presenter is only assigned in initView, so the callbacks that use it expect initView to have run
 * first.
 */
package app.home.voice;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.view.AlphaPathLayoutManager;
import com.telvavan.yindui.userCenter.activity.EditUserInfoActivity;
import com.umeng.analytics.MobclickAgent;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;

import app.manager.EventTracker;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.ItemHomeFindBinding;
import app.ui.binding.HomeFindBinding;

import app.dialog2.PrivacyDialog;
import app.dialog2.SexSelectDialog;

import app.presenter2.UserListPresenter;

import app.util3.TimeUtils;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.SoundManager;

import app.session2.ChatModuleHolder;

import app.contract3.UserListContract;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemFactory extends BaseFragment<HomeFindBinding>
        implements Consumer<View>, UserListContract.UserListView {
    /**
     * Reads the users field directly, so any change to users must be followed by a notify call.
     */
    private UserAdapter adapter;

    private UserListContract.UserListPresenter presenter;
    /**
     * Null until the first batch arrives and again after a refresh; once filled it has at least 10
     * entries, padded with blank UserInfo objects.
     */
    private List<UserInfo>     users;
    /**
     * Batch that arrived during a layout pass; it is appended on the next onSelected and then
     * cleared.
     */
    private List<UserInfo>     pendingUsers;
    /**
     * Adapter position of the focused user; set by onSelected, advanced with wraparound by the
     * like button, and shifted when a batch is inserted at or before it.
     */
    private int                currentIndex;
    private AlphaPathLayoutManager layoutManager;
    /**
     * Set by updateUserState; while it is zero the like button only shows the limit toast.
     */
    private int                remainingApplyCount; // 剩余配对次数
    /**
     * Last adapter position bound by UserAdapter, or -1 when nothing has been bound since the last
     * refresh.
     */
    private int                selectedIndex = -1;
    /**
     * True when the latest bind was at a higher position than the previous one.
     */
    private boolean            scrollDown    = true;
    /**
     * Set by refreshUsers so that the next appendUsers replaces the list instead of adding to it;
     * onLoadComplete also clears it.
     */
    private boolean pendingRefresh             = false;       // 是否是主动刷新
    private long    lastLoadTime;
    private boolean            autoLoad           = true;

    /**
     * The panel stays visible while it slides up and is set to GONE only when the animation ends.
     */
    private void hideFilterPanel() {
        Animation animation = createHideAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.filterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewHolder.filterLayout.startAnimation(animation);
    }

    private Animation createHideAnimation() {
        int layoutWidth = ScreenUtils.dp2px(-153.0F);
        TranslateAnimation animation           = new TranslateAnimation(0, 0, 0, layoutWidth);// 在Y轴上从0偏移到-153dp
        animation.setDuration(200);
        return animation;
    }

    /**
     * Mirror of createHideAnimation: slides the panel from 153dp above its resting place back down
     * over 200 ms, and is started right after the panel is made VISIBLE.
     */
    private Animation createShowAnimation() {
        int layoutWidth = ScreenUtils.dp2px(-153.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, layoutWidth, 0);
        animation.setDuration(200);
        return animation;
    }

    /**
     * The path is null here; the pre-draw listener in initView supplies it once the list height is
     * known. Auto-select at fraction 0.5 is what triggers onSelected after scrolling.
     */
    private AlphaPathLayoutManager createLayoutManager() {
        AlphaPathLayoutManager pathLayoutManager = new AlphaPathLayoutManager(
                getContext(),
                null,
                ScreenUtils.dp2px(108.0F),
                1
        );
        pathLayoutManager.setScrollMode(2);
        pathLayoutManager.setAutoSelect(true);
        pathLayoutManager.setAutoSelectFraction(0.5f);
        return pathLayoutManager;
    }

    private void setGenderSelected(boolean isFemale) {
        if (isFemale) {
            viewHolder.femaleText.setSelected(true);
            viewHolder.maleText.setSelected(false);
        } else {
            viewHolder.femaleText.setSelected(false);
            viewHolder.maleText.setSelected(true);
        }
    }

    /**
     * Sex 1 gets the male light image and any other value the female one; if position is out of
     * range, the previous image is kept but still made visible.
     */
    private void updateLightImage(int position) {
        if (users.size() > position) {
            if (users.get(position).getSex() == 1) {
                viewHolder.lightImage.setImageResource(R.mipmap.ic_light_male);
            } else {
                viewHolder.lightImage.setImageResource(R.mipmap.ic_light_female);
            }
        }
        viewHolder.lightImage.setVisibility(View.VISIBLE);
    }

    /**
     * 统一处理用户列表的添加逻辑
     *
     * @param newUsers 新加载的用户列表
     */
    private void appendUsers(List<UserInfo> newUsers) {
        // Setting users to null sends the batch down the first-load branch, and resetting
        // selectedIndex keeps later insertions tied to new binds.
        if (pendingRefresh) { // 清空缓存
            users = null;
            selectedIndex = -1;
            pendingRefresh = false;
        }

        if (users == null) {
            // 首次加载数据
            users = new ArrayList<>();
            users.addAll(newUsers);
            // Pads short first batches to 10 entries: 3 users get 7 blank entries, while 12 users
            // get none.
            if (newUsers.size() < 10) {
                for (int i = newUsers.size(); i < 10; i++) {
                    users.add(new UserInfo());
                }
            }
            // Only the first batch hides the loading dialog's failure state and shows the list;
            // appends leave the views as they are.
            LoadingDialog.getInstance(getContext()).dismiss();
            viewHolder.userListLayout.setVisibility(View.VISIBLE);
            viewHolder.failedView.hideStatusViews();
        } else {
            // 追加数据时保持方向
            if (scrollDown) {
                users.addAll(selectedIndex + 1, newUsers);
                // currentIndex moves only when the batch lands at or before it; a batch inserted
                // after it leaves it unchanged.
                if (currentIndex >= selectedIndex + 1) {
                    currentIndex += newUsers.size();
                }
            } else {
                users.addAll(selectedIndex, newUsers);
                if (currentIndex >= selectedIndex) {
                    currentIndex += newUsers.size();
                }
            }
        }
        // The whole data set is invalidated because the insertion point varies; the scroll keeps
        // the focused user on screen.
        adapter.notifyDataSetChanged();
        viewHolder.userList.scrollToPosition(currentIndex);
    }

    public static ItemFactory newInstance() {
        return new ItemFactory();
    }

    @Override
    public void onLoadComplete() {
        LoadingDialog.getInstance(getContext()).dismiss();
        pendingRefresh = false;
        if (users == null) {
            viewHolder.userListLayout.setVisibility(View.GONE);
            viewHolder.failedView.showFailed();
        }
    }

    @Override
    public void showUserList(List<UserInfo> newUsers) {
        newUsers = AppUtils.filterUsersByType(newUsers);

        LoadingDialog.getInstance(getContext()).dismiss();
        if (viewHolder != null) {
            if (viewHolder.userList.isComputingLayout()) {
                pendingUsers = newUsers;
            } else {
                appendUsers(newUsers);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Only unmutes the presenter; the list and the views are left unchanged.
        presenter.setMuted(false);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.id_iv_filter:
                viewHolder.filterLayout.setVisibility(View.VISIBLE);
                viewHolder.filterLayout.startAnimation(createShowAnimation());
                EventTracker.getInstance().trackEvent("home_cp_filter");
                break;

            case R.id.id_ll_Filter: // 点击遮罩层关闭弹窗
                hideFilterPanel();
                break;

            case R.id.id_tv_female:
                setGenderSelected(true);
                // A refresh is requested only when the presenter's page size differs from the
                // value passed to kickUser, so choosing the current gender again just closes the
                // panel.
                if (presenter.getPageSize() != 2) {
                    presenter.kickUser(2);
                    refreshUsers();
                }
                // 动画结束后隐藏布局
                hideFilterPanel();
                break;

            case R.id.id_tv_male:
                setGenderSelected(false);
                if (presenter.getPageSize() != 1) {
                    presenter.kickUser(1);
                    refreshUsers();
                }
                // 动画结束后隐藏布局
                hideFilterPanel();
                break;
        }
    }

    @Override
    public void updateUserState(int remainingTimes, boolean showMsg) {
        // The limit toast needs both a count of zero and showMsg; the counter text updates in
        // every case.
        remainingApplyCount = remainingTimes;
        viewHolder.surplusText.setText(String.format("剩余次数 %d次", remainingApplyCount));
        if (remainingApplyCount == 0 && showMsg) {
            ToastUtils.show(R.string.text_apply_reach_limit);
        }
    }

    @Override
    public void showApplyCount(int callback) {
        // Only these two codes are handled: 30012 shows the limit toast, and 30018 opens a dialog
        // whose confirm button navigates to EditUserInfoActivity. Any other value is ignored.
        if (callback == 30012) {
            ToastUtils.show(R.string.text_apply_reach_limit);
        } else if (callback == 30018) {
            ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
            confirmDialog.setHint("啊你的资料太不完整，需要补充一些资料才可以添加好友");
            confirmDialog.setMessage("补充资料");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setTitleText("取消");
            confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog2 dialog) {
                    navigator.navigate(EditUserInfoActivity.class);
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public HomeFindBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return HomeFindBinding.inflate(inflater, container, false);
    }

    /**
     * The current list stays on screen; the replacement happens in appendUsers when the next batch
     * arrives, because pendingRefresh is set. onSelected turns auto-refresh off again.
     */
    public void refreshUsers() {
        pendingRefresh = true;
        presenter.setAutoRefresh(true);
        LoadingDialog.getInstance(getContext()).show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void initView() {
        registerEvents();

        // region ================= View Initialization ==================
        ShapeBuilder.create()
                .setFillColor(R.color.c_8800DBB4)
                .setStroke(1.0F, R.color.c_6600DBB4)
                .setRadius(11.0F)
                .buildDrawable(viewHolder.surplusText);

        layoutManager = createLayoutManager();
        viewHolder.userList.setLayoutManager(layoutManager);

        adapter = new UserAdapter();
        viewHolder.userList.setAdapter(adapter);

        // endregion

        // region ================= RecyclerView Listeners ==================
        viewHolder.userList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当 RecyclerView 不再处于静止状态时隐藏组件
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    viewHolder.waveView.stop();
                    viewHolder.cpImage.setAlpha(0.5f);
                    viewHolder.cpImage.setEnabled(false);
                    viewHolder.lightImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Builds a vertical line at x = 180dp running from 54dp above the list to 54dp below its
        // bottom, so 108dp items can travel fully off both ends. The listener rebuilds the path on
        // every frame until the height is non-zero, then scrolls to the first item and removes
        // itself. Returning false while userList is null skips that frame.
        viewHolder.userList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (viewHolder.userList == null) {
                    return false;
                }
                int height = viewHolder.userList.getHeight();
                Path p = new Path();
                p.moveTo(ScreenUtils.dp2px(180.0F), ScreenUtils.dp2px(-108.0F) / 2);
                p.lineTo(ScreenUtils.dp2px(180.0F), ScreenUtils.dp2px(108.0F) / 2 + height);
                layoutManager.updatePath(p);
                if (height != 0) {
                    layoutManager.scrollToPosition(0);
                    viewHolder.userList.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

        layoutManager.setOnItemSelectedListener(new PathLayoutManager.OnItemSelectedListener() {
            @Override
            public void onSelected(int i) {
                viewHolder.waveView.start();
                viewHolder.cpImage.setAlpha(1f);
                viewHolder.cpImage.setEnabled(true);
                if (currentIndex != i) {
                    currentIndex = i;
                }
                if (pendingUsers != null) {
                    appendUsers(pendingUsers);
                    pendingUsers = null;
                }
                updateLightImage(i);
                presenter.setAutoRefresh(false);
            }
        });

        // endregion

        // region ================= Button Listeners ==================
        viewHolder.cpImage.setSoundEffectsEnabled(true);
        viewHolder.cpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no applies left, only the toast is shown. Otherwise a sound plays and, for
                // a valid currentIndex, canSendApply returning true gives the already-applied
                // toast, while false calls rejectApply with the same user id. In both cases the
                // animation plays and the focus moves on with wraparound (size 10, index 9 goes to
                // 0). The event is tracked on every path.
                if (remainingApplyCount == 0) {
                    ToastUtils.show(R.string.text_apply_reach_limit);
                } else {
                    SoundManager.getInstance().play(SoundManager.likeSoundId);
                    if (users == null) {
                        return;
                    }
                    if (currentIndex >= 0 && currentIndex < users.size()) {
                        if (presenter.canSendApply(users.get(currentIndex).getUserId())) {
                            ToastUtils.show(R.string.text_has_applied);
                        } else {
                            presenter.rejectApply(users.get(currentIndex).getUserId());
                        }

                        viewHolder.cpAnim.setVisibility(View.VISIBLE);
                        viewHolder.cpAnim.playAnimation();
                        currentIndex++;
                        if (currentIndex >= users.size()) {
                            currentIndex = 0;
                        }
                        layoutManager.smoothScrollToPosition(currentIndex);
                    }
                }
                EventTracker.getInstance().trackEvent("home_cp_like");
            }
        });
        // endregion

        // region ================= Animation Listeners =====================
        viewHolder.cpAnim.setVisibility(View.GONE);
        // Keeps the like animation visible only while it plays.
        viewHolder.cpAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewHolder.cpAnim.setVisibility(View.GONE);
            }
        });

        // Retrying from the failure view starts the same refresh as the initial load.
        viewHolder.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                refreshUsers();
            }
        });

        // endregion

        // region ================= Click Listeners =====================
        viewHolder.waveView.start();
        ClickUtils.clicks(viewHolder.filterImage, this);
        ClickUtils.clicks(viewHolder.filterLayout, this);
        ClickUtils.clicks(viewHolder.femaleText, this);
        ClickUtils.clicks(viewHolder.maleText, this);

        // endregion

        // region ================= Initialization ==================
        presenter = new UserListPresenter(this);
        // Page size 2 highlights the female label; any other value highlights the male one.
        setGenderSelected(presenter.getPageSize() == 2);
        EventTracker.getInstance().trackEvent("home_cp");
        presenter.setMuted(false);

        if (!ChatModuleHolder.getInstance().getModule().isReady()) {
            refreshUsers();
        }
        // endregion
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SexSelectDialog.SexHolder event) {
        try {
            if (event.sex == 1) {
                accept(viewHolder.femaleText);
            } else {
                accept(viewHolder.maleText);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        if (hidden) {
            Logger.log("HomeFindCpFragment:隐藏");
        } else {
            PrivacyDialog.showOnce(this);
            if (users == null || users.size() == 0) {
                LoadingDialog.getInstance(getContext()).show(); // 显示加载对话框
                refreshUsers();
            }
            Logger.log("HomeFindCpFragment:展示");
            presenter.setMuted(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFindCpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFindCpFragment");
    }

    /**
     * Binds one UserInfo into an item view; the head-picture click is registered again on each
     * bind, so it captures the user currently shown in that view.
     */
    public class UserViewHolder extends ItemViewHolder<UserInfo, ItemHomeFindBinding> {

        public UserViewHolder(ItemHomeFindBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(final UserInfo user, int position) {
            item.headPic.setUserInfoSimple(user.getHeadPic(), user.getUserState(), 0, user.isNewUser());
            ClickUtils.clicks(item.headPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomJoinHelper.openDialogById(getContext(), user.getUserId(), 0);
                    EventTracker.getInstance().trackEvent("home_cp_head");
                }
            });

            // 是否在房间内
            if (user.isInRoom()) {
                item.onlineStateLayout.setVisibility(View.VISIBLE);
                item.onlineAnim.playAnimation();
            } else {
                item.onlineStateLayout.setVisibility(View.GONE);
                item.onlineAnim.cancelAnimation();
            }

            item.nameText.setText(user.getNickName());

            // An empty or null intro falls back to the default text.
            if (TextUtils.isEmpty(user.getIntro())) {
                item.descText.setText("此人很懒，什么也没有写。");
            } else {
                item.descText.setText(user.getIntro());
            }

            item.sexIcon.setSex(user.getSex());

            item.userInfoExtra.setUserInfoExtra(user);

            // 是否隐身
            if (user.isOnlineHidden()) {
                item.activeText.setText("隐身中");
            } else {
                if (user.isOnline()) {
                    item.activeText.setText("刚刚");
                } else {
                    item.activeText.setText(
                            TimeUtils.formatActiveTime(user.getLastActiveTime().longValue()) + getResources().getString(R.string.text_active));
                }
            }

        }
    }

    /**
     * Backed directly by the fragment's users field; it reports zero items while users is null.
     */
    public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(
                    ItemHomeFindBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                            false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.bindItem(users.get(position), position);
            // 标记滑动方向
            scrollDown = position > selectedIndex;
            selectedIndex = position;
        }
    }
}
