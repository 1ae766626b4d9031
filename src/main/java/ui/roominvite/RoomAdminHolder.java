/*
 * Row holder for choosing a room member to make an administrator. bindData fills in the avatar,
 * name, sex, id and an age·constellation[·city] line. It also wires the avatar to open the user
 * dialog, and the state button to a capacity check and a confirmation that hands the user to the
 * UserCallback. setKeyword recolors the id and nickname by keyword and reads the user stored by
 * bindData, so it must run after bindData.
 */
package ui.roominvite;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;

import app.manager.RoomAdminManager;
import app.manager.LantaRenManager;
import app.ui.binding.ItemRoomOnlineManagerBinding;
import app.ui.dialog.ConfirmDialog2;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

public class RoomAdminHolder extends HighlightUserHolder<ItemRoomOnlineManagerBinding> {
    private UserInfo user;
    /**
     * Receives the chosen user once the confirm dialog is accepted; if it is null, confirming does
     * nothing.
     */
    private HighlightUserHolder.UserCallback listener;

    public RoomAdminHolder(ItemRoomOnlineManagerBinding itemRoomOnlineManagerBinding, HighlightUserHolder.UserCallback userCallback) {
        super(itemRoomOnlineManagerBinding);
        listener = userCallback;
    }

    @Override
    public void setKeyword(String keyword) {
        // The id string is formatted exactly as in bindData, so the highlighted text matches what
        // was shown. The id uses the subtitle color and the nickname the main text color, and both
        // are highlighted in the button color.
        SpannableStringBuilder sb = highlightText(keyword, String.format(AppUtils.getStringById(R.string.id_d), user.getSurfing()), AppUtils.getColorById(R.color.c_sub_title), AppUtils.getColorById(R.color.c_bt_main_color));
        item.tvUserId.setText(sb);
        sb = highlightText(keyword,user.getNickName(), AppUtils.getColorById(R.color.c_text_main_color), AppUtils.getColorById(R.color.c_bt_main_color));
        item.tvName.setText(sb);
    }

    @Override
    public void bindData(UserInfo userInfo, int position) {
        // Kept in a field because the click handlers and setKeyword read it later, so they always
        // act on the most recently bound user.
        user = userInfo;
        item.ivHead.setUserInfoSimple(userInfo.getHeadPic(), user.getUserState(), user.getHeadgearId(),user.isNewUser());
        item.tvName.setText(user.getNickName());
        item.ivSex.setSex(user.getSex());
        item.tvUserId.setText(String.format(AppUtils.getStringById(R.string.id_d), user.getSurfing()));
        String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
        String constellation = TimeUtils.getConstellation(user.getBirthday());
        // The city is appended only when it is non-empty, giving age·constellation or
        // age·constellation·city.
        if (TextUtils.isEmpty(user.getCity())) {
            item.tvLocation.setText(age + "·" + constellation);
        } else {
            item.tvLocation.setText(age + "·" + constellation + "·" + user.getCity());
        }
        ClickUtils.clicks(item.ivHead, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                RoomJoinHelper.openDialogById(itemView.getContext(),user.getUserId(),1);
            }
        });
        ClickUtils.clicks(item.tvManagerState, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Capacity check: with a maximum of 3 and 3 current admins, 3 >= 3 shows the limit
                // toast (admins at the limit, remove one and retry) and no dialog opens.
                int maxAdmin = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
                // 验证加入管理员
                if (RoomAdminManager.getInstance().getMemberCount() >= maxAdmin) {
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                    return ;
                }
                new ConfirmDialog2(itemView.getContext())
                        .setHint("添加他为房间管理员吗？")
                        .setMessageRes(R.string.text_confirm).setTitleRes(R.string.text_cancel)
                        .setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog2 dialog) {
                                if (listener != null) {
                                    listener.onUserSelected(user);
                                }
                            }
                        })
                        .setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog2 dialog) {

                            }
                        }).show();

            }
        });
        // A user already in RoomAdminManager shows the admin label with the button disabled.
        // Others get the set-admin label, explicitly re-enabled because holders are reused across
        // rows.
        if (RoomAdminManager.getInstance().containsUser(user.getUserId())) {
            item.tvManagerState.setText("管理员");
            item.tvManagerState.setEnabled(false);
        }else{
            item.tvManagerState.setText("设置管理");
            item.tvManagerState.setEnabled(true);
        }
    }
}
