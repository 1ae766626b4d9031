package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.User;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;
import router.RouteNavigator;

/** The contract page: a contract offered to the user waits there, and agreeing makes it held. */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailTest {

    private ActivityController<ContractDetailActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void anOfferAgreedOnThePageIsHeld() throws Exception {
        User mate = SignedInUser.signIn("13800000561");
        User me = SignedInUser.signIn("13800000562");
        BackendStandIn.store().offerContract(mate.userId, me.userId, 1);

        Bundle data = new Bundle();
        data.putInt(ContractDetailActivity.USER_ID_KEY, me.userId);
        screen = Robolectric.buildActivity(ContractDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        View root = screen.get().getWindow().getDecorView();
        Waits.until("the offer", () -> Waits.shows(root, mate.nickName) && Waits.shows(root, "同意"));
        View agree = screen.get().findViewById(R.id.tv_agree);
        agree.performClick();
        Waits.until("agreed", () -> Waits.shows(root, "已同意"));

        List<UserContractInfoBean> held = await(o -> UserApi.getUserContracts(me.userId, o));
        assertEquals(1, held.size());
    }
}
