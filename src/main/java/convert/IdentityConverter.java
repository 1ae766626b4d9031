/*
 * Converter for the types TypeUtils.isSimpleType accepts. Both convert and reverse return the
 * value unchanged and ignore the target type.
 */
package convert;

import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public final class IdentityConverter implements RoomManager, ReverseConverter {
    @Override
    public final boolean accepts(Class<?> targetClass) {
        return TypeUtils.isSimpleType(targetClass);
    }

    @Override
    public final Object convert(Object value, Type target) {
        return value;
    }

    @Override
    public final Object reverse(Object value) {
        return value;
    }
}
