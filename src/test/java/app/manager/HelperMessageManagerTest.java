package app.manager;

import static org.junit.Assert.assertEquals;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.vestbag.vest.YinDui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.session2.ChatModuleHolder;
import backend.BackendStandIn;
import callback.ResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import ui.card.UserCardView2;

/**
 * The helper-message job: the helper's messages on the server are put into the helper's
 * conversation ("-8"), and a later sync adds only the ones that are new since the last. The
 * echat vest that the app loads has the chat module off (no helper sync); this runs under the
 * yindui vest, which has it on.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperMessageManagerTest {

    @After
    public void stop() {
        ChatTestUsers.stop();
        ChatModuleHolder.getInstance().loadModule();
    }

    @Test
    public void helperMessagesAreInsertedOnceEach() throws Exception {
        useVest(new YinDui());
        User me = new ChatTestUsers().signIn("13800000135", true);
        String link = BackendStandIn.baseUrl() + "files/event";
        BackendStandIn.store().notice(me.userId, 6, "", "系统维护通知", "");
        BackendStandIn.store().notice(me.userId, 3, "活动", "新活动上线", link);
        HelperMessageManager.getInstance().syncHelperMessages();
        ChatTestUsers.runUntil(() -> helperMessages().size() == 2);

        BackendStandIn.store().notice(me.userId, 6, "", "第二条通知", "");
        HelperMessageManager.getInstance().syncHelperMessages();
        ChatTestUsers.runUntil(() -> helperMessages().size() >= 3);
        long settled = System.currentTimeMillis() + 500;
        ChatTestUsers.runUntil(() -> System.currentTimeMillis() > settled);

        List<String> ids = new ArrayList<>();
        for (Message m : helperMessages()) {
            ids.add(CustomChatHistoryBean.parseImMessage(m).serverMessageId);
        }
        assertEquals(3, ids.size());
        assertEquals(3, ids.stream().distinct().count());
    }

    private static void useVest(UserCardView2 vest) throws Exception {
        Field module = ChatModuleHolder.class.getDeclaredField("module");
        module.setAccessible(true);
        module.set(ChatModuleHolder.getInstance(), vest);
    }

    /** The helper conversation as the chat list reads it. */
    private static List<Message> helperMessages() {
        List<Message> out = new ArrayList<>();
        RongCloudManager.getInstance().getHistoryMessages2("-8", 0, 40, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        return out;
    }
}
