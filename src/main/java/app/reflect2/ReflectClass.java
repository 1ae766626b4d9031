/*
 * Holds the target of reflective calls, either a live object whose runtime class is used or a
 * class name loaded on demand. It hands out ConstructorInvoker and MethodInvoker instances bound
 * to itself. Classes loaded by name are kept in a static map, so later lookups of the same name
 * skip Class.forName.
 */
package app.reflect2;

import java.util.HashMap;

public class ReflectClass {
    private static HashMap<String, Class<?>> classCache = new HashMap<String, Class<?>>();

    private Object instance;
    private Class<?> cachedClass;
    private String className;

    private ReflectClass(Object instance) {
        this.instance = instance;
    }

    private ReflectClass(String className) {
        this.className = className;
    }

    public static ReflectClass forObject(Object instance) {
        return new ReflectClass(instance);
    }

    public static ReflectClass forName(String className) {
        return new ReflectClass(className);
    }

    public ConstructorInvoker constructor(Class<?>... paramTypes) {
        return new ConstructorInvoker(this, paramTypes);
    }

    public MethodInvoker method(String methodName, Class<?>... paramTypes) {
        return new MethodInvoker(this, methodName, paramTypes);
    }

    public Class<?> getReflectedClass() throws ClassNotFoundException {
        if (cachedClass != null)
            return cachedClass;
        Class<?> result;

        if (instance != null) {
            result = instance.getClass();
        } else {
            result = classCache.get(className);
            if (result == null) {
                // An unknown name makes Class.forName throw ClassNotFoundException, which reaches
                // the invoker, and nothing is cached.
                result = Class.forName(className);
                classCache.put(className, result);
            }
        }
        return result;
    }
}
