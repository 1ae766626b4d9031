package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.http.ConfigCache;
import app.presenter2.SignedInUser;

/**
 * The black-list job: a user blocked from the profile page is listed; selected and removed there,
 * the server's black list no longer holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    private ActivityController<BlackListUserActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aBlockedUserIsListedAndRemoved() throws Exception {
        User other = SignedInUser.signIn("13800000407");
        SignedInUser.signIn("13800000408");
        await(o -> UserApi.setUserField(ConfigCache.getParam("user_black_add"), String.valueOf(other.userId), o));

        screen = Robolectric.buildActivity(BlackListUserActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the blocked user", () -> Waits.shows(root, other.nickName));
        screen.get().viewDelegate.recyclerView.getChildAt(0).performClick();
        screen.get().findViewById(R.id.toolBarMenu).performClick();
        Waits.until("the row removed", () -> !Waits.shows(root, other.nickName));

        BlackListBean left = await(o -> UserApi.getBlackList(0, 20, o));
        assertEquals(0, left.list == null ? 0 : left.list.size());
    }
}
