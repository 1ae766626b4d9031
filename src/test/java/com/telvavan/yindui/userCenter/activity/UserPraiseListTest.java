package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;

import android.view.View;

import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.presenter2.SignedInUser;

/** The praise list: who praised the signed-in user's profile, and how many times. */
@RunWith(RobolectricTestRunner.class)
public class UserPraiseListTest {

    private ActivityController<UserPraiseListActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aPraiseIsListedWithItsCount() throws Exception {
        User praised = SignedInUser.signIn("13800000551");
        User fan = SignedInUser.signIn("13800000552");
        await(o -> UserApi.clickUser(praised.userId, o));
        await(o -> UserApi.clickUser(praised.userId, o));
        SignedInUser.use(praised);

        screen = Robolectric.buildActivity(UserPraiseListActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the fan listed", () -> Waits.shows(root, fan.nickName) && Waits.shows(root, "2次赞"));
    }
}
