/*
 * Checks helper-message sync against the local backend under the yindui vest, which useVest puts
 * into the ChatModuleHolder singleton by reflection. The first test seeds notices, syncs twice and
 * checks that conversation "-8" ends with three messages whose server ids are all distinct. The
 * second seeds two mails, opens ChatActivity on "-8", waits for the mail pictures, saves
 * screenshots and clicks a row to check the LinkDialog's texts. helperMessages reads the
 * conversation through RongCloudManager, and every wait polls through ChatTestUsers.runUntil.
 */
package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.StartDriver;
import com.telvavan.yindui.chat.activity.ChatActivity;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.vestbag.vest.YinDui;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.dialog.LinkDialog;
import app.ui.binding.SystemMailDialogBinding;
import app.ui.binding.SystemNotifyBinding;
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
        // ChatModuleHolder is a singleton shared by later tests, so loadModule replaces the vest
        // that useVest put in.
        ChatModuleHolder.getInstance().loadModule();
    }

    @Test
    public void helperMessagesAreInsertedOnceEach() throws Exception {
        // Set before sign-in and sync so that everything after it runs under this module.
        useVest(new YinDui());
        User me = new ChatTestUsers().signIn("13800000135", true);
        String link = BackendStandIn.baseUrl() + "files/event";
        // Two notices for this user: type 6 without title or link, type 3 with a title and a link
        // to the backend's files/event.
        BackendStandIn.store().notice(me.userId, 6, "", "系统维护通知", "");
        BackendStandIn.store().notice(me.userId, 3, "活动", "新活动上线", link);
        HelperMessageManager.getInstance().syncHelperMessages();
        // The sync answers asynchronously, so the test polls until both notices are in the
        // conversation.
        ChatTestUsers.runUntil(() -> helperMessages().size() == 2);

        BackendStandIn.store().notice(me.userId, 6, "", "第二条通知", "");
        HelperMessageManager.getInstance().syncHelperMessages();
        // ">= 3" rather than "== 3", so a duplicate insert still ends the wait and is then caught
        // by the asserts below.
        ChatTestUsers.runUntil(() -> helperMessages().size() >= 3);
        // Keeps the looper running for another 500 ms so that a late duplicate from the second
        // sync can arrive before the count.
        long settled = System.currentTimeMillis() + 500;
        ChatTestUsers.runUntil(() -> System.currentTimeMillis() > settled);

        List<String> ids = new ArrayList<>();
        for (Message m : helperMessages()) {
            ids.add(CustomChatHistoryBean.parseImMessage(m).serverMessageId);
        }
        // Three messages with three distinct server ids: the second sync added only the new
        // notice.
        assertEquals(3, ids.size());
        assertEquals(3, ids.stream().distinct().count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helperMailsShowTheirPicturesAndOpenTheMail() throws Exception {
        useVest(new YinDui());
        User me = new ChatTestUsers().signIn("13800000136", true);
        // The first mail carries link text and a target; the second has neither.
        BackendStandIn.store().mail(me.userId, "周年庆来信", "感谢一路相伴", "查看活动", "to://luck_egg");
        BackendStandIn.store().mail(me.userId, "新功能上线", "快来试试新玩法", "", "");
        HelperMessageManager.getInstance().syncHelperMessages();
        ChatTestUsers.runUntil(() -> helperMessages().size() == 2);

        // setup takes the activity through create, start and resume, so the list on the helper
        // conversation is laid out.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, "-8")).setup();
        RecyclerView list = chat.get().viewDelegate.recyclerView;
        // Waits for both rows in the adapter before their view holders are looked up.
        ChatTestUsers.runUntil(() -> list.getAdapter().getItemCount() == 2);
        SystemNotifyBinding first = mailRow(list, 0);
        SystemNotifyBinding second = mailRow(list, 1);
        // The mails' pictures (wider than high) in place of the square placeholder.
        ChatTestUsers.runUntil(() -> wide(first.ivMailImg) && wide(second.ivMailImg));
        // One more second of looper time lets image loads and layout settle before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.savePicture(chat.get(), new File("target/screens/chat-helper-mails.png"));
        assertEquals("周年庆来信", first.tvStationMessage.getText().toString());
        assertEquals(View.GONE, first.tvSystemNotify.getVisibility());

        first.llStationMessage.performClick();
        // Lets the click's work run so the dialog is showing when it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The instanceof check comes before the cast to LinkDialog below.
        assertTrue(shown instanceof LinkDialog && shown.isShowing());
        SystemMailDialogBinding mail = ((LinkDialog) shown).binding;
        assertEquals("周年庆来信", mail.titleText.getText().toString());
        assertEquals("感谢一路相伴", mail.nobleDescText.getText().toString());
        assertEquals("查看活动", mail.linkText.getText().toString());
        // Draws the dialog's decor view into a bitmap of the same size and writes it as a PNG; for
        // PNG the quality value of 100 is ignored.
        android.view.View dv = shown.getWindow().getDecorView();
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(dv.getWidth(), dv.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        dv.draw(new android.graphics.Canvas(bm));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/chat-helper-mail-dialog.png")) {
            bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shown.dismiss();
        // Runs the rest of the activity lifecycle so the screen does not stay alive into later
        // tests.
        chat.pause().stop().destroy();
    }

    private static boolean wide(android.widget.ImageView view) {
        // True only once a drawable wider than it is high is set, which tells the mails' pictures
        // apart from the square placeholder.
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > view.getDrawable().getIntrinsicHeight();
    }

    private static SystemNotifyBinding mailRow(RecyclerView list, int position) {
        // Works only for a row that is laid out, since findViewHolderForAdapterPosition returns
        // null otherwise; the casts assume a SelfMessageHolder whose binding is a
        // SystemNotifyBinding.
        return (SystemNotifyBinding) ((ChatActivity.SelfMessageHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static void useVest(UserCardView2 vest) throws Exception {
        // Reflection writes the singleton's private module field; Field.set throws if the vest
        // does not fit the field's type.
        Field module = ChatModuleHolder.class.getDeclaredField("module");
        module.setAccessible(true);
        module.set(ChatModuleHolder.getInstance(), vest);
    }

    /** The helper conversation as the chat list reads it. */
    private static List<Message> helperMessages() {
        List<Message> out = new ArrayList<>();
        // Asks for up to 40 messages from position 0; if onSuccess has not run by the return, the
        // list comes back empty and runUntil simply asks again, and an error also leaves it empty.
        RongCloudManager.getInstance().getHistoryMessages("-8", 0, 40, new ResultCallback<List<Message>>() {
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
