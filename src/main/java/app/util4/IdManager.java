/*
 * Process-wide singleton that asks IdProviderFactory once for a device-identifier provider and
 * then delegates advertising-id lookups and support checks to it. fillIdMap copies each non-empty
 * id into the caller's map and also writes the provider source code recorded by the factory. Only
 * the advertising id comes from the provider; the device, vendor and aaid getters here return
 * null, so fillIdMap never adds those keys.
 */
package app.util4;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.logging.Logger;

/**
 * id 模块 manager
 */
public class IdManager
    implements IdSupplier2 {

  private static volatile IdManager instance;
  private IdSupplier2 provider;
  private int providerType;

  private IdManager(Context context) {
    provider = IdProviderFactory.createProvider(context);
    // Read straight after createProvider because the factory reports its choice only through a
    // shared static field, which a later createProvider call would overwrite.
    providerType = IdProviderFactory.source;
    Logger.info("create id manager is: " + providerType);
  }

  /**
   * Double-checked locking on the volatile field; the provider is built from the application
   * context rather than the caller's context.
   */
  public static IdManager getInstance(Context context) {
    if (instance == null) {
      synchronized (IdManager.class) {
        if (instance == null) {
          instance = new IdManager(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  private String nullToEmpty(String str) {
    return str == null ? "" : str;
  }

  public void reset() {

  }

  /**
   * 获取这里一共包含的 id 信息
   *
   * @param map 如果满足，就放进去
   */
  public void fillIdMap(Map<String, String> map) {
    if (map == null) {
      return;
    }

    String udid = getUdid();
    if (!TextUtils.isEmpty(udid)) {
      map.put("udid", udid);
    }

    String oaid = getOaid();
    if (!TextUtils.isEmpty(oaid)) {
      map.put("oaid", oaid);
    }

    String vaid = getVaid();
    if (!TextUtils.isEmpty(vaid)) {
      map.put("vaid", vaid);
    }

    String aaid = getAaid();
    if (!TextUtils.isEmpty(aaid)) {
      map.put("aaid", aaid);
    }

    // Written even when no id was found; with the factory's fallback provider the value is "0".
    map.put("oaid_type", String.valueOf(providerType));
  }

  /**
   * device id
   */
  public String getUdid() {
    return null;
  }

  /**
   * advertising id
   *
   * @return null return empty
   */
  @Override
  public String getOaid() {
    return nullToEmpty(provider.getOaid());
  }

  /**
   * vendor id
   */
  public String getVaid() {
    return null;
  }

  public String getAaid() {
    return null;
  }

  @Override
  public boolean isSupported() {
    return provider.isSupported();
  }
}
