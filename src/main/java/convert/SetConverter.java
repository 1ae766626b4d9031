/*
 * Converts an instance of class a into a HashSet for any Set target. Each item goes through
 * RedTimerHelper.convert with the target's first type argument, or with Object when the target is
 * not parameterized.
 */
package convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public final class SetConverter implements RoomManager {

    @Override
    public final boolean accepts(Class<?> targetClass) {
        return Set.class.isAssignableFrom(targetClass);
    }

    @Override
    public final Object convert(Object value, Type target) {
        // The class must match exactly: subclasses or other values give null, and a null value
        // throws NullPointerException here.
        if (!value.getClass().equals(a.class)) {
            return null;
        }

        a array = (a) value;
        // The HashSet drops duplicates after conversion, so two items that convert to equal
        // objects are stored once.
        Collection collection = new HashSet();
        Type itemType = target instanceof ParameterizedType ? ((ParameterizedType) target).getActualTypeArguments()[0] : Object.class;

        for (int i = 0; i < array.a(); ++i) {
            Object item = RedTimerHelper.convert(array.a(i), itemType);
            collection.add(item);
        }

        return collection;
    }
}
