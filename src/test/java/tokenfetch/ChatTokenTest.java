package tokenfetch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.telvavan.yindui.login.bean.User;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.presenter2.SignedInUser;
import app.util3.PreferenceStore;
import io.rong.imlib.RongIMClient;

/**
 * The IM token: a stored token that the IM service rejects is dropped, and the retry connects
 * with a token that TokenFetcher loads from the server and stores for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTokenTest {

    @After
    public void signOut() {
        RongCloudManager.getInstance().logout();
        SignedInUser.signOut();
    }

    @Test
    public void aRejectedStoredTokenIsReplacedByTheServersOne() throws Exception {
        User user = SignedInUser.signIn("13800000061");
        String key = "RONG_CLOUD_TOKEN" + user.userId;
        PreferenceStore.getInstance().putString(key, "stale");

        RongCloudManager.getInstance().connectRongCloud();
        // the retry comes 5 s after the rejection
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ChatTestUsers.runUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);

        String stored = PreferenceStore.getInstance().getString(key);
        assertFalse(stored.isEmpty());
        assertNotEquals("stale", stored);
    }
}
