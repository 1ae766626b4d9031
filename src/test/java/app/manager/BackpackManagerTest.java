package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.ChatTestUsers;
import backend.BackendStandIn;

/**
 * The backpack job: the package is loaded from the server (the gift, luck-box and gift-pack types
 * only, as the gift panel asks), and counts that change elsewhere are synced in as deltas.
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackManagerTest {

    @After
    public void stop() {
        ChatTestUsers.stop();
    }

    @Test
    public void thePackageLoadsItsTypesAndSyncsCountChanges() throws Exception {
        User user = new ChatTestUsers().signIn("13800000132", true);
        BackendStandIn.store().grant(user.userId, 1001, 2);
        BackendStandIn.store().grant(user.userId, 4001, 1);
        BackendStandIn.store().grant(user.userId, 2001, 1);
        BackpackManager backpack = BackpackManager.getInstance();
        backpack.fetchPackages(false);
        ChatTestUsers.runUntil(() -> backpack.findPackage(1001) != null);

        assertEquals(2, backpack.findPackage(1001).getGoodsNum());
        assertEquals(1, backpack.findPackage(4001).getGoodsNum());
        // A headwear (type 3) is no backpack goods.
        assertNull(backpack.findPackage(2001));

        // Two roses sent from the package and a headwear won: the roses' entry goes, nothing else changes.
        backpack.syncGoodsNums(Arrays.asList(delta(1001, 2, -2), delta(2001, 3, 1)));
        assertNull(backpack.findPackage(1001));
        assertNull(backpack.findPackage(2001));
        assertEquals(1, backpack.findPackage(4001).getGoodsNum());
    }

    private static GoodsNumInfoBean delta(int goodsId, int goodsType, int num) {
        GoodsNumInfoBean bean = new GoodsNumInfoBean();
        bean.setGoodsId(goodsId);
        bean.setGoodsType(goodsType);
        bean.setGoodsNum(num);
        return bean;
    }
}
