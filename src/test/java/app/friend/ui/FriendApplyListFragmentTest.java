package app.friend.ui;

import static app.chat.ChatTestUsers.await;
import static app.chat.ChatTestUsers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.FriendApi;
import app.chat.ChatTestUsers;
import app.manager.FriendManager;
import app.util3.JsonUtils;

/**
 * The friend-application job: one user applies through FriendManager; the other opens the
 * application list, sees the asker's row and accepts it, which makes them friends on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendApplyListFragmentTest {

    private ActivityController<FriendApplyActivity> screen;

    @After
    public void stop() {
        // The app's activity tracker is a singleton: the screen is closed for the next test.
        if (screen != null) screen.pause().stop().destroy();
        FriendManager.getInstance().clearAll();
        ChatTestUsers.stop();
    }

    @Test
    public void anApplicationIsListedAndAcceptingItMakesFriends() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User receiver = users.signIn("13800000051", true);
        User asker = users.signIn("13800000052", true);
        await(o -> FriendManager.getInstance().sendApplyRequest(receiver.userId, 1, "", o));
        users.signIn("13800000051", true);

        screen = Robolectric.buildActivity(FriendApplyActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals(asker.nickName, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.tv_state).performClick();
        runUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return !list.getChildAt(0).findViewById(R.id.tv_state).isEnabled();
        });
        FriendListInfoBean friends = await(o -> FriendApi.getAllFriends(0, o));
        assertTrue(JsonUtils.toJson(friends), JsonUtils.toJson(friends).contains("\"userId\":" + asker.userId));
    }
}
