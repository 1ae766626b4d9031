package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.ChatTestUsers;
import app.http.ConfigCache;

/**
 * The invite job: an invitation code from the install is bound to the signed-in account once; a
 * bound code opens the invite page, and a code the server refuses is kept for the invite page's
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerManagerTest {

    @After
    public void stop() {
        ChatTestUsers.stop();
    }

    @Test
    public void anInvitationCodeIsBoundOnceAndOpensTheInvitePage() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User inviter = users.signIn("13800000136", true);
        users.signIn("13800000137", true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PartnerManager partner = PartnerManager.getInstance();
        String code = String.valueOf(inviter.userId);

        partner.bindCode(code);
        ChatTestUsers.runUntil(() -> partner.isCodeUsed(code));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfigCache.getParam("2101partner") + "?code=", page.getStringExtra("DATA_URL"));

        // The account has its inviter now: a second code is refused and kept for the page's link.
        partner.bindCode("999999");
        ChatTestUsers.runUntil(() -> partner.isCodeUsed("999999"));
        assertEquals("999999", partner.getInviteCode());
        assertFalse(partner.isCodeUsed(code));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(ConfigCache.getParam("2101partner") + "?code=999999", partner.buildInviteUrl(false));
    }
}
