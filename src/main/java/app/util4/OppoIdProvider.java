/*
 * Binds to a system identity service on OPPO-family devices and exposes the advertising id held in
 * result. The constructor starts the bind and records its state; getOaid blocks up to three
 * seconds off the main thread while the bind is in progress, then returns whatever result holds.
 * The factory calls the static isOppoInstalled before construction, and that call sets the flag
 * isSupported returns. On connection the binder is handed to OppoBinderTask on a new thread;
 * OppoIdBinder performs the raw transaction carrying package name, signature and requested id
 * type.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;

import app.logging.Logger;

/**
 * OPPO 设备 oaid 工具类
 */
public class OppoIdProvider
    implements IdSupplier2 {

  private Context context;
  private ServiceConnection connection;

  // 0: 未绑定, 1: 绑定中, 2: 绑定失败
  private volatile int state = 0;
  /**
   * Read by getOaid; null means no id is available yet.
   */
  private volatile OppoIdResult result = null;
  /**
   * Static so that the check run before any instance exists can set it; stays false if that check
   * was never run, found no package or threw.
   */
  private static boolean versionOk;

  private final Object lock = new Object();

  public OppoIdProvider(Context context) {
    this.context = context;
    bindService();
  }

  /**
   * Only a bind in progress (state 1) makes the caller wait; a failed bind returns at once, and
   * the main thread never waits.
   */
  private void waitForLock(String method) {
    if (state == 1 && Looper.myLooper() != Looper.getMainLooper()) {
      synchronized (lock) {
        try {
          Logger.info("oppo's " + method + " wait...");
          lock.wait(3000L);
        } catch (Exception e) {
          // Ignored
        }
      }
    }
  }

  private void bindService() {
    connection = new OppoServiceConnection();
    Intent serviceIntent = new Intent();
    serviceIntent.setClassName("com.heytap.openid",
        "com.heytap.openid.IdentifyService");
    serviceIntent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
    boolean bindResult = false;
    try {
      bindResult = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    } catch (Exception e) {
      // Ignored
    }

    // A false return or an exception both mark the bind as failed.
    state = bindResult ? 1 : 2;
  }

  private void unbindService() {
    if (connection != null) {
      try {
        context.unbindService(connection);
      } catch (Exception e) {
        // Ignored
      }
    }
  }

  @Override
  public String getOaid() {
    waitForLock("getOAID");
    return result == null ? null : result.oaid;
  }

  /**
   * 判断设备是否安装好了oppo联盟id后台服务，而且要是系统服务
   *
   * @param context {@link Context}
   * @return true 即可以获取
   */
  public static boolean isOppoInstalled(Context context) {
    // A missing package makes getPackageInfo throw, which ends in false; a system package counts
    // as installed even when its version code is below 1.
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pkgInfo = pm.getPackageInfo("com.heytap.openid",
          PackageManager.GET_META_DATA);

      if (pkgInfo == null) {
        return false;
      }

      long versionCode;
      // getLongVersionCode exists from API 28; earlier releases only have the int field.
      if (Build.VERSION.SDK_INT >= 28) {
        versionCode = pkgInfo.getLongVersionCode();
      } else {
        versionCode = pkgInfo.versionCode;
      }

      boolean isSystem = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
      versionOk = versionCode >= 1L;
      return isSystem;
    } catch (Exception e) {
      // Ignored
    }
    return false;
  }

  @Override
  public boolean isSupported() {
    return versionOk;
  }

  /**
   * Lowercase hex SHA-1 of the app's first signing certificate; any failure, such as no
   * signatures, gives an empty string.
   */
  private String getAppSignature() {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      Signature[] signatures = pkgInfo.signatures;
      MessageDigest md = MessageDigest.getInstance("SHA1");

      StringBuilder builder = new StringBuilder();
      byte[] digest = md.digest(signatures[0].toByteArray());

      for (int i = 0; i < digest.length; i++) {
        // ORing with 0x100 forces three hex digits, so substring(1, 3) keeps two with a leading
        // zero: byte 0x0A becomes 0x10A, "10a", then "0a".
        int b = digest[i] & 0xFF | 0x100;
        builder.append(Integer.toHexString(b).substring(1, 3));
      }
      return builder.toString();

    } catch (Exception e) {
      return "";
    }
  }

  /**
   * 调用联盟sdk客户端服务
   */
  public static class OppoIdBinder {

    /**
     * @param binder  {@link IBinder}
     * @param pkgName 调用客户端应用包名
     * @param md5Sign 调用客户端应用签名
     * @param did     请求的 id 类型
     * @throws RemoteException 调用sdk客户端服务异常
     */
    public static String transact(IBinder binder, String pkgName, String md5Sign, String did)
        throws RemoteException {
      // Both parcels come from the pool and are recycled in finally even when the call or
      // readException throws.
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.heytap.openid.IOpenID");
        data.writeString(pkgName);
        data.writeString(md5Sign);
        data.writeString(did);
        // Flag 0 makes this a synchronous call that waits for the reply.
        binder.transact(1,
            data, reply, 0);
        // Rethrows any exception the remote side wrote before the returned string is read.
        reply.readException();
        return reply.readString();
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
  }

  public class OppoIdResult {

    public String udid = null;
    public String oaid = null;
    public String vaid = null;
    public String aaid = null;
  }

  public class OppoServiceConnection
      implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // A later connection, for example after a reconnect, does nothing once a result exists.
      if (result != null) {
        return;
      }

      // Runs on a new thread because connection callbacks arrive on the main thread and the binder
      // call waits for a reply.
      new Thread(new OppoBinderTask(this, service)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  }
}
