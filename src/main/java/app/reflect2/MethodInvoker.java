/*
 * Calls a named method on a ReflectClass's class, with parameter types either given up front or
 * taken from the arguments. invoke looks the Method up in a cache keyed on class name, method name
 * and parameter type names. On a miss it tries an exact public lookup or falls back to findMethod,
 * which scans public and then declared methods for a compatible signature. Results and failures
 * come back in a ReflectResult, never as thrown exceptions.
 */
package app.reflect2;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import errorreport.ErrorReporter;

public class MethodInvoker {

    /**
     * Marker type: placed among the parameter types, it matches any parameter at that position.
     */
    public class AnyType{};

    /**
     * Static, so one lookup serves every invoker that builds the same key.
     */
    private static HashMap<String, Method> methodCache = new HashMap<String, Method>();
    private ReflectClass classHolder;
    private String methodName;
    private Class<?>[] paramTypes;

    private String tag = "ReflectMethod";

    public MethodInvoker(ReflectClass classHolder, String methodName,
            Class<?>... paramTypes) {
        this.classHolder = classHolder;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    /**
     * Maps each primitive type to its wrapper so an int parameter can match an Integer argument
     * class; reference types and null pass through unchanged.
     */
    private Class<?> boxedType(Class<?> type) {
        if (type == null)
            return null;
        if (!type.isPrimitive())
            return type;
        if (boolean.class == type) {
            return Boolean.class;
        } else if (int.class == type) {
            return Integer.class;
        } else if (long.class == type) {
            return Long.class;
        } else if (short.class == type) {
            return Short.class;
        } else if (byte.class == type) {
            return Byte.class;
        } else if (double.class == type) {
            return Double.class;
        } else if (float.class == type) {
            return Float.class;
        } else if (char.class == type) {
            return Character.class;
        } else if (void.class == type) {
            return Void.class;
        }

        return null;
    }

    private Method findMethod() throws NoSuchMethodException,
            ClassNotFoundException {
        Class<?> clazz = classHolder.getReflectedClass();
        // NOTE: getMethod only works for public methods, getDeclaredMethods
        // only works for methods declared by the class itself
        Method[] m1 = clazz.getMethods();
        // The first match wins, so when several overloads are compatible, the one picked depends
        // on the order reflection returns them in.
        for (Method m : m1) {
            if (matchesMethod(m, methodName, paramTypes))
                return m;
        }
        Method[] m2 = clazz.getDeclaredMethods();
        for (Method m : m2) {
            if (matchesMethod(m, methodName, paramTypes))
                return m;
        }

        throw new NoSuchMethodException("No similar method " + methodName
                + " with params " + Arrays.toString(paramTypes)
                + " could be found on type " + clazz);
    }

    /**
     * params are the method's declared types and required the types sought; each declared type
     * must accept its required type after boxing. Example: a method taking (Object, int) matches
     * required (String, Integer), since Object accepts String and int boxes to Integer.
     */
    private boolean paramsMatch(Class<?>[] params, Class<?>[] required) {
        if (params.length != required.length)
            return false;
        for (int i = 0; i < required.length; i++) {
            if (required[i] == AnyType.class)
                continue;
            Class<?> paramClass = boxedType(params[i]);
            Class<?> requiredClass = boxedType(required[i]);
            if (!paramClass.isAssignableFrom(requiredClass)) {
                return false;
            }
        }
        return true;
    }

    private boolean matchesMethod(Method method, String methodName,
            Class<?>[] paramTypes) {
        return method.getName().equals(methodName)
                && this.paramsMatch(method.getParameterTypes(), paramTypes);
    }

    /**
     * Joins class name, method name and parameter type names with no separators.
     */
    private String cacheKey() throws ClassNotFoundException {
        StringBuffer sb = new StringBuffer(classHolder.getReflectedClass()
                .getName());
        sb.append(methodName);
        for (Class<?> pt : paramTypes) {
            sb.append(pt.getName());
        }
        return sb.toString();

    }

    public <T> ReflectResult<T> invoke(Object caller, Object... args) {
        ReflectResult<T> result = new ReflectResult<T>();
        try {
            // The key is built before the types may be replaced below, so a first call stores the
            // method under the types this invoker held at that moment.
            String k = cacheKey();
            Method m = methodCache.get(k);
            if (m == null) {
                // Matching counts try an exact public lookup, then a compatible search. Otherwise
                // types come from the arguments' runtime classes and persist on this invoker; a
                // null argument fails the call.
                if (paramTypes.length == args.length) {
                    Class<?> clazz = classHolder.getReflectedClass();
                    try {
                        m = clazz.getMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e) {
                        m = findMethod();
                    }
                } else {
                    if (args.length > 0) {
                        paramTypes = new Class<?>[args.length];
                        for (int i = 0; i < args.length; i++) {
                            // getClass gives a reference type, such as Integer for an int
                            // argument, which is why paramsMatch boxes both sides.
                            paramTypes[i] = args[i].getClass();
                        }
                    }
                    m = findMethod();
                }
                // Only a found Method reaches this point; a failed lookup throws first, and
                // nothing is cached.
                methodCache.put(k, m);
            }
            // Turning off access checks lets private methods found through getDeclaredMethods be
            // called.
            m.setAccessible(true);
            // An exception thrown by the target arrives wrapped and is reported the same way as a
            // lookup failure.
            result.value = (T) m.invoke(caller, args);
            result.success = true;
        } catch (Exception e) {

            ErrorReporter.getInstance().a(tag, "invoke", e);
        }
        return result;
    }

    /**
     * Passes the Class object as the caller, which Method.invoke ignores for static methods; a
     * class that fails to load yields an empty result and no report.
     */
    public <T> ReflectResult<T> invokeStatic(Object... args) {
        try {
            Class<?> clazz = classHolder.getReflectedClass();
            return invoke(clazz, args);
        } catch (ClassNotFoundException e) {
            return new ReflectResult<T>();
        }
    }
}
