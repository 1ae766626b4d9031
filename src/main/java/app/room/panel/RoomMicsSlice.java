/*
 * Builds and maintains the mic seat grid of a voice room page. initMics reads the seat list from
 * LantaRenManager, filters and orders it by room type, and addMicViewAt places each seat in
 * horizontal LinearLayout rows of columnCount seats inside roomMics. Per-seat state sits in
 * SparseArrays keyed by mic id: data, view holders, countdown tasks, gift queues, emoji queues and
 * playing flags. Clicks, main-thread EventBus events and presenter callbacks look seats up by id
 * and redraw them through refreshMic and updateViewHolder. selectedMicId and previousMicId must be
 * set before RECORD_AUDIO is requested, because permissionCallback reads them to request a seat
 * and to roll back on failure. Emoji and interactive gift animations are serialized per seat
 * through queues that their end callbacks drain.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomInviteMicActivity;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;
import com.telvavan.yindui.lantaren.view.MicNameView;
import com.telvavan.yindui.lantaren.view.WaveView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.opensource.svgaplayer.SVGACallback;

import app.imageload.ImageLoader3;
import app.ui.base.BasePageFragment;
import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.RoomAdminManager;
import app.manager.RoomUserCache;
import app.manager.LantaRenManager;
import app.im.message.AtMessage;
import app.im.message.RoomMicListMessage;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;
import app.ui.binding.RoomMicsBinding;
import app.service.ServiceManager;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.EventBusUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.ScreenUtils;
import app.util3.StoragePaths;
import app.util3.SvgaUtils;
import app.contract2.MicGoodsContract;
import app.model3.BoolCarrier;
import app.model3.BoolHolderC;
import app.model3.IntBoolPair;
import app.model3.IntHolderB;
import app.model3.IntHolderD;
import app.model3.MicOffEvent;
import app.model3.IntValue;
import app.model3.MicInfoEvent;
import app.model3.MicInfoRef;
import app.model3.MicSlot;
import app.model3.OptionList;
import app.model3.SizeHolder;
import app.model3.StringCarrier;
import app.model3.SaveMicStatesEvent;
import app.model3.EmojPlayEndEvent;
import app.model3.MicClosedEvent;
import app.model3.UserInfoGetter;
import app.model3.UserInfoHolder;
import app.model3.UserInfoHolderB;
import app.lantaren.presenter.MicEditPresenter;
import app.lifecycle.AppActivityTracker;
import app.http.ConfigCache;
import app.session.UserSession;
import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.room.event.ContractChangedEvent;
import app.room.event.ContractRemovedEvent;
import app.room.event.MicMuteEvent;
import app.room.event.RoomAdminEvent;
import app.room.event.RoomRefreshEvent;
import app.event.SelfLeaveRoomEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音房麦位面板：创建与刷新麦位视图，处理上下麦、表情、礼物动画和麦位显隐编辑。
 */
