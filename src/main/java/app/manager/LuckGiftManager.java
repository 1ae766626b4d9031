package app.manager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows which gift goods ids are luck gifts. GiftPanelManager asks it while building a GiftInfo
 * and marks such gifts with luck type 3.
 *
 * <p>The ids are replaced as a whole by setLuckGiftIds. Until that is called the set is empty and
 * no gift counts as a luck gift.
 */
public class LuckGiftManager {

    private static volatile LuckGiftManager instance;

    private final Set<Integer> luckGiftIds = new HashSet<>();

    private LuckGiftManager() {
    }

    public static LuckGiftManager getInstance() {
        if (instance == null) {
            synchronized (LuckGiftManager.class) {
                if (instance == null) {
                    instance = new LuckGiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the known luck gift ids. A null collection clears them.
     */
    public synchronized void setLuckGiftIds(Collection<Integer> goodsIds) {
        luckGiftIds.clear();
        if (goodsIds != null) {
            luckGiftIds.addAll(goodsIds);
        }
    }

    public synchronized boolean isLuckGift(int goodsId) {
        return luckGiftIds.contains(goodsId);
    }
}
