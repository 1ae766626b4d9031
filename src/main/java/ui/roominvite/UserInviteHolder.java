/*
 * Binds one user into a row of a mic-invite list: avatar with headgear, sex, name, surfing id, an
 * age, constellation and city line, and an invite control. When LantaRenManager finds the user on
 * a mic, the row shows an on-mic label. Otherwise it shows either a disabled invited label or an
 * invite button that hands the user to the UserCallback. setKeyword reuses the user stored by
 * bindData to redraw the id and name with the keyword highlighted, so it must run after bindData.
 */
package ui.roominvite;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.UserInfo;

import app.manager.LantaRenManager;

import app.ui.binding.RoomInviteMicItemBinding;

import app.session.UserSession;

import app.util3.TimeUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class UserInviteHolder extends HighlightUserHolder<RoomInviteMicItemBinding> {
    /**
     * May be null; the invite click checks it before calling it.
     */
    private UserCallback listener;
    /**
     * Kept from the last bindData so that setKeyword and the click handlers read the row's current
     * user.
     */
    private UserInfo userInfo;

    public UserInviteHolder(RoomInviteMicItemBinding binding, UserCallback listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void setKeyword(String keyword) {
        // Requires bindData to have run first, because userInfo is assigned only there.
        SpannableStringBuilder id = highlightText(keyword, String.format(AppUtils.getStringById(R.string.id_d), userInfo.getSurfing()), AppUtils.getColorById(R.color.c_sub_title), AppUtils.getColorById(R.color.c_bt_main_color));
        item.userIdText.setText(id);
        SpannableStringBuilder name = highlightText(keyword, userInfo.getNickName(), AppUtils.getColorById(R.color.c_text_main_color), AppUtils.getColorById(R.color.c_bt_main_color));
        item.nameText.setText(name);
    }

    @Override
    public void bindData(UserInfo userInfo, int index) {
        this.userInfo = userInfo;
        item.picView.setUserPicWithHeadgear(userInfo.getHeadPic(), this.userInfo.getUserState(),
                this.userInfo.getHeadgearId(), this.userInfo.getSex(), userInfo.isNewUser());
        item.sexIcon.setSex(this.userInfo.getSex());
        item.nameText.setText(userInfo.getNickName());
        item.userIdText.setText(String.format(AppUtils.getStringById(R.string.id_d), userInfo.getSurfing()));
        int age = TimeUtils.getAge(this.userInfo.getBirthday());
        String star = TimeUtils.getConstellation(this.userInfo.getBirthday());
        // The line is the formatted age, a middle dot and the constellation, with another dot and
        // the city appended only when a city is set.
        if (TextUtils.isEmpty(userInfo.getCity())) {
            item.locationText.setText(String.format(AppUtils.getStringById(R.string.age_d), age) + "·" + star);
        } else {
            item.locationText.setText(String.format(AppUtils.getStringById(R.string.age_d), age) + "·" + star + "·" + userInfo.getCity());
        }
        ClickUtils.clicks(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Tapping your own row does nothing; any other user's row opens that user's dialog
                // through RoomJoinHelper.
                if (UserSession.getInstance().getUser().userId == UserInviteHolder.this.userInfo.getUserId()) {
                    return;
                }
                RoomJoinHelper.openDialogById(itemView.getContext(), UserInviteHolder.this.userInfo.getUserId(), 1);
            }
        });
        int micId = LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId());
        // A nonzero mic id means the user is already on a mic, so the on-mic label replaces the
        // invite control.
        if (micId != 0) {
            item.onMicText.setVisibility(View.VISIBLE);
            item.inviteText.setVisibility(View.GONE);
        } else {
            item.onMicText.setVisibility(View.GONE);
            item.inviteText.setVisibility(View.VISIBLE);
            // An already invited user gets a disabled invited label, and no click listener is
            // attached in this bind; otherwise the enabled invite button passes this row's user to
            // the listener.
            if (userInfo.isInviteMic()) {
                item.inviteText.setText(R.string.text_invited);
                item.inviteText.setEnabled(false);
            } else {
                item.inviteText.setText(R.string.text_invite);
                item.inviteText.setEnabled(true);
                ClickUtils.clicks(item.inviteText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (listener != null) listener.onUserSelected(UserInviteHolder.this.userInfo);
                    }
                });
            }
        }
    }
}
