/*
 * Wraps a Consumer so that each accept first asks a YouthModeCheck whether youth mode is on. If it
 * is, the value goes to the check's own accept instead of the wrapped consumer. youthModeFallback
 * is a ready-made check that reads HealthyManager and shows a toast.
 */
package app.util3;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.main.bean.HealthyManager;

import io.reactivex.functions.Consumer;

public class YouthModeGuard<T> implements Consumer<T> {

    public Consumer<T> delegate;
    public YouthModeCheck<T> modeCheck;

    public interface YouthModeCheck<T> extends Consumer<T> {
        boolean isYouthMode();
    }

    public static abstract class RestrictedConsumer<T> implements YouthModeCheck<T> {
        public abstract void onBlocked();
    }

    private YouthModeGuard(Consumer<T> consumer, YouthModeCheck<T> youthMode) {
        delegate = consumer;
        modeCheck = youthMode;
    }

    @Override
    public void accept(T t) throws Exception {
        // The mode is queried on every call, not at creation, so switching it affects wrappers
        // that already exist.
        if (modeCheck.isYouthMode()) {
            modeCheck.accept(t);
            return;
        }
        delegate.accept(t);
    }

    public static <T> YouthModeGuard<T> create(Consumer<T> func, YouthModeCheck<T> youthMode) {
        return new YouthModeGuard<>(func, youthMode);
    }

    public static RestrictedConsumer youthModeFallback = new RestrictedConsumer<View>() {
        @Override
        public void accept(View view) throws Exception {
            ToastUtils.show("青少年模式下无法使用");
        }

        @Override
        public void onBlocked() {
            // accept ignores its argument, so passing null only triggers the toast.
            try {
                accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isYouthMode() {
            return HealthyManager.instance().isBeginHealthyModel();
        }
    };
}