public class RoomMicsSlice extends BasePageFragment<RoomActivity, RoomMicsBinding>
        implements MicGoodsContract.View2 {

    public static final String TAG = "RoomMicsSlice___";

    // 麦位数据：麦位 id → MicInfo
    private SparseArray<MicInfo> micInfos = new SparseArray();
    // GIF 加载完成回调：麦位 id → GifOverCallback
    private SparseArray<RoomMicsSlice.GifOverCallback> gifCallbacks = new SparseArray();
    // 麦位 Holder：麦位 id → MicViewHolder
    private SparseArray<RoomMicsSlice.MicViewHolder> viewHolders = new SparseArray();
    // 麦位倒计时任务：麦位 id → MicCountdownTask
    private SparseArray<RoomMicsSlice.MicCountdownTask> countdownTasks = new SparseArray();
    // 礼物队列：麦位 id → 礼物列表
    private SparseArray<List<GoodsItemBean>> giftQueues = new SparseArray();
    // 是否正在播放表情：麦位 id → boolean
    private SparseBooleanArray playingEmoj = new SparseBooleanArray();
    // 表情等待队列：麦位 id → PendingEmoj 列表
    private SparseArray<List<RoomMicsSlice.PendingEmoj2>> pendingEmojis = new SparseArray();
    // 编辑模式标志
    private boolean isEditMode;
    /**
     * Created in onBackClicked and destroyed and nulled in unregisterEventBus; the
     * SaveMicStatesEvent handler calls onMicsUpdated on it, and results come back through
     * showGoodsName or showGoodsTotal.
     */
    private MicGoodsContract.Listener presenter;
    // 当前选中/上麦的麦位 id
    private int selectedMicId = 0;
    // 上一次选中的麦位 id（用于转麦场景）
    private int previousMicId = 0;
    // 已添加的麦位视图数量
    private int occupiedCount = 0;
    // 一排展示几个麦位：类型4、5为5个，类型3为6个，其他为2个
    private int columnCount = 0;
    private final static int MAX_MIC_ROWS = 5;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * countdown ticks and the delayed hiding of emoji result images are posted here, so they run
     * on that thread.
     */
    private Handler handler = new Handler();
    // 录音权限申请回调
    private CropHelper.CropCallbackAdapter permissionCallback = new CropHelper.CropCallbackAdapter() {
        @Override
        public void onFailure(Throwable t) {
            ToastUtils.show((CharSequence)t.getMessage());
            Logger.debug(TAG, "获取权限失败,房间类型：" + LantaRenManager.getInstance().getRoomType());
            // On denial in room type 2 the user leaves the room and the activity is backed out. In
            // other types only the pending seat is dropped: selectedMicId goes back to 0, so the
            // next tap takes the not-on-a-seat path again.
            if (LantaRenManager.getInstance().getRoomType() == 2) {
                LantaRenManager.getInstance().leaveRoom();
                RoomMicsSlice.this.hideView(false);
                RoomMicsSlice.this.getActivity().onBackPressed();
            }
            else {
                RoomMicsSlice.this.selectedMicId = 0;
            }
        }

        @Override
        public void onGranted() {
            Logger.debug(TAG, "获取权限成功");
            // The seat requested is read from selectedMicId when permission is granted, not when
            // the request starts, so a later change to the field before the grant changes the seat
            // requested.
            LantaRenManager.getInstance().requestMic(RoomMicsSlice.this.selectedMicId, new LantaRenManager.MicStateCallback() {
                @Override
                public void onSuccess(int micId) {
                    // A success for seat -1 also posts BoolHolderC(true). Every success redraws
                    // the seat and clears previousMicId, because there is no longer an earlier
                    // seat to roll back to.
                    if (micId == -1) {
                        EventBus.getDefault().post(new BoolHolderC(Boolean.valueOf(true)));
                    }
                    RoomMicsSlice.this.refreshMic(micId);
                    RoomMicsSlice.this.previousMicId = 0;
                }

                @Override
                public void onError(int response) {
                    // Response codes 40029 and 40034 post IntValue with the requested seat id
                    // before their toasts; 40017 and 40016 only toast; any other code goes to
                    // AppUtils.showRequestError.
                    if (response == 40029) {
                        EventBus.getDefault().post(new IntValue(RoomMicsSlice.this.selectedMicId));
                        ToastUtils.show(R.string.text_mics_is_full);
                    }
                    else if (response == 40034) {
                        EventBus.getDefault().post(new IntValue(RoomMicsSlice.this.selectedMicId));
                        ToastUtils.show(R.string.text_mics_need_review);
                    }
                    else if (response == 40017) {
                        ToastUtils.show(R.string.text_mic_been_occupied);
                    }
                    else if (response == 40016) {
                        ToastUtils.show(R.string.no_mic_can_use_tip);
                    }
                    else {
                        AppUtils.showRequestError(response);
                    }
                    // Any failure rolls back. For a switch from seat 3 to seat 5, previousMicId is
                    // 3, so selectedMicId returns to 3. For a fresh request previousMicId is 0, so
                    // selectedMicId becomes 0 again.
                    RoomMicsSlice.this.selectedMicId = RoomMicsSlice.this.previousMicId;
                    RoomMicsSlice.this.previousMicId = 0;
                }
            });
        }
    };

    /**
     * Appends at the next free slot, which is the index equal to the current view count.
     */
    private void addMicView(MicInfo mic) {
        addMicViewAt(mic, this.occupiedCount);
    }

    /**
     * The row comes from occupiedCount, not from position; position only sets the index inside
     * that row. With five columns and occupiedCount 7, 7 % 5 = 2, so no new row is made and row
     * child 7 / 5 = 1 is used. position % columnCount must not exceed that row's current child
     * count, or ViewGroup.addView throws.
     */
    private void addMicViewAt(MicInfo mic, int position) {
        // 麦位数据存进 SparseArray，方便后面通过id快速取
        micInfos.put(mic.getMicId(), mic);
        // 确定当前要往哪个横向容器里塞
        // 用occupiedCount取模，凑够columnCount个麦就新建一行
        LinearLayout layout;
        {
            // occupiedCount 0, 5 or 10 with five columns starts a new wrap-content row. Room type
            // 5 pulls rows together with a -4dp top margin instead of 2dp.
            if (this.occupiedCount % this.columnCount == 0) {
                layout = new LinearLayout(this.getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = ScreenUtils.dp2px(2.0f);
                if (LantaRenManager.getInstance().getRoomInfo() != null
                        && LantaRenManager.getInstance().getRoomInfo().getRoomType() == 5) {
                    params.topMargin = ScreenUtils.dp2px(-4.0f);
                }
                // Turning off child clipping lets seat animations, such as the badge scale, draw
                // outside the row's bounds.
                layout.setClipChildren(false);
                // 把新建的LinearLayout塞进roomMics容器并加入到页面上
                this.viewHolder.roomMics.addView(layout, params);
            } else {
                // 否则取当前行已经存在的容器
                layout = (LinearLayout)this.viewHolder
                        .roomMics.getChildAt(this.occupiedCount / this.columnCount);
            }
        }
        // 创建此麦位的ViewHolder对象
        MicViewHolder holder = this.createMicHolder(layout, mic);
        // 根据position计算出麦位在本行中的下标
        int startForThisMic = position % this.columnCount;
        // 把麦的视图rootview添加到目标LinearLayout的指定位置
        layout.addView(holder.root, startForThisMic);
        // 把holder存进viewHolders，方便后面通过麦的id更新UI
        viewHolders.put(mic.getMicId(), holder);
        // Counts the views added so far. removeMic decrements it, and initMics resets it to 0
        // before rebuilding.
        ++this.occupiedCount;
    }

    /**
     * Drops the seat's queued emojis first. If one is still playing, playEmojEnd then finds an
     * empty queue, so nothing further plays and only the end event may be posted.
     */
    private void clearMicEmoj(int micId) {
        // 1v1房不处理表情
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            this.pendingEmojis.remove(micId);
            if (this.playingEmoj.get(micId)) {
                this.playEmojEnd(micId);
            }
        }
    }

    /**
     * Called when an emoji's animation and result display are done. The flag is cleared before
     * polling, so the playEmoj call below starts the next emoji instead of queuing it again.
     */
    private void playEmojEnd(int micId) {
        // 先把playingEmoj中对应麦位id的状态删除，此麦动画播放结束
        this.playingEmoj.delete(micId);
        RoomMicsSlice.PendingEmoj2 emojResult = this.pollEmoj(micId);
        if (emojResult != null) {
            Logger.debug("RoomMicsSlice___", "emojPlayEnd:emojInfo != null");
            this.playEmoj(micId, emojResult.emojInfo, emojResult.resultIndex);
        } else {
            Logger.debug("RoomMicsSlice___", "emojPlayEnd:emojInfo == null");
            // 队列已空，且是自己当前或上一个麦位时发出通知
            if (micId == this.selectedMicId || micId == this.previousMicId) {
                // EmojPlayEndEvent goes out only after the user's own current or previous seat has
                // drained its queue, not after each emoji.
                EventBus.getDefault().post(new EmojPlayEndEvent());
            }
        }
    }

    // 清除麦位礼物队列
    private void clearGiftQueue(int micId) {
        // Seats without a view holder are skipped. Otherwise the holder stops its interactive gift
        // animation and drops the queue for this id.
        if (this.viewHolders.get(micId) == null) {
            return;
        }
        this.viewHolders.get(micId).clearGifts(micId);
    }

    // 停止麦位上的礼物图标动画+隐藏图标
    private void stopMicAnim(int micId) {
        // 从viewHolders中根据micId找到对应的MicViewHolder
        if (this.viewHolders.get(micId) == null) {
            return;
        }
        this.viewHolders.get(micId).hideBadge();
    }

    /**
     * At most one task runs per seat. updateViewHolder calls this on every redraw while time is
     * above 0, including the redraws the task itself triggers, so the null check keeps ticks from
     * stacking. The task removes itself from countdownTasks once time reaches 0.
     */
    private void startCountdown(MicInfo micInfo) {
        // 根据麦位id从countdownTasks中查找是否已存在倒计时任务，如果不存在，就创建
        if (this.countdownTasks.get(micInfo.getMicId()) == null) {
            // 创建micInfo倒计时任务
            MicCountdownTask countdownTask = new MicCountdownTask(micInfo);
            // 延迟1s更新
            this.handler.postDelayed(countdownTask, 1000L);
            // 把倒计时任务存到countdownTasks中，方便后续管理
            this.countdownTasks.put(micInfo.getMicId(), countdownTask);
        }
    }

    // 根据micInfo的数据，返回一个麦位的ViewHolder
    // ViewGroup parent → 麦要放到哪个容器里（root layout）
    // MicInfo m → 麦位的数据
    private MicViewHolder createMicHolder(ViewGroup parent, MicInfo m) {
        // 根据房间类型选择布局文件layoutId
        int layoutId = R.layout.item_mics;
        // Room type 3 uses item_mics_six and type 2 uses item_mics_1v1. Every other type,
        // including 4 and 5, uses item_mics. Views are inflated without attaching, because
        // addMicViewAt adds them at a chosen index.
        if (LantaRenManager.getInstance().getRoomType() == 3) {
            layoutId = R.layout.item_mics_six;
        }
        else if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            layoutId = R.layout.item_mics;
        }
        else if (LantaRenManager.getInstance().getRoomType() == 2) {
            layoutId = R.layout.item_mics_1v1;
        }
        // 将layout文件转换为View对象，view就是麦
        View view = this.getActivity().getLayoutInflater().inflate(layoutId, parent, false);
        // The position-icon and avatar click handlers look the seat up again in micInfos by this
        // id, so they see data that later events put there. The hide-container handler uses the
        // MicInfo passed in directly.
        final int micId = m.getMicId();
        final MicViewHolder holder = new MicViewHolder(view);
        // 非1v1房先隐藏表情动画相关控件
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            holder.animView.setVisibility(View.GONE);
            holder.gifAnimView.setVisibility(View.GONE);
            holder.resultImage.setVisibility(View.GONE);
        }
        // 房间类型5可以切换麦位显隐
        if (LantaRenManager.getInstance().getRoomType() == 5) {
            // In edit mode a tap flips the edit state: 1 becomes 2, and any other value becomes 1.
            // Seat -1 can't be toggled. Only the edit state changes here; SaveMicStatesEvent later
            // compares it with the saved show state.
            ClickUtils.clicks(holder.hideContainer, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (m.getMicId() == -1) {
                        return;
                    }
                    if (m.getMicShowEditState() == 1) {
                        m.setMicShowEditState(2);
                    }
                    else {
                        m.setMicShowEditState(1);
                    }
                    holder.bindMic(m, m.getMicShowEditState());
                }
            });
        }
        // 点击麦位图标事件
        ClickUtils.clicks(holder.positionIcon, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Users without the data-service permission get a toast and nothing else happens.
                if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                    ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                    return;
                }
                EventTracker.getInstance().trackEvent("room_mic");
                // 根据传进来的麦位id，通过micInfos找到具体mic对象
                MicInfo micInfo = micInfos.get(micId);
                // selectedMicId 0 means the user holds no seat, so this branch handles taking a
                // seat.
                if (selectedMicId == 0) {
                    // With chat disabled, a tap on seat -1 by a user who holds no seat is ignored.
                    if (micInfo.getMicId() == -1 && !getActivity().isChatEnabled()) {
                        return;
                    }
                    // With chat enabled and the user not on mic, the request always goes to seat
                    // -1, whichever seat was tapped.
                    if (getActivity().isChatEnabled()
                            && !LantaRenManager.getInstance().isOnMic())
                    {
                        // 申请录音权限后上麦位-1
                        selectedMicId = -1;
                        CropHelper.CropBuilder.forActivity(getActivity())
                                .setPermissions(Manifest.permission.RECORD_AUDIO)
                                .build().startCrop(permissionCallback);
                        return;
                    }
                    // Mic state 1 is a locked seat. Managers and user type one get a MicInfoRef
                    // event for the seat; other users only see the lock toast.
                    if (micInfo.getMicState() == 1) {
                        // 锁麦
                        if (RoomAdminManager.getInstance().isSelfManager() || AppUtils.isUserTypeOne()) {
                            EventBus.getDefault().post(new MicInfoRef(micInfo));
                        }
                        else {
                            ToastUtils.show(R.string.mic_lock_desc);
                        }
                    }
                    else {
                        // 麦位未锁
                        if (RoomAdminManager.getInstance().isSelfManager() || AppUtils.isUserTypeOne())
                        {
                            EventBus.getDefault().post(new MicInfoRef(micInfo));
                        }
                        else {
                            // On an open seat, ordinary users request it directly once
                            // RECORD_AUDIO is granted.
                            selectedMicId = micInfo.getMicId();
                            CropHelper.CropBuilder.forActivity(getActivity())
                                    .setPermissions(Manifest.permission.RECORD_AUDIO)
                                    .build().startCrop(permissionCallback);
                        }
                    }
                } // end selectedMicId == 0
                else if (getActivity().isChatEnabled()
                        && LantaRenManager.getInstance().getRoomType() != 2) {
                    // The user already holds a seat here. In chat mode, type 3 opens
                    // RoomInviteMicActivity with mic_id 0, and other types except 2 post
                    // MicInfoRef.
                    if (LantaRenManager.getInstance().getRoomType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mic_id", 0);
                        getActivityHelper().navigateWithData(RoomInviteMicActivity.class, bundle);
                    }
                    else {
                        EventBus.getDefault().post(new MicInfoRef(micInfo));
                    }
                }
                // 管理员或特定用户类型，且房间类型不是1v1
                else if ((AppUtils.isUserTypeOne() || RoomAdminManager.getInstance().isSelfManager())
                        && LantaRenManager.getInstance().getRoomType() != 2)
                {
                    if (LantaRenManager.getInstance().getRoomType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mic_id", 0);
                        getActivityHelper().navigateWithData(RoomInviteMicActivity.class, bundle);
                    }
                    else {
                        EventBus.getDefault().post(new MicInfoRef(micInfo));
                    }
                }
                // 房间类型4或5，已在麦上且isChatEnabled为false时，确认后换麦
                else if ((LantaRenManager.getInstance().getRoomType() == 4
                        || LantaRenManager.getInstance().getRoomType() == 5)
                        && selectedMicId != 0
                        && !getActivity().isChatEnabled()) {
                    // Only types 4 and 5 with chat disabled get here. A locked seat behaves as in
                    // the first branch, and an open one asks for confirmation before switching.
                    if (micInfo.getMicState() == 1) {
                        // 麦位被锁定
                        if (RoomAdminManager.getInstance().isSelfManager() || AppUtils.isUserTypeOne()) {
                            EventBus.getDefault().post(new MicInfoRef(micInfo));
                        }
                        else {
                            ToastUtils.show(R.string.mic_lock_desc);
                        }
                    }
                    else {
                        // 弹出一个confirmDialog2，让用户同意换麦
                        new ConfirmDialog2(getActivity())
                                .setHintRes(R.string.text_change_mic_confirm)
                                .setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog2 confirmDialog) {
                                        // The current seat is kept in previousMicId so that
                                        // permissionCallback.onError can restore it if the switch
                                        // request fails.
                                        previousMicId = selectedMicId;
                                        selectedMicId = micInfo.getMicId();
                                        CropHelper.CropBuilder.forActivity(getActivity())
                                                .setPermissions(Manifest.permission.RECORD_AUDIO)
                                                .build().startCrop(permissionCallback);
                                    }
                                }).show();
                    }
                }
            }
        });
        ClickUtils.clicks(holder.userPic, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // 点了用户头像
                EventTracker.getInstance().trackEvent("room_mic_user");
                // 房主点击麦位-1且不在麦上时申请上麦
                if (micId == -1 && LantaRenManager.getInstance().isRoomOwner()
                        && !LantaRenManager.getInstance().isOnMic())
                {
                    // The owner is taken to seat -1 before any profile is shown; the return skips
                    // the profile event.
                    selectedMicId = -1;
                    CropHelper.CropBuilder.forActivity(getActivity())
                            .setPermissions(Manifest.permission.RECORD_AUDIO)
                            .build().startCrop(permissionCallback);
                    return;
                }
                // 点击麦位-1：展示房主信息
                if (micId == -1) {
                    // When seat -1 is tapped, the room owner's profile is shown even if someone
                    // else sits there; the null check on room info skips it while no room is
                    // loaded.
                    if (LantaRenManager.getInstance().getRoomInfo() != null) {
                        EventBus.getDefault().post(new UserInfoGetter(
                                LantaRenManager.getInstance().getRoomInfo().getOwner()));
                    }
                }
                else {
                    // 点击了普通麦位：展示麦上用户信息
                    MicInfo info = micInfos.get(micId);
                    if (info != null && info.getMicUser() != null) {
                        EventBus.getDefault().post(new UserInfoGetter(info.getMicUser()));
                    }
                }
            }
        });
        // 根据麦位数据（MicInfo）刷新当前 Holder（MicViewHolder）
        this.updateViewHolder(holder, m);
        return holder;
    }

    // 完全重建界面
    private void initMics() {
        // Rebuilds every seat from LantaRenManager's list. Gift queues, emoji queues and countdown
        // tasks are kept, because they are keyed by mic id rather than by view.
        Logger.debug(TAG, "调用：initMics()");
        // 1. 清空 UI
        this.viewHolder.roomMics.removeAllViews();

        // 2. 清空缓存
        this.micInfos.clear();
        this.viewHolders.clear();

        // 3. 重置状态
        this.occupiedCount = 0;
        // selectedMicId is derived again in the loop below from whichever displayed seat holds the
        // logged-in user; it stays 0 if none does.
        this.selectedMicId = 0;

        // 4. 拿数据
        List<MicInfo> mics = LantaRenManager.getInstance().getMics();

        // 5. 准备一个“最终要展示的麦位列表”
        List<MicInfo> displayList = new ArrayList();

        // 6. 根据房间类型决定：展示哪些麦，展示几列
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            // ===== 4 / 5 房 =====
            for(MicInfo mic : mics){
                displayList.add(mic);
            }
            // Types 4 and 5 show every seat, five per row, in the manager's order.
            this.columnCount = 5;
        }
        // 房间类型3：只展示有人的麦位，麦位-1放最前，其余按上麦时间排序
        else if (LantaRenManager.getInstance().getRoomType() == 3) {
            // insert position
            int position;
            // Only occupied seats are kept: seat -1 goes first, and each other seat goes before
            // the first non -1 seat that was taken later. Example: A (id 3, time 20), B (id -1), C
            // (id 5, time 10). A gives [A]; B gives [B, A]; for C, the scan skips B at index 0,
            // finds 20 > 10 at index 1 and inserts there, giving [B, C, A]. Equal times keep list
            // order.
            for(int i = 0; i < mics.size(); ++i){
                MicInfo mic = mics.get(i);
                if(mic.getMicUser() != null){
                    if(mic.getMicId() != -1){
                        // 普通麦位：根据上麦时间排序，找到插入位置
                        position = -1;
                        for(int j = 0; j < displayList.size(); ++j){
                            if((displayList.get(j).getMicId() != -1
                                    && mic.getTakeUpTime() < displayList.get(j).getTakeUpTime())){
                                position = j;
                                break;
                            }
                        }

                        if(position >= 0){
                            // 将麦位插入到指定位置
                            displayList.add(position, mic);
                        }
                        else{
                            // 没有更晚上麦的，放到末尾
                            displayList.add(mic);
                        }
                    }
                    else{
                        // 麦位-1总在第一个
                        displayList.add(0, mic);
                    }
                }
            }
            // 第一个不是麦位-1时，补一个麦位-1放在头部
            if(displayList.size() == 0 || displayList.get(0).getMicId() != -1){
                // When nobody sits on seat -1, a blank MicInfo with id -1 still leads the list, so
                // its view can show the owner fallback in updateViewHolder.
                MicInfo info = new MicInfo();
                info.setMicId(-1);
                displayList.add(0, info);
            }
            // At most one placeholder with id 0 is appended, and only while fewer than six seats
            // are listed. [B, C, A] becomes [B, C, A, 0]; six or more occupied seats get none.
            if(displayList.size() < 6){
                MicInfo info = new MicInfo();
                // 空麦使用Id为0作为标识
                info.setMicId(0);
                // 不足6个时在末尾补一个空麦
                displayList.add(info);
            }
            this.columnCount = 6;
        }
        else {
            // ===== 其他房间类型 =====
            for(MicInfo mic : mics){
                displayList.add(mic);
            }
            this.columnCount = 2;
        }

        // 7. 开始创建 UI
        for(int i = this.occupiedCount; i < displayList.size(); ++i) {
            // occupiedCount is 0 after the reset above, so this loop covers the whole list. The
            // user match compares user ids with the session user.
            MicInfo mic = displayList.get(i);
            if(mic.getMicUser() != null && mic.getMicUser().getUserId() == UserSession.getInstance().getUser().userId){
                this.selectedMicId = mic.getMicId();
            }
            this.addMicView(displayList.get(i));
        }
    }

    private void refreshMic(int micId) {
        // Any throwable from updateViewHolder is swallowed, so a failed redraw leaves the view as
        // it was. A missing holder just returns inside updateViewHolder.
        try {
            this.updateViewHolder(viewHolders.get(micId), micInfos.get(micId));
        }
        catch (Throwable t) {}
    }

    // 传入麦位id，表情消息，结果下标
    // 加入“等待播放的表情动画”队列
    private void queueEmoj(int micId, EmojInfo emojInfo, int resultIndex) {
        // Entries are appended at the tail and pollEmoj takes them from the head, so emojis for
        // one seat play in arrival order.
        PendingEmoj2 pendingEmoj = new PendingEmoj2();
        pendingEmoj.emojInfo = emojInfo;
        pendingEmoj.resultIndex = resultIndex;
        List<RoomMicsSlice.PendingEmoj2> emojList;
        // 如果对应麦位id已经有等待队列
        if (this.pendingEmojis.get(micId) != null) {
            emojList = this.pendingEmojis.get(micId);
        }
        else {
            // 没有队列，创建新的emojList
            emojList = new ArrayList();
            // 将同位置的emoj存进pending
            this.pendingEmojis.put(micId, emojList);
        }
        emojList.add(pendingEmoj);
    }

    // 从某个麦位的表情队列里，取出一个表情，并清理队列
    private RoomMicsSlice.PendingEmoj2 pollEmoj(int micId) {
        // 该麦位有等待中的表情
        if (this.pendingEmojis.get(micId) != null) {
            // get List of PendingEmoj2
            List<RoomMicsSlice.PendingEmoj2> emojList = this.pendingEmojis.get(micId);
            // poll emoj from head of the mic pending queue
            RoomMicsSlice.PendingEmoj2 pendingEmoj = emojList.remove(0);
            // An emptied list is removed from pendingEmojis. Because queueEmoj always adds an
            // entry, a non-null list here always has at least one element, so remove(0) can't hit
            // an empty list.
            if (emojList.size() == 0) {
                // if emojList has been removed completely
                // delete in the sparseArray
                this.pendingEmojis.remove(micId);
            }
            return pendingEmoj;
        }
        return null;
    }

    private void refreshContracts() {
        // Only types 3, 4 and 5 get contractSvga in the holder constructor, so other types return
        // early.
        if (LantaRenManager.getInstance().getRoomType() != 4
                && LantaRenManager.getInstance().getRoomType() != 3
                && LantaRenManager.getInstance().getRoomType() != 5)
        {
            return;
        }
        // Iterates the manager's full seat list rather than micInfos. Seats without a view, such
        // as empty seats in type 3, have no holder and are skipped.
        List<MicInfo> mics = LantaRenManager.getInstance().getMics();
        for(MicInfo currentMicInfo : mics){
            UserInfo user = currentMicInfo.getMicUser();
            MicViewHolder holder = viewHolders.get(currentMicInfo.getMicId());
            if(holder != null && holder.contractSvga != null){
                if(user != null){
                    RoomContractInfo contract = RoomUserCache.getInstance().getBestContractByPrice(user.getUserId());
                    if(contract != null){
                        SvgaUtils.loadFile(holder.contractSvga, new File(StoragePaths.getGoodsDir(), contract.getContractInfo().getMicResource()));
                        holder.contractSvga.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.contractSvga.setVisibility(View.GONE);
                    }
                }
                else{
                    holder.contractSvga.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateFireAndGift(RoomMicsSlice.MicViewHolder holder, MicInfo micInfo) {
        // 更新麦位上的火力值和礼物值
        // 仅在房间类型4和5才更新
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5)
        {
            // Fire and gift views are looked up only in types 4 and 5. A hidden counter also has
            // its text reset to "0", so it doesn't show a stale number when it reappears.
            RoomInfo roomInfo =  LantaRenManager.getInstance().getRoomInfo();
            // 1.处理火力值
            // 是否需要展示火力值
            if(roomInfo != null && roomInfo.isShowFire()){
                holder.fireContainer.setVisibility(View.VISIBLE);
                holder.fireNum.setText(String.valueOf(micInfo.getProfits()));
            }
            else{
                holder.fireContainer.setVisibility(View.GONE);
                holder.fireNum.setText("0");
            }
            // 2.对礼物值也是同样操作
            if (roomInfo != null && roomInfo.isShowGift()){
                holder.giftContainer.setVisibility(View.VISIBLE);
                holder.giftNum.setText(String.valueOf(micInfo.getGiffits()));
            }
            else{
                holder.giftContainer.setVisibility(View.GONE);
                holder.giftNum.setText("0");
            }
        }
    }

    // 播放指定麦位上的表情动画，正在播放时加入等待队列
    private void playEmoj(int micId, @NonNull final EmojInfo emojInfo, int resultIndex) {
        // 根据传入的micId在SparseArray中查找对应的MicInfo
        final MicInfo micInfo = micInfos.get(micId);
        // Seats not shown in this panel are ignored, so emojis for them are neither played nor
        // queued.
        if (micInfo == null) {
            return;
        }
        final RoomMicsSlice.MicViewHolder holder = viewHolders.get(micInfo.getMicId());
        if (!this.playingEmoj.get(micInfo.getMicId())) {
            // 该麦位当前没有表情在播放，标记为播放中
            Logger.debug(TAG, "playing = false");
            // Marked busy before anything loads, so an emoji that arrives while this one plays is
            // queued below. resultIndex is 1-based: with three results, index 2 picks results[1].
            // Index 0 or out-of-range values give an empty string, and showEmojResult then skips
            // the result image.
            this.playingEmoj.put(micInfo.getMicId(), true);

            // 取出结果下标对应的结果图
            String resultText = resultIndex - 1 >= 0
                    && resultIndex - 1 < emojInfo.getResults().length
                    ? emojInfo.getResults()[resultIndex - 1] : "";

            // 表情类型0和2用动画控件播放，其他类型用图片控件
            if (emojInfo.getEmojType() != 0
                    && emojInfo.getEmojType() != 2) {
                Logger.debug(TAG, "emoj 为 其他:" + emojInfo.getAnim());
                holder.gifAnimView.setVisibility(View.VISIBLE);
                // One GifOverCallback per seat is kept and reset for each emoji rather than
                // allocated again, so the listener tagged on the view matches the latest emoji.
                GifOverCallback callback = this.gifCallbacks.get(micInfo.getMicId());
                if (callback == null) {
                    callback = new RoomMicsSlice.GifOverCallback(holder,
                            micInfo.getMicId(), emojInfo, resultText);
                }
                else {
                    callback.reset(holder, micInfo.getMicId(),
                            emojInfo, resultText);
                }
                this.gifCallbacks.put(micInfo.getMicId(), callback);
                // Names ending in "gif" (case-insensitive) go through the listener-based loader,
                // which drives completion. Other names are loaded as a plain image with a default
                // placeholder and no completion listener.
                if (emojInfo.getAnim().toLowerCase().endsWith("gif")) {
                    holder.gifAnimView.setTag(R.id.tag_gif_anim_callback, callback);
                    if (emojInfo.isOnline()) {
                        ImageUtils.loadWithListener(holder.gifAnimView,
                                ConfigCache.resolveImageUrl(emojInfo.getAnim()), callback);
                    }
                    else {
                        ImageUtils.loadWithListener(holder.gifAnimView, "file:///android_asset/"
                                + emojInfo.getAnim(), callback);
                    }
                }
                else {
                    ImageUtils.loadUrlWith(holder.gifAnimView,
                            ConfigCache.resolveImageUrl(emojInfo.getAnim()),
                            R.mipmap.ic_default_main);
                }
            }
            else {
                Logger.debug(TAG, "emoj 为 SVGA || PAG");
                holder.animView.setVisibility(View.VISIBLE);
                // onDelayedStart shows the result while the animation view may still be up.
                // onPlayEnd always hides the view, and when the reported count is 0 it shows the
                // result itself.
                holder.animView.setCallback(new MicAnimPlayView.PlayCallback() {
                    @Override
                    public void onDelayedStart() {
                        showEmojResult(holder, micInfo.getMicId(), emojInfo, resultText);
                    }

                    @Override
                    public void onPlayEnd(int count) {
                        holder.animView.setVisibility(View.GONE);
                        if (count > 0) {
                            return;
                        }
                        this.onDelayedStart();
                    }
                });
                // Offline .pag files play with 3000 and 0.0f; everything else plays with 0 and
                // 0.7f.
                if (!emojInfo.isOnline() && emojInfo.getAnim().endsWith("pag")) {
                    holder.animView.play(emojInfo.getAnim(), false, 3000, 0.0f);
                }
                else {
                    holder.animView.play(emojInfo.getAnim(), false, 0, 0.7f);
                }
            }
        }
        else {
            // The seat is busy, so the emoji waits. playEmojEnd later calls playEmoj again with
            // the queued entry.
            Logger.debug(TAG, "playing = true");
            this.queueEmoj(micInfo.getMicId(), emojInfo, resultIndex);
        }
    }

    /**
     * Takes a mic id, not an index. It drops the seat's data, detaches its view from the first row
     * only and decrements occupiedCount, so the next addMicView fills that slot.
     */
    private void removeMic(int position) {
        this.micInfos.remove(position);
        ((LinearLayout)this.viewHolder.roomMics.getChildAt(0))
                .removeView(this.viewHolders.get(position).root);
        --this.occupiedCount;
    }

    // 表情动画播放完成，展示表情结果
    private void showEmojResult(final RoomMicsSlice.MicViewHolder holder, final int micId,
                                final EmojInfo emojInfo, final String resultImg)
    {
        // An empty result string means the emoji is finished, so the queue moves on at once.
        if (!TextUtils.isEmpty(resultImg)) {
            Logger.debug(TAG, "showResult:resultImg != null");
            // The image is loaded in a post on the view so it runs after the visibility change.
            // The hide runs after getResultShowTime milliseconds and then calls playEmojEnd, so
            // the next queued emoji starts only after the result has been shown.
            holder.resultImage.setVisibility(View.VISIBLE);
            // 在结果图控件上post加载
            holder.resultImage.post(new Runnable() {
                @Override
                public void run() {
                    ImageUtils.loadAsset(holder.resultImage, resultImg);
                }
            });
            // 结果图展示getResultShowTime后隐藏
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.resultImage.setVisibility(View.GONE);
                    playEmojEnd(micId);
                }
            }, (long)emojInfo.getResultShowTime());
        }
        else {
            Logger.debug(TAG, "showResult:resultImg == null");
            this.playEmojEnd(micId);
        }
    }

    private void applyMicShowStates(String state) {
        // 状态串为空或不足15位时不处理
        if(TextUtils.isEmpty(state) || state.length() < 15) {
            // The string holds one digit per seat, and shorter strings are ignored.
            return;
        }

        // The raw string is stored in LantaRenManager before it is applied to the views.
        LantaRenManager.getInstance().setMicShowState(state);
        // Character i goes to the i-th seat in ascending key order of viewHolders and micInfos.
        // With keys -1, 1, 2 and the state "120000000000000", seat -1 gets 1 and seat 1 gets 2.
        // Characters past the seat count are ignored, and a non-digit makes Integer.parseInt
        // throw.
        for (int i = 0; i < this.viewHolders.size(); ++i) {
            MicViewHolder holder =
                    this.viewHolders.get(this.viewHolders.keyAt(i));
            MicInfo micInfo = this.micInfos.get(this.micInfos.keyAt(i));
            // 转成数字并更新这个麦位的显隐状态
            int stateRes = Integer.parseInt(String.valueOf(state.charAt(i)));
            micInfo.setMicShowState(stateRes);
            micInfo.setMicShowEditState(stateRes);
            // Show state 2 is hidden. When it hides the user's own seat, the user is told and
            // LantaRenManager closes the mic.
            if (this.selectedMicId != 0 && this.selectedMicId == micInfo.getMicId()) {
                if (micInfo.getMicShowState() == 2) {
                    ToastUtils.show((CharSequence)"当前麦位已被房主隐藏，你已自动下麦");
                    LantaRenManager.getInstance().closeMic();
                }
            }
            // Anyone on a hidden seat is cleared locally, and MicSlot with slot 1 is posted. If
            // this page is still registered, its own MicSlot handler then runs the leave-seat
            // cleanup for that seat.
            if (micInfo.getMicShowState() == 2 && micInfo.getMicUser() != null) {
                micInfo.setMicUser(null);
                EventBus.getDefault().post(new MicSlot(micInfo, 1));
            }
            if (holder != null) {
                this.refreshMic(micInfo.getMicId());
            }
        }
    }

    /**
     * Redraws one seat from its MicInfo and is reached from most paths through refreshMic. Order
     * matters: the countdown check can return early, which skips fire and gift counters,
     * contracts, the mute icon, the owner fallback, the long-press listener and the name binding.
     */
    private void updateViewHolder(MicViewHolder holder, MicInfo micInfo) {
        Logger.debug(TAG, "updateViewHolder()");
        // Ids that have no view are ignored.
        if (holder == null) {
            return;
        }
        // 麦位数据为空时，把这个麦位视图从第一行中移除
        if (micInfo == null) {
            // A missing MicInfo removes the view from the first row only; the holder stays in
            // viewHolders.
            if (this.viewHolder != null) {
                ((LinearLayout)this.viewHolder.roomMics.getChildAt(0))
                        .removeView(holder.root);
            }
            return;
        }
        // 非类型5房间退出编辑模式
        if (this.isEditMode && LantaRenManager.getInstance().getRoomType() != 5) {
            // Edit mode is kept only in room type 5; in any other type the first redraw turns it
            // off.
            this.isEditMode = false;
        }
        // Type 5 applies the saved show state here; bindMic hides or fades the root view depending
        // on edit mode.
        if (LantaRenManager.getInstance().getRoomType() == 5) {
            holder.bindMic(micInfo, micInfo.getMicShowState());
        }
        UserInfo user = null;
        // 麦上有人时显示头像
        if (micInfo.getMicUser() != null) {
            // An occupied seat shows its avatar, voice wave and name styled by noble level.
            holder.userPic.setVisibility(View.VISIBLE);
            holder.waveView.setVisibility(View.VISIBLE);
            // 设置头像、状态、头饰和新人标识
            holder.userPic.setUserPicWithGoods(micInfo.getMicUser().getHeadPic(),
                    micInfo.getMicUser().getUserState(), micInfo.getMicUser().getHeadgearId()
                    , micInfo.getMicUser().isNewUser());
            // 展示麦位上用户的昵称与贵族等级
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setNameStyleById(micInfo.getMicUser().getNickName(),
                    micInfo.getMicUser().getNobleLevel());
            user = micInfo.getMicUser();
        }
        else { // null
            // Types 4 and 5 label an empty seat with its custom name or the "号麦" default; other
            // types hide the name.
            holder.userPic.setVisibility(View.GONE);
            // 默认麦位名称
            if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {

                // 自定义麦位名称
                if (TextUtils.isEmpty(micInfo.getMicCustomName())) {
                    holder.nameView.setText("号麦");
                }
                else {
                    holder.nameView.setText(micInfo.getMicCustomName());
                }
                holder.nameView.setVisibility(View.VISIBLE);
            }
            else {
                holder.nameView.setVisibility(View.GONE);
            }
            holder.waveView.setVisibility(View.GONE);
            // 非1v1房：清理正在显示的表情动画
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                // When a seat empties mid-emoji, the running GIF or SVGA/PAG animation is taken
                // down along with the result image. The playing flag and queue are left to
                // clearMicEmoj.
                if (holder.gifAnimView != null && holder.gifAnimView.getVisibility() == View.VISIBLE) {
                    ImageLoader3.GifLoadListener callback =
                            (ImageLoader3.GifLoadListener) holder.gifAnimView.getTag(R.id.tag_gif_anim_callback);
                    if (callback != null) {
                        // Setting the view's plain tag to null doesn't clear the keyed
                        // tag_gif_anim_callback tag.
                        holder.gifAnimView.setTag(null);
                    }
                    holder.gifAnimView.setVisibility(View.GONE);
                    holder.resultImage.setVisibility(View.GONE);
                }
                else if (holder.animView != null && holder.animView.getVisibility() == View.VISIBLE) {
                    holder.animView.stopAnim();
                    holder.animView.setVisibility(View.GONE);
                    holder.resultImage.setVisibility(View.GONE);
                }
            }
        }
        // 非1v1房：倒计时与锁麦状态
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            // Type 2 never looks these views up, and a layout without a countdown view also ends
            // the redraw here.
            if (holder.countDown == null) {
                return;
            }
            // Time is in milliseconds and shown in whole seconds: 5300 shows "5s". startCountdown
            // then ticks it down.
            if (micInfo.getTime() > 0L) {
                holder.countDown.setVisibility(View.VISIBLE);
                holder.countDown.setText(micInfo.getTime() / 1000L + "s");
                this.startCountdown(micInfo);
            }
            else {
                holder.countDown.setVisibility(View.GONE);
            }
            if (micInfo.getMicState() == 1) {
                // A locked seat shows the lock layout and clears the position icon. An open seat
                // shows its custom picture with the overlay when one is set, and always shows the
                // mic icon.
                holder.lockLayout.setVisibility(View.VISIBLE);
                holder.mongoliaDefaultPic.setVisibility(View.GONE);
                holder.positionIcon.setImageDrawable(null);
            }
            else {
                holder.lockLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(micInfo.getMicPic())) {
                    holder.defaultPic.setVisibility(View.VISIBLE);
                    holder.mongoliaDefaultPic.setVisibility(View.VISIBLE);
                    ImageUtils.loadUrlInContext(this.getActivity(), holder.defaultPic,
                            ConfigCache.resolveImageUrl(micInfo.getMicPic()),
                            R.mipmap.ic_default_send_pic);
                }
                else {
                    holder.defaultPic.setVisibility(View.GONE);
                    holder.defaultPic.setImageDrawable(null);
                    holder.mongoliaDefaultPic.setVisibility(View.GONE);
                }
                holder.positionIcon.setImageResource(R.mipmap.img_mic);
            }
        }

        // Updates the fire and gift counters; this only has an effect in types 4 and 5.
        this.updateFireAndGift(holder, micInfo);
        // 房间类型4、5、3显示契约动画
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5
                || LantaRenManager.getInstance().getRoomType() == 3) {
            // 麦位上有用户
            if (user != null) {
                // Only the highest-priced contract is shown; its mic resource file is read from
                // the goods directory.
                RoomContractInfo contract = RoomUserCache.getInstance()
                        .getBestContractByPrice(user.getUserId());
                if (contract != null && contract.getContractInfo() != null) {

                    SvgaUtils.loadFile(
                            holder.contractSvga,
                            new File(StoragePaths.getGoodsDir(),
                                    contract.getContractInfo().getMicResource())
                    );
                    holder.contractSvga.setVisibility(View.VISIBLE);
                }
                else {
                    holder.contractSvga.setVisibility(View.GONE);
                }
            }
            else {
                // 没有用户就不展示契约动画
                holder.contractSvga.setVisibility(View.GONE);
            }
        }
        // Mic state 3 shows the mute icon; any other state hides it.
        if (micInfo.getMicState() == 3) {
            // 麦位静音
            holder.muteIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.muteIcon.setVisibility(View.GONE);
        }
        // 麦位-1无人时显示房主信息
        if (micInfo.getMicId() == -1 && micInfo.getMicUser() == null
                && LantaRenManager.getInstance().getRoomInfo() != null
                && LantaRenManager.getInstance().getRoomInfo().getOwner() != null) {
            // An empty seat -1 falls back to the room owner's avatar, with the text_leave mask and
            // the owner's name.
            holder.userPic.setVisibility(View.VISIBLE);
            UserInfo owner = LantaRenManager.getInstance().getRoomInfo().getOwner();
            holder.userPic.setUserPicWithHeadgear(owner.getHeadPic(), owner.getUserState(),
                    owner.getHeadgearId(), owner.getSex(), owner.isNewUser());
            holder.userPic.setMaskDesc(AppUtils.getStringById(R.string.text_leave));
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setNameStyleById(owner.getNickName(), owner.getNobleLevel());
        }
        else {
            holder.userPic.setMaskDesc("");
        }

        // 按用户性别设置声波颜色
        if (user != null) {
            holder.waveView.setColor(ChatModuleHolder.getInstance().getModule().getSexColor(user.getSex()));
        }
        // The listener is replaced on every redraw, so it holds the user seated at that redraw
        // rather than a stale one.
        final UserInfo clickedUser = user;
        // 长按麦上其他用户头像时发出事件
        holder.userPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press opens actions only for other users, never in room type 2, and always
                // returns true so no click follows.
                if (clickedUser != null
                        && clickedUser.getUserId() != UserSession.getInstance().getUser().userId
                        && LantaRenManager.getInstance().getRoomType() != 2) {
                    EventBus.getDefault().post(new UserInfoHolder(clickedUser));
                }
                return true;
            }
        });
        // 房间类型4、5把麦位信息绑定到名称控件
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            // The name view gets the current edit flag and seat data in types 4 and 5.
            holder.nameView.bindMicInfo(this.isEditMode, micInfo);
        }
    }

        /**
         * Presenter callback that receives a state string: the loading dialog is dismissed, edit
         * mode ends, the string is applied as show states, and BoolCarrier(false) is posted, which
         * the handler in this class uses to rebind every seat.
         */
        @Override
        public void showGoodsName (String name){
            LoadingDialog.getInstance(this.getActivity()).dismiss();
            this.isEditMode = false;
            this.applyMicShowStates(name);
            EventBus.getDefault().post(new BoolCarrier(false));
        }

        /**
         * Presenter error callback: the value is passed to AppUtils.showRequestError as a response
         * code after the loading dialog is dismissed.
         */
        @Override
        public void showGoodsTotal ( int total){
            LoadingDialog.getInstance(this.getActivity()).dismiss();
            AppUtils.showRequestError(total);
        }

        /**
         * Room type 1 just dismisses. Other types register for events and create the presenter
         * before initMics, so events and saves made during the rebuild find their receivers.
         */
        @Override
        public void onBackClicked () {
            if (LantaRenManager.getInstance().getRoomType() == 1) {
                this.onDismiss();
            }
            else {
                // The event bus is registered and a new presenter is created before the views
                // are rebuilt.
                this.registerEventBus();
                this.presenter = new MicEditPresenter(this);
                Logger.debug(TAG, "调用：initData()");
                this.initMics();
                // With chat enabled and the user not on mic, seat -1 is requested right away.
                if (this.getActivity().isChatEnabled() && !LantaRenManager.getInstance().isOnMic()) {
                    this.selectedMicId = -1;
                    CropHelper.CropBuilder.forActivity(this.getActivity())
                            .setPermissions(Manifest.permission.RECORD_AUDIO)
                            .build().startCrop(this.permissionCallback);
                }
                // 1v1房里用户类型为1或110时不再申请录音权限
                if (LantaRenManager.getInstance().getRoomType() == 2) {
                    // In type 2, user types 1 and 110 stop here without a request.
                    int userType = UserInfo.buildSelf().getUserType();
                    if (userType == 1 || userType == 110) {
                        return;
                    }
                }
                // Type 2 with chat disabled requests whatever selectedMicId initMics left, which
                // is 0 when the user wasn't found on a displayed seat.
                if (!this.getActivity().isChatEnabled() && LantaRenManager.getInstance().getRoomType() == 2
                        && !LantaRenManager.getInstance().isOnMic()) {
                    CropHelper.CropBuilder.forActivity(this.getActivity())
                            .setPermissions(Manifest.permission.RECORD_AUDIO)
                            .build().startCrop(this.permissionCallback);
                }
            }
        }

        /**
         * Grade 4 goods play as queued interactive SVGA animations on the receiving seat. Other
         * grades load the goods image into the gift icon and replay the badge pop. Seats without a
         * view are skipped.
         */
        @Override
        public void showGoodsItem ( final int micId, final GoodsItemBean goods, final int
        giftCount){
            Logger.debug("RoomMicsSlice", "animate gift:" + goods.getGoodsName());
            // 收礼麦位的holder
            RoomMicsSlice.MicViewHolder receiverHolder = this.viewHolders.get(micId);
            if (receiverHolder == null) {
                return;
            }
            // 4级礼物走互动礼物队列
            if (goods.getGoodsGrade() == 4) {
                // micId, 发了什么礼物，发了几份
                receiverHolder.queueGift(micId, goods, giftCount);
            }
            else {
                // gif资源按gif加载
                if (goods.getGoodsResource().endsWith(".gif")) {
                    ImageUtils.loadAny(receiverHolder.giftIcon,
                            ConfigCache.resolveImageUrl(goods.getGoodsResource()));
                }
                else {
                    ImageUtils.loadObjectDefault(receiverHolder.giftIcon,
                            ConfigCache.resolveImageUrl(goods.getGoodsResource()));
                }
                // 重新播放礼物图标动画
                receiverHolder.restartBadgeAnim();
            }
        }

        /**
         * Gift queues are cleared when the page unregisters, and the presenter is destroyed.
         * onBackClicked creates a new presenter later.
         */
        @Override
        public void unregisterEventBus () {
            super.unregisterEventBus();
            if (this.giftQueues != null) {
                Logger.debug(TAG, "房间最小化 or 销毁，清空所有互动礼物队列");
                this.giftQueues.clear();
            }
            // presenter is null after this, and showGoodsName and the SaveMicStatesEvent handler rely on
            // a new one being set.
            if (this.presenter != null) {
                this.presenter.onDestroy();
                this.presenter = null;
            }
        }

    /**
     * View binding for the page root, inflated without attaching to the container.
     */
    @Override
    public RoomMicsBinding createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return RoomMicsBinding.inflate(layoutInflater, container, false);
    }

    /**
     * The event's count is the mic id and its flag turns the wave on or off. On the user's own
     * seat the wave is forced off while LantaRenManager.isSpeaking() is true or the seat is in mic
     * state 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (IntBoolPair data){
        MicInfo micInfo = this.micInfos.get(data.count);
        RoomMicsSlice.MicViewHolder viewHolder = this.viewHolders.get(data.count);
        if (viewHolder != null && viewHolder.waveView != null) {
            if (data.count == this.selectedMicId && (LantaRenManager.getInstance().isSpeaking() || micInfo.getMicState() == 3)) {
                viewHolder.waveView.stop();
                return;
            }
            if (data.flag) {
                viewHolder.waveView.start();
            }
            else {
                viewHolder.waveView.stop();
            }
        }
    }

    /**
     * The user's own seat was closed. Emojis, the badge and gifts are cleared and the seat redrawn
     * while selectedMicId still holds the old id; only then are both ids reset to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (MicClosedEvent unused){
        this.clearMicEmoj(this.selectedMicId);
        this.stopMicAnim(this.selectedMicId);
        this.clearGiftQueue(this.selectedMicId);
        this.refreshMic(this.selectedMicId);
        this.previousMicId = 0;
        this.selectedMicId = 0;
    }

    /**
     * The value is a mic id. The cached MicInfo is replaced by the manager's copy, even when that
     * is null, and only the fire and gift counters are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (MicOffEvent userCountChanged){
        MicInfo micInfo = LantaRenManager.getInstance().findMicById(userCountChanged.value);
        RoomMicsSlice.MicViewHolder micHolder = this.viewHolders.get(userCountChanged.value);
        this.micInfos.put(userCountChanged.value, micInfo);
        if (micInfo != null && micHolder != null) {
            this.updateFireAndGift(micHolder, micInfo);
        }
    }

    /**
     * Stops receiving events once the user leaves the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (SelfLeaveRoomEvent ev){
        Logger.debug(TAG, "onEvent：SelfLeaveRoomSuccessEvent：注销EventBus");
        EventBusUtils.unregister(this);
    }

    /**
     * Slot 1 is a user leaving a seat and slot 0 a user taking one; other values only refresh data
     * in type 3. The seat and every contract animation are redrawn afterwards in all cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (MicSlot micInfoChanged){
        Logger.debug(TAG, "onEvent：OnMicInfoChangedEvent");
        if (micInfoChanged.slot == 1) {
            // 下麦
            this.clearMicEmoj(micInfoChanged.mic.getMicId());
            this.stopMicAnim(micInfoChanged.mic.getMicId());
            this.clearGiftQueue(micInfoChanged.mic.getMicId());
            if (micInfoChanged.mic.getMicId() == this.selectedMicId) {
                this.previousMicId = 0;
                this.selectedMicId = 0;
            }
            // 房间类型3：移除下麦的麦位视图
            if (LantaRenManager.getInstance().getRoomType() == 3 && micInfoChanged.mic.getMicId() != -1) {
                // Type 3 shows occupied seats only, so the vacated view is removed. When five
                // views remain and none is the id 0 placeholder, one is appended to keep six.
                this.removeMic(micInfoChanged.mic.getMicId());
                // 剩5个视图且没有空麦时补一个空麦
                if (this.occupiedCount == 5 && this.micInfos.get(0) == null) {
                    MicInfo micInfo = new MicInfo();
                    micInfo.setMicId(0);
                    this.addMicView(micInfo);
                }
            }
        }
        else if (micInfoChanged.slot == 0) {
            // 上麦
            // 上的是我
            if (micInfoChanged.mic.getMicUser().getUserId() == UserSession.getInstance().getUser().userId) {
                // A join with slot 0 must carry a user, since its id is compared with the session
                // user's.
                this.selectedMicId = micInfoChanged.mic.getMicId();
            }
            // 房间类型3
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                // In type 3, seat -1 always has a view, so only its data is replaced.
                if (micInfoChanged.mic.getMicId() == -1) {
                    micInfos.put(micInfoChanged.mic.getMicId(), micInfoChanged.mic);
                }
                else if (this.occupiedCount == 6) {
                    // 已有6个视图：移除空麦再添加
                    this.removeMic(0);
                    // With six views, the id 0 placeholder is removed and the new seat appended.
                    // Otherwise the new seat goes before the last view: [-1, 3, 0] with
                    // occupiedCount 3 inserts at row index 2, giving [-1, 3, new, 0].
                    this.addMicView(micInfoChanged.mic);
                }
                else {
                    // 插到最后一个视图前面
                    this.addMicViewAt(micInfoChanged.mic, this.occupiedCount - 1);
                }
            }
        }
        else if (LantaRenManager.getInstance().getRoomType() == 3) {
            // 其他变化：更新麦位数据
            this.micInfos.put(micInfoChanged.mic.getMicId(), micInfoChanged.mic);
        }
        // 刷新麦位和契约动画
        this.refreshMic(micInfoChanged.mic.getMicId());
        this.refreshContracts();
    }

    /**
     * A seat request from elsewhere on the page; the current seat is kept so a failed request can
     * roll back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (MicInfoEvent micInfoChanged){
        this.previousMicId = this.selectedMicId;
        this.selectedMicId = micInfoChanged.mic.getMicId();
        CropHelper.CropBuilder.forActivity(this.getActivity())
                .setPermissions(Manifest.permission.RECORD_AUDIO).build()
                .startCrop(this.permissionCallback);
    }

    /**
     * width carries the emoji id and height the 1-based result index. The emoji plays only on a
     * seat the user holds and that has a view here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (SizeHolder height){
        // 从RoomActivity查找这个表情的完整信息
        // height.width = 传进来的表情 ID
        EmojInfo emojInfo = this.getActivity().getEmojInfo(height.width);
        if (emojInfo == null) {
            // 如果没找到，就从FaceManager里查找这个表情
            // 构造 EmojInfo 对象
            emojInfo = FaceManager.getInstance().getFaceResource(height.width).toEmojInfo();
        }
        // 自己所在麦位存在且id不为0时播放表情
        if (emojInfo != null && this.micInfos.get(this.selectedMicId) != null
                && this.selectedMicId != 0) {
            this.playEmoj(this.selectedMicId, emojInfo, height.height);
        }
    }

    /**
     * Each item's index is used as a mic id. The seat is redrawn from the cached MicInfo, not from
     * the message. Errors are swallowed per item, so one bad entry doesn't stop the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (OptionList micInfoListChanged){
        for (RoomMicListMessage.MicInfo2 micSimpleInfo : micInfoListChanged.items) {
            try {
                int position = micSimpleInfo.index;
                RoomMicsSlice.MicViewHolder viewHolder = this.viewHolders.get(position);
                MicInfo oldMicInfo = this.micInfos.get(position);
                this.updateViewHolder(viewHolder, oldMicInfo);
            }
            catch (Throwable t) {}
        }
    }

    /**
     * findMicIdOnUser returning 0 is treated as "not on a seat".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (UserInfoHolderB userInfo){
        int micId = LantaRenManager.getInstance()
                .findMicIdOnUser(userInfo.user.getUserId());
        if (micId == 0) {
            return;
        }
        this.refreshMic(micId);
    }

    /**
     * Broadcasts a fire-counter state to every seat: 1 shows, 2 hides, 3 resets the number to 0.
     * Holders without a fire container ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (IntHolderB fireHit){
        for (int i = 0; i < this.viewHolders.size(); ++i) {
            RoomMicsSlice.MicViewHolder holder = this.viewHolders.get(this.viewHolders.keyAt(i));
            if (holder != null) {
                holder.setFireState(fireHit.value);
            }
        }
    }

    /**
     * Same states as the fire event, applied to the gift counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (IntHolderD giftHit){
        for (int i = 0; i < this.viewHolders.size(); ++i) {
            RoomMicsSlice.MicViewHolder holder = this.viewHolders.get(this.viewHolders.keyAt(i));
            if (holder != null) {
                holder.setGiftState(giftHit.value);
            }
        }
    }

    /**
     * Leaving edit mode discards unsaved toggles by copying each show state back into the edit
     * state. Seats are rebound with the saved show state in both modes. Index i is used in both
     * arrays, which pairs the same seat only while both hold the same keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (BoolCarrier micEditModeChanged){
        this.isEditMode = micEditModeChanged.flag;
        for (int i = 0; i < this.viewHolders.size(); ++i) {
            RoomMicsSlice.MicViewHolder viewHolder = this.viewHolders.get(this.viewHolders.keyAt(i));
            MicInfo micInfo = this.micInfos.get(this.micInfos.keyAt(i));
            if (viewHolder != null) {
                if (!this.isEditMode) {
                    micInfo.setMicShowEditState(micInfo.getMicShowState());
                }
                viewHolder.bindMic(micInfo, micInfo.getMicShowState());
            }
        }
    }

    /**
     * One changed seat is enough to send the whole micInfos map to the presenter behind a loading
     * dialog; showGoodsName or showGoodsTotal dismisses the dialog. With no change, a toast tells
     * the user how to exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (SaveMicStatesEvent unused){
        for (int i = 0; i < this.micInfos.size(); ++i) {
            MicInfo micInfo = this.micInfos.get(this.micInfos.keyAt(i));
            if (micInfo.getMicShowEditState() != micInfo.getMicShowState()) {
                LoadingDialog.getInstance(this.getActivity()).show();
                this.presenter.onMicsUpdated(LantaRenManager.getInstance().getRoomId(), this.micInfos);
                return;
            }
        }
        ToastUtils.show((CharSequence)"当前麦位没有变化，如不变动可点\"X\"退出");
    }

    /**
     * Seat show states pushed from elsewhere go through the same path as the presenter result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (StringCarrier micSwapInfoChanged){
        this.applyMicShowStates(micSwapInfoChanged.text);
    }

    /**
     * Emoji messages from other users play on the sender's seat, only while the app is in the
     * foreground and never in room type 2. Message types 1 and 3 do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (AtMessage atMessage){
        if (!AppActivityTracker.getInstance().isInForeground()) {
            return;
        }
        if (atMessage.userId == UserSession.getInstance().getUser().userId) {
            return;
        }
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            return;
        }
        int resultIndex;
        if (atMessage.messageType == 1 || atMessage.messageType == 3) {
        }
        else {
            EmojInfo emojInfo = null;
            // Type 2 carries the emoji id as its text and uses result index 0, which shows no
            // result image. Integer.parseInt throws on non-numeric text.
            if (atMessage.messageType == 2) {
                emojInfo = this.getActivity().getEmojInfo(Integer.parseInt(atMessage.message));
                if (emojInfo == null) {
                    emojInfo = FaceManager.getInstance()
                            .getFaceResource(Integer.parseInt(atMessage.message)).toEmojInfo();
                }
                resultIndex = 0;
            }
            else {
                // Other types use the message type as the emoji id. Type 123 always uses result 1;
                // the rest parse the message text as the result index.
                emojInfo = this.getActivity().getEmojInfo(atMessage.messageType);
                if (atMessage.messageType == 123) {
                    resultIndex = 1;
                }
                else {
                    resultIndex = Integer.parseInt(atMessage.message);
                }
            }

            if (emojInfo != null) {
                // The sender's seat must exist in this panel and must not be id 0.
                int micId = LantaRenManager.getInstance().findMicIdOnUser(atMessage.userId);
                if (this.micInfos.get(micId) != null && micId != 0) {
                    this.playEmoj(micId, emojInfo, resultIndex);
                }
            }
        }
    }

    /**
     * A full rebuild of every seat view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (MicMuteEvent ev){
        Logger.debug(TAG, "onEvent：CylaRaReloadEvent");
        this.initMics();
    }

    /**
     * Room, contract and admin changes only redraw contract animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (RoomRefreshEvent ev){
        this.refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (ContractRemovedEvent ev){
        this.refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (RoomAdminEvent ev){
        this.refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (ContractChangedEvent ev){
        this.refreshContracts();
    }

    /**
     * Counts a seat's time down in the shared MicInfo once a second until 0. With 2500 ms left,
     * the ticks give 1500, 500, then max(-500, 0) = 0, and each tick redraws the seat. At 0 the
     * task leaves countdownTasks and stops.
     */
    public class MicCountdownTask implements Runnable {
        public MicInfo micInfo;

        public MicCountdownTask(MicInfo micInfo) {
            this.micInfo = micInfo;
        }

        @Override
        public void run() {
            long current = System.currentTimeMillis();
            if (this.micInfo.getTime() > 0L) {
                long remaining = this.micInfo.getTime() - 1000L;
                this.micInfo.setTime(remaining < 0L ? 0L : remaining);
                RoomMicsSlice.this.refreshMic(this.micInfo.getMicId());
            }
            if (this.micInfo.getTime() > 0L) {
                // next delay 1s
                RoomMicsSlice.this.handler.postDelayed(this,
                        1000L - System.currentTimeMillis() + current);
            }
            else {
                RoomMicsSlice.this.countdownTasks.remove(this.micInfo.getMicId());
            }
        }
    }

    /**
     * One queued emoji for a seat: what to play and which result image to show afterwards.
     */
    public static class PendingEmoj2 {
        public EmojInfo emojInfo;
        public int resultIndex;
    }

    /**
     * Completion listener for GIF emojis, reused per seat through reset. onLoadFailed is both the
     * failure path and the end path reached from onAnimationEnd; hasOver lets only the first call
     * hide the GIF and show the result.
     */
    public class GifOverCallback implements ImageLoader3.GifLoadListener {
        public boolean hasOver;
        public RoomMicsSlice.MicViewHolder holder;
        public int micId;
        public EmojInfo emojInfo;
        public String resultText;

        public GifOverCallback(RoomMicsSlice.MicViewHolder holder, int micId, EmojInfo
                emojInfo, String resultText) {
            this.reset(holder, micId, emojInfo, resultText);
        }

        @Override
        public synchronized void onLoadFailed() {
            Logger.debug(TAG, "执行：GifOverCallback.onOver()");
            if (!hasOver) {
                hasOver = true;
                Logger.debug(TAG, "GifOverCallback.onOver():hasOver = false");
                holder.gifAnimView.setVisibility(View.GONE);
                holder.gifAnimView.setImageResource(0);
                holder.gifAnimView.setTag(null);
                RoomMicsSlice.this.showEmojResult(this.holder, this.micId, this.emojInfo,
                        this.resultText);
            }
            else {
                Logger.debug(TAG, "GifOverCallback.onOver():hasOver = true");
            }
        }

        @Override
        public void onResourceReady(final com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable) {
            // The end callback is registered before start and unregisters itself, so a drawable
            // that is loaded again doesn't report the end twice.
            Logger.debug(TAG, "执行：GifOverCallback.onStart()");
            // 动画结束时注销回调并结束播放
            gifDrawable.registerAnimationCallback(new androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    gifDrawable.unregisterAnimationCallback(this);
                    GifOverCallback.this.onLoadFailed();
                }
            });
            gifDrawable.start();
        }

        /**
         * Clearing hasOver re-arms the completion guard for the next emoji on the same seat.
         */
        public void reset(RoomMicsSlice.MicViewHolder holder, int micId, EmojInfo emojInfo, String
                resultText) {
            this.holder = holder;
            this.micId = micId;
            this.emojInfo = emojInfo;
            this.resultText = resultText;
            this.hasOver = false;
        }
    }

    /**
     * Wraps one seat's views. Some lookups depend on room type: fire and gift views exist only in
     * types 4 and 5, contractSvga in 3, 4 and 5, hide views in 5, and emoji, lock and countdown
     * views in every type but 2. The rest stay null, hence the null checks in callers.
     */
    public class MicViewHolder {
        public View root;
        public UserPicView userPic;
        public ImageView muteIcon;
        public ImageView positionIcon;
        public View mongoliaDefaultPic;
        public ImageView defaultPic;
        // 互动礼物svga
        public SVGAImageView interactiveGiftSvga;
        public MicNameView nameView;
        public ImageView giftIcon;
        public ImageView hideStateIcon;
        public TextView hideName;
        public TextView hidePosition;
        public View hideContainer;
        public View defaultContainer;
        public WaveView waveView;
        public MicAnimPlayView animView;
        public ImageView resultImage;
        public ImageView gifAnimView;
        public RelativeLayout lockLayout;
        public TextView countDown;
        public SVGAImageView contractSvga;
        public View fireContainer;
        public View giftContainer;
        public TextView fireNum;
        public TextView giftNum;
        public RoomMicsSlice.MicBadge badge;

        public MicViewHolder(@NonNull View rootView) {
            root = rootView;
            nameView = (MicNameView)rootView.findViewById(R.id.view_mic_name);
            defaultPic = (ImageView)rootView.findViewById(R.id.id_iv_mic_defaultPic);
            positionIcon = (ImageView)rootView.findViewById(R.id.id_iv_mic_position);
            mongoliaDefaultPic = rootView.findViewById(R.id.id_iv_mic_defaultPic_mongolia);
            userPic = (UserPicView)rootView.findViewById(R.id.iv_pic);
            muteIcon = (ImageView)rootView.findViewById(R.id.id_iv_mute);
            giftIcon = (ImageView)rootView.findViewById(R.id.id_iv_gift);
            waveView = (WaveView)rootView.findViewById(R.id.id_wave_view);
            interactiveGiftSvga = (SVGAImageView)rootView.findViewById(R.id.svga_interactive_gift);
            if (LantaRenManager.getInstance().getRoomType() == 4
                    || LantaRenManager.getInstance().getRoomType() == 5)
            {
                contractSvga = (SVGAImageView)rootView.findViewById(R.id.id_iv_contract);
                fireContainer = rootView.findViewById(R.id.ll_fire_container);
                fireNum = (TextView)rootView.findViewById(R.id.tv_fire_num);
                // 礼物布局
                giftContainer = rootView.findViewById(R.id.ll_gift_container);
                giftNum = (TextView)rootView.findViewById(R.id.ftv_gift_num);
            }
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                contractSvga = (SVGAImageView)rootView.findViewById(R.id.id_iv_contract);
            }
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                hideStateIcon = (ImageView)rootView.findViewById(R.id.iv_mic_hide_state);
                defaultContainer = rootView.findViewById(R.id.ll_default_container);
                hideContainer = rootView.findViewById(R.id.ll_mic_hide_container);
                hidePosition = (TextView)rootView.findViewById(R.id.tv_mic_hide_position);
                hideName = (TextView)rootView.findViewById(R.id.tv_mic_hide_name);
            }
            // 非1v1房
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                animView = (MicAnimPlayView)rootView.findViewById(R.id.id_anim_view);
                resultImage = (ImageView)rootView.findViewById(R.id.id_iv_result);
                gifAnimView = (ImageView)rootView.findViewById(R.id.id_anim_view_gif);
                lockLayout = (RelativeLayout)rootView.findViewById(R.id.id_rl_mic_lock);
                countDown = (TextView)rootView.findViewById(R.id.id_tv_count_down);
            }
            // The badge animates the gift icon for ordinary goods.
            badge = new RoomMicsSlice.MicBadge(giftIcon);
        }

        /**
         * States 1 and 2 show and hide the fire counter and 3 resets its number; other values do
         * nothing.
         */
        public void setFireState(int state) {
            if (fireContainer == null) {
                return;
            }
            switch (state) {
                case 1: {
                    fireContainer.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    fireContainer.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    fireNum.setText("0");
                    break;
                }
            }
        }

        /**
         * Same mapping as setFireState, for the gift counter.
         */
        public void setGiftState(int state) {
            if (giftContainer == null) {
                return;
            }
            switch (state) {
                case 1: {
                    giftContainer.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    giftContainer.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    giftNum.setText("0");
                    break;
                }
            }
        }

        /**
         * AppUtils.bindMicSeat runs for every seat. Seat -1 and holders without hide views, which
         * means any type but 5, stop after it.
         */
        public void bindMic(MicInfo micInfo, int showState) {
            AppUtils.bindMicSeat(RoomMicsSlice.this.isEditMode, hidePosition, micInfo);
            if (micInfo.getMicId() == -1) {
                return;
            }
            if (hideStateIcon == null) {
                return;
            }
            this.hideName.setText("号麦");
            // In edit mode every seat is visible with its toggle, and hidden ones are drawn at 30%
            // alpha.
            if (RoomMicsSlice.this.isEditMode) {
                this.root.setVisibility(View.VISIBLE);
                this.hideContainer.setVisibility(View.VISIBLE);
                this.defaultContainer.setVisibility(View.GONE);
                if (showState == 2) {
                    this.hideStateIcon.setImageResource(R.mipmap.ic_mic_state_hide);
                    this.root.setAlpha(0.3f);
                }
                else {
                    this.hideStateIcon.setImageResource(R.mipmap.ic_mic_state_show);
                    this.root.setAlpha(1.0f);
                }
            }
            else {
                // Outside edit mode a hidden seat becomes INVISIBLE, not GONE, so it keeps its
                // space and the row doesn't shift, and its default container is disabled.
                this.hideContainer.setVisibility(View.GONE);
                this.defaultContainer.setVisibility(View.VISIBLE);
                if (showState == 2) {
                    this.root.setVisibility(View.INVISIBLE);
                    this.defaultContainer.setEnabled(false);
                }
                else {
                    this.root.setAlpha(1.0f);
                    this.defaultContainer.setEnabled(true);
                    this.root.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * hide() cancels the pending auto-hide, so an earlier 2-second timer can't cut the new pop
         * short.
         */
        public void restartBadgeAnim() {
            this.badge.hide();
            this.badge.show();
        }

        public void hideBadge() {
            this.badge.hide();
        }

        /**
         * The gift is added count times. The head of the queue is the one playing, and playback
         * starts only when isAnimating() returns false.
         */
        public void queueGift(final int micId, GoodsItemBean goodsItemBean, int count) {
            List<GoodsItemBean> queue = (List)giftQueues.get(micId);
            Boolean isFirst = false;
            // A new queue is filled first and stored after the loop, so giftQueues always holds a
            // list that already has entries.
            if (queue == null) {
                queue = new ArrayList();
                isFirst = true;
            }
            Logger.debug(TAG, "当前队列长度：" + queue.size());
            // Each copy plays once: three of the same gift add three entries played one after
            // another.
            for(int i = 0; i < count; ++i){
                queue.add(goodsItemBean);
            }
            Logger.debug(TAG, "添加之后的队列长度：" + queue.size());
            if(isFirst){
                giftQueues.put(micId, queue);
            }
            // 没有在播放时才开始播放并设置回调
            if (!this.interactiveGiftSvga.isAnimating()) {
                SvgaUtils.showAnimById(this.interactiveGiftSvga, 2, goodsItemBean.getGoodsId());
                interactiveGiftSvga.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int step, double percent) {
                    }
                    @Override
                    public void onRepeat() {
                        Logger.debug(TAG, "麦位" + micId + "的动画onRepeat");
                    }
                    @Override
                    public void onPause() {
                        Logger.debug(TAG, "麦位" + micId + "的动画onPause");
                    }
                    // 播放结束：移除队首，队列不空时播放下一个
                    @Override
                    public void onFinished() {
                        // The head entry is the one that just played. Queue [A, A, B] plays A
                        // again, then B, then stops when empty. A queue cleared by clearGifts is
                        // null, so nothing more plays.
                        List<GoodsItemBean> list = (List)giftQueues.get(micId);
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        list.remove(0);
                        Logger.debug(TAG, "麦位" + micId + "的动onFinished，剩余长度：" + list.size());
                        if (list.size() < 1) {
                            return;
                        }
                        SvgaUtils.showAnimById(interactiveGiftSvga, 2,
                                list.get(0).getGoodsId());
                    }
                });

            }
        }

        /**
         * Nulls the seat's queue so a pending onFinished stops, and stops the current animation
         * with its frame cleared.
         */
        public void clearGifts(int micId) {
            RoomMicsSlice.this.giftQueues.put(micId, null);
            this.interactiveGiftSvga.stopAnimation(true);
            Logger.debug(TAG, "麦位" + micId + "下麦，清空互动礼物队列");
        }
    }

    /**
     * The gift icon pop: it scales up with a bounce and hides itself again after a delay.
     */
    public static class MicBadge {
        public ImageView view;
        public Runnable hideRunnable;

        public MicBadge(ImageView v) {
            this.view = v;
            this.hideRunnable = new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            };
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
            // Scales from 0 to full size around the view's centre, with pivot type 1 meaning
            // relative to self, over 1000 ms with a bounce. The hide is posted on the view 2000 ms
            // later.
            ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scale.setInterpolator(new BounceInterpolator());
            scale.setDuration(1000L);
            view.startAnimation(scale);
            view.postDelayed(hideRunnable, 2000L);
        }

        /**
         * Cancels the running animation and the pending hide before hiding, so hide followed by
         * show starts fresh.
         */
        public void hide() {
            view.clearAnimation();
            view.removeCallbacks(hideRunnable);
            view.setVisibility(View.GONE);
        }
    }
}
