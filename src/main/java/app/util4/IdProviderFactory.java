/*
 * Picks the first provider whose availability check passes, in a fixed priority order, and records
 * which one it picked in a static field.
 */
package app.util4;

import android.content.Context;

/**
 * 根据设备选择 oaid 获取实现
 */
public class IdProviderFactory {

  /**
   * Code of the last choice: 1 MIUI, 2 OaidClient, 4 OPPO, 5 SmartIdProvider, 3 Mdid, 0 fallback;
   * the numbers do not follow the check order.
   */
  public static int source = 0;

  public static IdSupplier2 createProvider(Context context) {
    if (CompatUtils.isMiui()) {
      source = 1;
      return new MiuiIdProvider(context);
    } else if (OaidClient.checkSupport(context)) {
      source = 2;
      return new OaidClient(context);
    } else if (OppoIdProvider.isOppoInstalled(context)) {
      source = 4;
      return new OppoIdProvider(context);
    } else if (SmartIdProvider.checkSupport(context)) {
      source = 5;
      return new SmartIdProvider(context);
    } else if (MdidChecker.checkSupport(context)) {
      source = 3;
      return new MdidProvider(context);
    }

    // Reached when every check fails; callers get a fallback provider rather than null.
    source = 0;
    return new NullIdProvider();
  }
}
