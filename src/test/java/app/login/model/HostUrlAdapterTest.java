package app.login.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvavan.yindui.base.db.bean.HostUrlBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.ConfigCache;
import app.http.HttpManagerTest;
import backend.BackendStandIn;
import data.HttpDataCache;

/**
 * The local database job: the server's address list is written to the greenDAO table with its
 * version, and the next start rebuilds the config from that table alone.
 */
@RunWith(RobolectricTestRunner.class)
public class HostUrlAdapterTest {

    @After
    public void reset() {
        BackendStandIn.stop();
        ConfigCache.clear();
    }

    @Test
    public void theAddressListIsStoredAndReadBack() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlAdapter adapter = new HostUrlAdapter();
        HostUrlBean host = (HostUrlBean) HttpManagerTest.<HostUrlBean>call(o -> adapter.getHostUrl(nav, o));
        HttpManagerTest.call(o -> adapter.postParams(host.version, host.navs, o));
        assertEquals(host.version, HttpDataCache.get("host_url_version"));

        BackendStandIn.stop();
        ConfigCache.clear();
        HttpManagerTest.call(o -> new HostUrlAdapter().loadConfig(o));
        assertFalse(host.navs.isEmpty());
        assertEquals(host.navs, ConfigCache.params);
    }
}
