package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.api.FriendApi;
import app.api.GiftApi;
import app.api.RoomApi;
import app.chat.ChatTestUsers;
import app.download2.StaticResourceManager;
import app.manager.FriendManager;
import app.manager.GoodsManager;
import app.session.UserSession;
import app.util3.AppUtils;
import backend.BackendStandIn;
import data.DatabaseManager;
import router.RouteNavigator;

/**
 * Another user's profile page: it shows the contracts that user holds and counts on its gift wall
 * the gifts the user received; while it is open, the user's accepting a friend application turns
 * its friend button from "applied" to chat; a stranger's button offers what his card offers, and
 * one applied to shows the application when his profile is opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserDetailTest {

    private ActivityController<UserDetailActivity> profile;

    @After
    public void stop() {
        if (profile != null) profile.pause().stop().destroy();
        ChatTestUsers.stop();
    }

    @Test
    public void theProfileShowsItsContractsAndTheGiftsReceived() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User mate = users.signIn("13800000563", true);
        String key = BackendStandIn.store().offerContract(mate.userId, users.signIn("13800000564", true).userId, 1);
        User me = UserSession.getInstance().getUser();
        UserInfo from = new UserInfo();
        from.setUserId(mate.userId);
        from.setNickName(mate.nickName);
        ChatTestUsers.await(o -> RoomApi.sendRelationContract(from, key, "2", UserInfo.buildSelf(), o));
        BackendStandIn.store().credit(me.userId, 100, 100);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(mate.userId), 1002, 10, 1, 1, "", o));
        // The goods and the gift wall's gifts, which the app loads at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("goods_wall");
        ChatTestUsers.runUntil(() -> GoodsManager.getInstance().findGoodsById(1002) != null
                && !DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll().isEmpty());

        profile = open(mate.userId);
        View root = profile.get().getWindow().getDecorView();
        // On a tall screen the whole page is laid out: the contract with its mate, and the gift received lit on the wall.
        String wall = profile.get().getString(R.string.default_gift) + "  1/1";
        ChatTestUsers.runUntil(() -> Waits.shows(root, me.nickName) && Waits.shows(root, "至今")
                && Waits.shows(root, wall) && Waits.shows(root, "棒棒糖"));
        assertFalse(Waits.shows(root, profile.get().getString(R.string.no_receive_any_contract)));
    }

    @Test
    public void anAcceptedApplicationShowsOnTheOpenProfile() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000565", true);
        String othersPhone = UserSession.getInstance().getToken();
        User me = users.signIn("13800000566", true);
        String myPhone = UserSession.getInstance().getToken();
        profile = open(other.userId);
        TextView friend = profile.get().findViewById(R.id.tv_friend_state);
        ChatTestUsers.runUntil(() -> friend.isShown());
        // A stranger's button offers what his user card offers.
        assertEquals(AppUtils.getCpLabel(other.getSex()), friend.getText().toString());
        friend.performClick();
        String applied = profile.get().getString(R.string.already_apply);
        ChatTestUsers.runUntil(() -> applied.contentEquals(friend.getText()));

        // The other user accepts on his own phone; this one stays on the profile.
        UserSession.getInstance().setToken(othersPhone);
        ChatTestUsers.await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        UserSession.getInstance().setToken(myPhone);
        String chat = profile.get().getString(R.string.chat);
        ChatTestUsers.runUntil(() -> chat.contentEquals(friend.getText()));
        assertEquals(View.VISIBLE, friend.getVisibility());
    }

    @Test
    public void aProfileOpenedAfterApplyingShowsTheApplication() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000567", true);
        users.signIn("13800000568", true);
        ChatTestUsers.await(o -> FriendManager.getInstance().sendApplyRequest(other.userId, 1, "", o));
        profile = open(other.userId);
        TextView friend = profile.get().findViewById(R.id.tv_friend_state);
        String applied = profile.get().getString(R.string.already_apply);
        ChatTestUsers.runUntil(() -> friend.isShown() && applied.contentEquals(friend.getText()));
    }

    private static ActivityController<UserDetailActivity> open(int userId) {
        Bundle data = new Bundle();
        data.putInt(UserDetailActivity.DATA_PAGE_TYPE, UserDetailActivity.PAGE_TYPE_SECONDARY);
        data.putString(UserDetailActivity.DATA_USER_ID, String.valueOf(userId));
        return Robolectric.buildActivity(UserDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
    }
}
