/*
 * Reads the advertising id on MIUI by loading a system id-provider class reflectively and calling
 * its getter with the context. Loading runs once in the constructor; a failure stops loading at
 * that step and leaves later fields null. isSupported only shows that the class was instantiated,
 * so a missing method can still give a null id while it returns true.
 */
package app.util4;

import android.content.Context;

import java.lang.reflect.Method;

import app.logging.Logger;

/**
 * MIUI 体系下 oaid 获取实现类
 */
public class MiuiIdProvider
    implements IdSupplier2 {

  private Context context;
  private Class<?> providerClass;
  private Object providerInstance;
  private Method getOaidMethod = null;
  private Method getUdidMethod = null;
  private Method getVaidMethod = null;
  private Method getAaidMethod = null;

  public MiuiIdProvider(Context context) {
    this.context = context;
    initProvider(context);
  }

  /**
   * Returns null when nothing loaded, the method is missing, or the call returns null; a throwing
   * call or a non-String result is caught and logged, also giving null.
   */
  private String invokeForString(Context context, Method method) {
    if (providerInstance != null && method != null) {
      try {
        Object result = method.invoke(providerInstance, context);
        if (result != null) {
          return (String) result;
        }
      } catch (Exception e) {
        Logger.error("miui invoke error", e);
      }
    }
    return null;
  }

  private void initProvider(Context context) {
    try {
      providerClass = AppContextProvider.loadClass(context, "com.android.id.impl.IdProviderImpl");
      providerInstance = providerClass.newInstance();
      // Methods are resolved in this order; the first missing one throws and leaves itself and
      // every later one null.
      getUdidMethod = providerClass.getMethod("getUDID", Context.class);
      getOaidMethod = providerClass.getMethod("getOAID", Context.class);
      getVaidMethod = providerClass.getMethod("getVAID", Context.class);
      getAaidMethod = providerClass.getMethod("getAAID", Context.class);
    } catch (Exception e) {
      Logger.error("miui load class error", e);
    }
  }

  @Override
  public String getOaid() {
    return invokeForString(context, getOaidMethod);
  }

  @Override
  public boolean isSupported() {
    return providerClass != null && providerInstance != null;
  }
}
