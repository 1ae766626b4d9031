/*
 * Maps exceptions to integer message resource IDs that callers register with addMapping, which can
 * be chained. getMessageResId walks the cause chain of a throwable and, at each level, asks
 * findMappedResId for the best registered class. An exact class match wins over a superclass
 * match. The map is public and shared with anyone who holds the instance.
 */
package app.errors;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessageMapper {
    public final Map<Class<? extends Throwable>, Integer> errorMessages = new HashMap<>();

    public ErrorMessageMapper addMapping(
            Class<? extends Throwable> throwable, int messageResId) {
        this.errorMessages.put(throwable, messageResId);
        return this;
    }

    /**
     * The throwable must be non-null. The loop checks at most 20 levels of causes. It stops early
     * when a cause is null or points back to the original throwable. It returns null after logging
     * when no level matches.
     */
    public Integer getMessageResId(Throwable throwable) {
        Integer resId = null;
        Throwable cause = throwable;
        int i = 20;
        do {
            resId = findMappedResId(cause);
            if (resId != null) return resId;
            cause = cause.getCause();
        } while (--i > 0 && cause != throwable && cause != null);
        Log.d("EventBus", "No specific message resource ID found for " + throwable);
        return null;
    }

    /**
     * First tries an exact class lookup. Otherwise, from all registered superclasses it keeps the
     * narrowest. For example, with Exception→A and IOException→B, a FileNotFoundException yields B
     * whatever the map's iteration order.
     */
    public Integer findMappedResId(Throwable throwable) {
        Integer resId = null;
        Class<? extends Throwable> errorTypeClass = throwable.getClass();
        resId = errorMessages.get(errorTypeClass);
        if (resId == null) {
            Class<? extends Throwable> matchingClass = null;
            for (Map.Entry<Class<? extends Throwable>, Integer> entry : errorMessages.entrySet()) {
                Class<? extends Throwable> registeredClass = entry.getKey();
                if (registeredClass.isAssignableFrom(errorTypeClass)) {
                    // Registered Throwable classes that are supertypes of one class always lie on
                    // one inheritance line, so this comparison decides every pair.
                    if (matchingClass == null || matchingClass.isAssignableFrom(registeredClass)) {
                        matchingClass = registeredClass;
                        resId = entry.getValue();
                    }
                }
            }
        }
        return resId;
    }
}
