/*
 * Round-trips a Target2 with channel, user and resource set through ConfigMessageUtils.serialize
 * and deserialize into a fresh instance. It also checks that serializing a target with no user id
 * gives null.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A MiPush push target crosses the wire format and back; one without a user is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTargetWireTest {

    @Test
    public void aTargetComesBackWithItsChannelUserAndResource() throws Exception {
        Target2 target = new Target2();
        target.channelId = 5L;
        target.userId = "u1";
        target.resource = "r1";

        byte[] bytes = ConfigMessageUtils.serialize(target);
        Target2 back = new Target2();
        // The return value is unused and the fields are read from back afterwards, so deserialize
        // is expected to fill the object it is given.
        ConfigMessageUtils.deserialize(back, bytes);

        assertEquals(5L, back.channelId);
        assertEquals("u1", back.userId);
        assertEquals("r1", back.resource);
        // fieldsEqual is checked too, so the comparison method has to agree with the
        // field-by-field assertions.
        assertTrue(target.fieldsEqual(back));
    }

    @Test
    public void aTargetWithoutUserIsNotSerialized() {
        Target2 target = new Target2();
        target.channelId = 5L;

        assertNull(ConfigMessageUtils.serialize(target));
    }
}
