package app.bridge2;

import static org.junit.Assert.assertEquals;

import com.telvavan.yindui.friend.bean.QueryResult;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.presenter2.SignedInUser;

/**
 * The user search loader: a zero-based page asks the server from page * pageSize, the page count
 * is rounded up, and the signed-in user finds the others but not himself.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchBridgeTest {

    @After
    public void signOut() {
        SignedInUser.signOut();
    }

    @Test
    public void pagesAreCountedUpAndOffsetByPageSize() throws Exception {
        for (String phone : new String[]{"13800000091", "13800000092", "13800000093", "13800000094"}) {
            SignedInUser.signIn(phone);
        }
        UserSearchBridge bridge = new UserSearchBridge();
        Set<Integer> found = new HashSet<>();
        for (int page = 0; page < 2; page++) {
            int p = page;
            QueryResult<UserInfo> result = SignedInUser.await(o -> bridge.searchUsers("", p, 2, o));
            assertEquals(2, result.getPageCount());
            assertEquals(page == 0 ? 2 : 1, result.getList().size());
            for (UserInfo user : result.getList()) found.add(user.getUserId());
        }
        assertEquals("three others, each once", 3, found.size());
    }
}
