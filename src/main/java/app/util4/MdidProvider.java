/*
 * Reads device identifiers from an optional third-party SDK purely through reflection, so the app
 * still runs when the SDK classes are absent. The constructor resolves the SDK, listener and
 * supplier classes and their methods, then calls the SDK's init method with a dynamic proxy of the
 * listener interface that forwards to this object. When the SDK calls back, invoke reads the ids
 * from the supplier argument, keeps the first valid result and wakes any thread blocked in
 * waitForResult. Getters wait up to three seconds off the main thread and re-run initialisation,
 * at most three times, when no callback arrived within three seconds.
 */
package app.util4;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.logging.Logger;

/**
 * 联盟 sdk 回调，使用反射来处理
 */
public class MdidProvider
    implements IdSupplier2, InvocationHandler {

  /**
   * Each row holds a listener and a supplier class name; rows are tried in order and the first row
   * where both classes load is used.
   */
  private static final String[][] classNamePairs = new String[][] {
      {"com.bun.supplier.IIdentifierListener", "com.bun.supplier.IdSupplier"},
      {"com.bun.miitmdid.core.IIdentifierListener", "com.bun.miitmdid.supplier.IdSupplier"}
  };

  private Context context;
  private Class mdidSdkClass;

  private Class listenerClass;
  private Method initMethod;
  private Method getUdidMethod;
  private Method getOaidMethod;
  private Method getVaidMethod;
  private Method getAaidMethod;
  private Method isSupportedMethod;
  private Method shutDownMethod;

  private final Object lock = new Object();

  /**
   * Re-initialisations already made by waitForResult; no further retries once it reaches 3.
   */
  private volatile int retryCount = 0;
  /**
   * Elapsed-realtime milliseconds of the last init attempt or callback; negative when the last
   * init failed, with the magnitude still giving the attempt time.
   */
  private volatile long lastInitTime = 0L;
  /**
   * Set by the first valid callback and never replaced afterwards.
   */
  private volatile MdidResult result = null;

  @SuppressWarnings({"SameParameterValue", "unused"})
  private static void log(String content) {
    Logger.info("mdid:" + content);
  }

  @SuppressWarnings("unchecked")
  private static Class<?> loadClass(Context c, String name) {
    try {
      // NoClassDefFoundError also inherits from Error, not Exception.
      return AppContextProvider.loadClass(c, name);
    } catch (Throwable e) {
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> T invokeMethod(Method m, Object instance, Object... args) {
    if (m != null) {
      try {
        Object result = m.invoke(instance, args);
        if (result != null) {
          return (T) result;
        }
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  /**
   * A null class or a missing method gives null, and invokeMethod then does nothing with it.
   */
  private static Method findMethod(Class<?> c, String name, Class<?>... types) {
    if (c != null) {
      try {
        return c.getMethod(name, types);
      } catch (Throwable e) {
        return null;
      }
    }
    return null;
  }

  private void notifyLock() {
    synchronized (lock) {
      try {
        lock.notifyAll();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Example: init at 1000 ms, getter called at 5000 ms with no result: the delay of 4000 exceeds
   * 3000 and retryCount is 0, so initialisation runs again, the delay is recomputed near 0, and
   * the caller then waits for the callback.
   */
  private void waitForResult(String methodName) {
    if (result != null) {
      return;
    }
    long previousInitTime = lastInitTime;
    // Math.abs lets a failed init, stored as a negative time, still be measured from its attempt
    // time.
    long lockDelay = SystemClock.elapsedRealtime() - Math.abs(previousInitTime);
    int previousRetryCount = retryCount;
    if (lockDelay > 3000L && previousRetryCount < 3) {
      synchronized (lock) {
        // Re-checked under the lock so that, of several threads that saw the same stale state,
        // only one performs the retry.
        if (lastInitTime == previousInitTime && retryCount == previousRetryCount) {
          log("retry, current count is " + previousRetryCount);
          retryCount++;
          initSdk(context);

          // recalc
          previousInitTime = lastInitTime;
          lockDelay = SystemClock.elapsedRealtime() - Math.abs(previousInitTime);
        }
      }
    }

    // Waits only when init did not fail, at most three seconds have passed since init or the last
    // callback, and the caller is not on the main thread, so the UI thread never blocks; after
    // three stale retries getters return at once.
    if (result == null
        && previousInitTime >= 0L
        && lockDelay <= 3000L
        && Looper.myLooper() != Looper.getMainLooper()) {
      synchronized (lock) {
        if (result == null) {
          try {
            log(methodName + " wait...");
            // Ends early when invoke calls notifyLock, otherwise after 3000 ms.
            lock.wait(3000L);
          } catch (Exception ignored) {
          }
        }
      }
    }
  }

  public MdidProvider(Context context) {
    this.context = context.getApplicationContext();
    loadMethods(context);
    initSdk(context);
  }

  /**
   * When no pair loads completely, the classes from the last pair are kept, and any null class
   * leaves the methods that depend on it null.
   */
  private void loadMethods(Context context) {
    Class stub = loadClass(context, "com.bun.miitmdid.core.MdidSdk");
    Class listenerClass = null;
    Class supplierClass = null;

    for (int pairIndex = 0; pairIndex < classNamePairs.length; pairIndex++) {
      String[] pair = classNamePairs[pairIndex];
      listenerClass = loadClass(context, pair[0]);
      supplierClass = loadClass(context, pair[1]);
      if (listenerClass != null && supplierClass != null) {
        log("found class in index " + pairIndex);
        break;
      }
    }

    mdidSdkClass = stub;

    initMethod = findMethod(stub, "InitSdk", Context.class, listenerClass);

    this.listenerClass = listenerClass;
    getUdidMethod = findMethod(supplierClass, "getUDID");
    getOaidMethod = findMethod(supplierClass, "getOAID");
    getVaidMethod = findMethod(supplierClass, "getVAID");
    getAaidMethod = findMethod(supplierClass, "getAAID");
    isSupportedMethod = findMethod(supplierClass, "isSupported");
    shutDownMethod = findMethod(supplierClass, "shutDown");
  }

  /**
   * Boxed primitive arguments are skipped so that only object arguments are probed as the
   * supplier.
   */
  private static boolean isPrimitiveWrapper(Object arg) {
    return arg instanceof Boolean
        || arg instanceof Character
        || arg instanceof Byte
        || arg instanceof Short
        || arg instanceof Integer
        || arg instanceof Long
        || arg instanceof Float
        || arg instanceof Double;
  }

  private void initSdk(Context context) {
    long initTs = SystemClock.elapsedRealtime();
    if (listenerClass != null) {
      try {
        ClassLoader cl = listenerClass.getClassLoader();
        if (cl == null) {
          cl = context.getClassLoader();
        }

        // Every listener method call on the proxy is routed to invoke below; the listener's own
        // class loader is used, falling back to the context's loader when that is the bootstrap
        // loader, which is reported as null.
        Object listener = Proxy.newProxyInstance(cl, new Class[]{listenerClass}, this);
        // A null SDK class makes this throw, which the catch turns into a failed init.
        Object instance = mdidSdkClass.newInstance();
        // invokeMethod swallows errors, so a failing init call still leaves a positive timestamp.
        invokeMethod(initMethod, instance, context, listener);
      } catch (Throwable e) {
        log("call init sdk error:" + e);
        initTs = -initTs;
      }
    } else {
      initTs = -initTs;
    }

    // 负值表示初始化失败；如果调用接口没报错，调用失败也算初始化上了
    lastInitTime = initTs;
  }

  @Override
  public String getOaid() {
    waitForResult("getOAID");
    return result == null ? null : result.oaid;
  }

  @Override
  public boolean isSupported() {
    waitForResult("isSupported");
    return result != null && Boolean.TRUE.equals(result.supported);
  }

  @Override
  public Object invoke(Object o, Method method, Object[] objects) {
    // Every callback refreshes the timestamp, which reopens the three-second wait window for later
    // getters.
    lastInitTime = SystemClock.elapsedRealtime();
    if (objects != null) {
      MdidResult localResult = new MdidResult();
      for (Object param : objects) {
        if (param != null && !isPrimitiveWrapper(param)) {
          localResult.udid = invokeMethod(getUdidMethod, param);
          localResult.oaid = invokeMethod(getOaidMethod, param);
          localResult.vaid = invokeMethod(getVaidMethod, param);
          localResult.aaid = invokeMethod(getAaidMethod, param);
          localResult.supported = invokeMethod(isSupportedMethod, param);

          // 也可能是个 ^void
          invokeMethod(shutDownMethod, param);

          // Valid when any id is non-empty or the supplier reported a support flag; otherwise the
          // next argument is tried.
          if (localResult.checkValid()) {
            log("has get succ, check duplicate:" + (result != null));
            // Only the first valid result is stored; later callbacks are read but discarded.
            synchronized (MdidProvider.class) {
              if (result == null) {
                result = localResult;
              }
            }
            break;
          }
        }
      }
    }

    // Waiters are woken even when no valid result arrived, and then return null or false.
    notifyLock();
    return null;
  }

  /**
   * Example: oaid "x" with supported null becomes supported true and valid; all ids empty with
   * supported false is valid but isSupported returns false; all empty with supported null is
   * invalid.
   */
  public class MdidResult {

    public Boolean supported = null;
    public String udid = null;
    public String oaid = null;
    public String vaid = null;
    public String aaid = null;

    public boolean checkValid() {
      if (!TextUtils.isEmpty(udid)
          || !TextUtils.isEmpty(oaid)
          || !TextUtils.isEmpty(vaid)
          || !TextUtils.isEmpty(aaid)) {
        supported = true;
      }
      return supported != null;
    }
  }
}
