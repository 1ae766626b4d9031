package app.manager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helper: waits for the goods that GoodsManager loads from the database. */
public final class GoodsLoad {

    private GoodsLoad() {
    }

    /**
     * Lets the main looper run, GoodsManager asked to load the goods, until the condition holds
     * (20 s at most). Robolectric empties the main looper when a test ends: a load whose answer
     * was queued there never clears GoodsManager's "initializing", which then turns away every
     * later load of the tests that share the app's singletons. A new phone has no load under way,
     * so the flag is cleared first.
     */
    public static void until(BooleanSupplier loaded) throws InterruptedException {
        try {
            Field initializing = GoodsManager.class.getDeclaredField("initializing");
            initializing.setAccessible(true);
            initializing.setBoolean(GoodsManager.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        OwnRoom.runUntil(() -> {
            GoodsManager.getInstance().initialize();
            return loaded.getAsBoolean();
        });
    }
}
