/*
 * Offers static reflection helpers for generic types: extracting the raw class, looking up a type
 * argument, and checking for primitive-like value types.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils
{
    /** Returns the raw {@link Class} of a type, unwrapping {@link ParameterizedType}s. */
    public static Class<?> getRawType(final Type type)
    {
        Type curent = type;

        // Loops until a Class is reached, so List<String> unwraps once to List.class; a wildcard,
        // type variable or generic array type throws.
        while (!Class.class.isInstance(curent))
        {
            if (ParameterizedType.class.isInstance(curent))
                curent = ((ParameterizedType)curent).getRawType();
            else
                throw new IllegalArgumentException("TODO");
        }

        return (Class<?>)curent;
    }


    /** Returns the type argument at index of a parameterized type. */
    public static Type getTypeArgument(final int index, final ParameterizedType type)
    {
        // For Map<String, Integer>, index 1 yields Integer; an index outside the argument count
        // throws ArrayIndexOutOfBoundsException.
        return type.getActualTypeArguments()[index];
    }


    /** Returns true for primitives, String, boxed primitive types and Void. */
    public static boolean isSimpleType(final Class<?> type)
    {
        // Both int.class and void.class pass through isPrimitive; other value classes such as
        // BigDecimal reach the final false.
        if (type.isPrimitive())
            return true;
        else if (type.equals(String.class))
            return true;
        else if (type.equals(Integer.class))
            return true;
        else if (type.equals(Long.class))
            return true;
        else if (type.equals(Double.class))
            return true;
        else if (type.equals(Float.class))
            return true;
        else if (type.equals(Boolean.class))
            return true;
        else if (type.equals(Short.class))
            return true;
        else if (type.equals(Character.class))
            return true;
        else if (type.equals(Byte.class))
            return true;
        else if (type.equals(Void.class))
            return true;

        return false;
    }
}
