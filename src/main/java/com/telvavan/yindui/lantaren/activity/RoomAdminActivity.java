/*
 * Lists the current room admins and lets the user remove one or open the screen for adding more.
 * The cap comes from the room info held by LantaRenManager, and the rows come from
 * RoomAdminManager's member list, reloaded whenever a BootEvent arrives. Removing goes through a
 * confirm dialog and then presenter.setFollowState with the row position while a loading dialog
 * shows. The reply in showFollowingCount closes that dialog, posts a RoomMemberEvent.DELETE for
 * the user at that position and redraws the list. The other follow-view callbacks only close the
 * loading dialog.
 */
package com.telvavan.yindui.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.contract2.FollowContract2;
import app.ui.binding.ItemRoomOnlineManagerBinding;
import app.ui.binding.RoomManagerActivityBinding;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;
import app.model3.BootEvent;
import app.manager.RoomAdminManager;
import app.manager.LantaRenManager;
import app.lantaren.presenter.RoomRequestPresenter;
import app.recycler.ViewHolders;
import app.event.RoomMemberEvent;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomAdminActivity extends AbstractBaseActivity<RoomRequestPresenter, RoomManagerActivityBinding> implements FollowContract2.FollowView {

    /**
     * Admin cap. It stays 0 when no room info is present, and then every tap on the add menu shows
     * the limit toast.
     */
    private int maxAdminNum;

    @Override
    public RoomManagerActivityBinding createViewDelegate() {
        return RoomManagerActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) maxAdminNum = roomInfo.getMaxAdminNum();
        //设置文字
        viewDelegate.managerCountText.setText(String.format(getResources().getString(R.string
                .text_room_manager_warning), maxAdminNum));
        //设置列表
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                // A new creator is made for each holder, and it keeps the parent so the row
                // binding inflates against it.
                return new AdminAdapter(parent).createHolder();
            }

            @Override
            public int getCount() {
                // Refreshes the count label as a side effect each time the list asks for its size,
                // so the label follows every data change without a separate hook.
                viewDelegate.roomManagerCountText.setText(String.format(getResources().getString(R
                        .string.text_room_manager_count), super.getCount()));
                return super.getCount();
            }
        });
    }

    @Override
    public void initData() {
        // Also called from onEvent, and each call hands the whole member list to the view again.
        viewDelegate.recyclerView.setNewDate(RoomAdminManager.getInstance().getMemberList());
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
        toolbar.setMenuText(getResources().getString(R.string.text_add), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Blocks the add screen once the shown rows reach the cap. With a cap of 3 and 3
                // rows, the toast says the limit is reached and asks for a removal first.
                if (viewDelegate.recyclerView.getDateSize() >= maxAdminNum){
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                }else {
                    activityHelper.navigate(RoomAdminAddActivity.class);
                }
            }
        });
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void showFollowingCount(int position) {
        LoadingDialog.getInstance(this).dismiss();
        // The position is used to read the removed user from the list before the redraw, so the
        // event carries that row's user.
        UserInfo info = (UserInfo) viewDelegate.recyclerView.getItem(position);
        RoomMemberEvent.DELETE.post(info);
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void showFollowStatus(int status) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showFollowCount(int count) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Delivered on the main thread, so initData can touch the list view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BootEvent event) {
        initData();
    }

    @Override
    public void showUserCard(UserInfo card) {
        LoadingDialog.getInstance(this).dismiss();
    }

    public class AdminAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public AdminAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new AdminViewHolder(ItemRoomOnlineManagerBinding.inflate(inflater,
                    parent, false));
        }

        public class AdminViewHolder extends ViewHolders.ViewHolderBase<UserInfo, ItemRoomOnlineManagerBinding> {

            public AdminViewHolder(ItemRoomOnlineManagerBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(final UserInfo info, final int position) {
                // Every row is an admin, so the button always reads remove on the red background.
                item.tvManagerState.setText("移除");
                item.tvManagerState.setTextColor(getResources().getColor(R.color
                        .c_text_main_color));
                item.tvManagerState.setBackgroundResource(R.drawable.bg_33ff0000_r16);
                ClickUtils.clicks(item.tvManagerState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        new ConfirmDialog2(RoomAdminActivity.this)
                                .setHint("要移除TA的房间管理员吗")
                                .setMessageRes(R.string.text_confirm)
                                .setTitleRes(R.string.text_cancel)
                                .setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog2 dialog) {
                                        // Sends the row position along with the user, and the
                                        // loading dialog shown next is closed by the view
                                        // callbacks.
                                        RoomAdminActivity.this.presenter.setFollowState(LantaRenManager.getInstance().getRoomId(),
                                                LantaRenManager.getInstance().getRoomType(), info, position);
                                        LoadingDialog.getInstance(RoomAdminActivity.this).show();
                                    }
                                })
                                .setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                                    // Cancelling makes no request.
                                    @Override
                                    public void onCancel(ConfirmDialog2 dialog) {

                                    }
                                })
                                .show();
                    }
                });
                //头像
                item.ivHead.setUserInfoSimple(info.getHeadPic(), info.getUserState(), info.getHeadgearId(),
                        info.isNewUser());
                //用户ID
                item.tvUserId.setText(String.format(AppUtils.getStringById(R.string.id_d), info
                        .getSurfing()));
                //名字
                item.tvName.setText(info.getNickName());
                //性别
                item.ivSex.setSex(info.getSex());
                //年龄
                String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils
                        .getAge(info.getBirthday()));
                //星座
                String Constellation = TimeUtils.getConstellation(info.getBirthday());
                // The city is added only when it is present, giving age, constellation and city
                // joined by "·", and otherwise just the first two.
                if (TextUtils.isEmpty(info.getCity())) {
                    item.tvLocation.setText(age + "·" + Constellation);
                } else {
                    item.tvLocation.setText(age + "·" + Constellation + "·" + info.getCity());
                }
                //头像
                ClickUtils.clicks(item.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(RoomAdminActivity.this, info.getUserId(), 1);
                    }
                });
            }
        }
    }
}
