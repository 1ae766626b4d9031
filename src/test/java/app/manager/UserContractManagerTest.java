package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserApi;
import app.chat.ChatTestUsers;
import app.room.api.NoticeApi;
import backend.BackendStandIn;

/**
 * The contract job: a contract offered to the user waits for an answer; once the user accepts it,
 * the user's contracts hold it (named after its type's levels), and removing it ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserContractManagerTest {

    /**
     * JUnit runs this after each test, failed or not, so one test's signed-in users are not left
     * for the next.
     */
    @After
    public void stop() {
        ChatTestUsers.stop();
    }

    @Test
    public void anAcceptedContractIsHeldUntilRemoved() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User mate = users.signIn("13800000133", true);
        User me = users.signIn("13800000134", true);
        // Type 1 is the one later named CP; the returned string is the offer that the acceptance
        // at NoticeApi answers.
        String offer = BackendStandIn.store().offerContract(mate.userId, me.userId, 1);

        // No user id is passed here, and the test expects one entry, coming from mate, for the
        // user signed in last.
        List<ContractWaitProcessBean> waiting = ChatTestUsers.await(o -> UserApi.getUnreceivedContracts(o));
        assertEquals(1, waiting.size());
        assertEquals(mate.userId, waiting.get(0).getUserInfoBean().getUserId());
        ChatTestUsers.await(o -> new NoticeApi().requestFollowUser(UserInfo.buildUser(mate), offer, o));

        UserContractManager contracts = UserContractManager.getInstance();
        // Null callback: the fetch answers later, so the lookup is polled until it finds mate.
        contracts.fetchContracts(null);
        ChatTestUsers.runUntil(() -> contracts.getContractByUserId(mate.userId) != null);
        UserContractInfoBean held = contracts.getContractByUserId(mate.userId);
        assertEquals(1, held.getContractType());
        assertEquals("CP", ContractManager.getInstance().getContractName(held.getContractType()));

        // removeContract takes the contract wrapped as a user-detail bean, holding only
        // contractData here.
        UserDetailContractBean shown = new UserDetailContractBean();
        shown.contractData = held;
        ChatTestUsers.await(o -> contracts.removeContract(shown, o));
        // By the time removeContract has called back, the manager's lookup has dropped the
        // contract.
        assertNull(contracts.getContractByUserId(mate.userId));
        List<UserContractInfoBean> left = ChatTestUsers.await(o -> UserApi.getUserContracts(me.userId, o));
        assertEquals(0, left.size());
    }
}
