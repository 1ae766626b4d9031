package app.download2;

import static org.junit.Assert.assertEquals;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRequests;
import app.http.ConfigCache;
import app.http.HttpManagerTest;
import backend.BackendStandIn;
import data.DatabaseManager;

/**
 * The static resources job: a resource named by the server is fetched, stored in its greenDAO
 * table, and read back from there by the managers.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticResourceManagerTest {

    @After
    public void reset() {
        BackendStandIn.stop();
        ConfigCache.clear();
    }

    @Test
    public void theGoodsCatalogueIsStoredForTheManagers() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = (HostUrlBean) HttpManagerTest.<HostUrlBean>call(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        StaticResourceManager.getInstance().fetchResource("goods");

        List<Integer> ids = new ArrayList<>();
        long end = System.currentTimeMillis() + 20_000;
        // fetchGoods can answer with an empty list until the fetched rows are stored, so it is
        // called again until ids appear or 20 seconds pass.
        while (ids.isEmpty() && System.currentTimeMillis() < end) {
            for (Object item : (List<?>) HttpManagerTest.call(StaticResourceManager.getInstance()::fetchGoods)) {
                ids.add(((GoodsItemBean) item).goodsId);
            }
        }
        // The list is compared in the order returned, so the same ids stored in another order fail
        // this.
        assertEquals(List.of(1001, 1002, 1003, 1004, 2001, 2002, 2101, 2102, 2201, 2202, 2301, 2401, 4001, 4002, 5001, 6001, 6002, 6003, 2103, 2203, 2302), ids);
    }

    @Test
    public void anEmptyGiftTabIsReadBackEmpty() throws Exception {
        GiftItemBean tab = new GiftItemBean();
        tab.goodsSendTypeId = 3;
        tab.goods = new ArrayList<>();
        DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().insert(tab);

        List<?> tabs = (List<?>) HttpManagerTest.call(StaticResourceManager.getInstance()::fetchGifts);
        // The gift panel skips a tab without gifts and reads each gift of the others.
        assertEquals(List.of(), ((GiftItemBean) tabs.get(0)).goods);
    }
}
