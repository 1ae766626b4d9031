/*
 * Creates an instance of a ReflectClass's class through its declared constructor with exactly the
 * given parameter types; private constructors work too, because access checks are turned off.
 */
package app.reflect2;

import java.lang.reflect.Constructor;

import errorreport.ErrorReporter;

public class ConstructorInvoker {
    private String tag = "ReflectConstructor";

    private ReflectClass classHolder;
    private Class<?>[] paramTypes;

    public ConstructorInvoker(ReflectClass classHolder,
            Class<?>... paramTypes) {
        this.classHolder = classHolder;
        this.paramTypes = paramTypes;
    }

    /**
     * Any failure, from loading the class to an exception inside the constructor, is reported
     * under the tag and leaves success false and value null.
     */
    public <T> ReflectResult<T> newInstance(Object... args) {
        ReflectResult<T> result = new ReflectResult<T>();
        try {
            Class<?> clazz = classHolder.getReflectedClass();
            Constructor<?> cons = clazz.getDeclaredConstructor(paramTypes);
            cons.setAccessible(true);
            result.value = (T) cons.newInstance(args);
            result.success = true;
        } catch (Exception e) {
            ErrorReporter.getInstance().a(tag, "newInstance", e);
        }
        return result;
    }
}
