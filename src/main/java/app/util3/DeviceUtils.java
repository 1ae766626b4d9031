/*
 * Gathers device identity and hardware facts from Build, Settings.Secure, TelephonyManager,
 * WifiManager and java.net interfaces, and triggers power actions through shell commands, intents
 * and PowerManager. The MAC lookup tries four sources in a fixed order: WifiInfo, the wlan0
 * interface, the interface holding the first non-loopback IPv4 address, and a shell read of the
 * Wi-Fi interface's sysfs file. Each source reports failure with the 02:00:00:00:00:00 placeholder
 * so that isValidMac can reject it and the next source is tried. getUniqueId prefers
 * App.channelName, then the IMEI, then ANDROID_ID, and getModel memoizes its answer in the shared
 * static modelCache.
 */
package app.util3;

import androidx.annotation.RequiresPermission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设备相关的工具类
 */
public final class DeviceUtils {

    /**
     * 私有构造函数
     */
    private DeviceUtils() {
        // Throwing here keeps the class a static-only holder, even if the private constructor is
        // reached through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Memo for getModel: once it is non-empty, getModel returns it without reading Build.MODEL
     * again. Because it is public and non-final, other code can also preset or overwrite it.
     */
    public static String modelCache;

    /**
     * 通过IP获取MAC地址，可以用于当获取不到MAC地址的机型
     * return 02:00:00:00:00:00 if it can't be found
     */
    private static String getMacByInetAddress() {
        try {
            // Finds the interface by its IPv4 address rather than by name, unlike
            // getMacFromNetworkInterfaces, which only looks at wlan0.
            InetAddress inetAddress = getLocalIpAddress();
            if (inetAddress != null) {
                NetworkInterface networkInterface = NetworkInterface
                        .getByInetAddress(inetAddress);
                if (networkInterface != null) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder result = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits and a colon, and
                            // Formatter prints a negative byte as its unsigned value. For example,
                            // the bytes 0x0a and (byte) 0xbc give "0a:bc:".
                            result.append(String.format("%02x:", b));
                        }
                        // Drops the trailing colon. The length check above guarantees that at
                        // least one byte, and so one colon, was appended.
                        return result.substring(0, result.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();        }
        // Reached when there is no IPv4 address, no matching interface or no hardware address, or
        // when any call above throws.
        return "02:00:00:00:00:00";
    }

    // 获取应用程序能够运行的ABI，即区分32位还是64位
    public static String[] getSupportedAbis() {
        // Build.SUPPORTED_ABIS lists the ABIs in the device's order of preference, so the first
        // entry is the preferred one.
        return Build.SUPPORTED_ABIS;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //获取不变的唯一标识符
    public static String getUniqueId() {
        // When a channel name is set, neither the IMEI nor ANDROID_ID is read.
        if (!TextUtils.isEmpty(App.channelName)) {
            return App.channelName;
        }
        // getImei returns "" rather than null on each of its failure paths, so this emptiness test
        // covers all of them.
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return getAndroidId();
    }


    /**
     * 获取Imei
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        //29以后读取不到内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // The checks run from cheapest to most costly: SDK level, then the READ_PHONE_STATE grant,
        // then the service lookup. Each failure yields "", so callers only need to test for
        // emptiness.
        if (!EasyPermissions.hasPermissions(App.appContext, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String imei;
        // TelephonyManager.getImei exists only from API 26 (O), so older releases fall back to
        // getDeviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyManager.getImei();
        } else {
            imei = telephonyManager.getDeviceId();
        }
        // Turns a null result into "", keeping the never-null contract that getUniqueId relies on.
        if (TextUtils.isEmpty(imei)) {
            return "";
        }
        return imei;
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET})
    public static String getMacAddress() {
        // With a null excepts array, isValidMac rejects only the placeholder.
        return getMacAddressExcept((String[]) null);
    }

    /**
     * return local IPv4 address, or null if none found
     */
    private static InetAddress getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (!intf.isUp()) {
                    continue;
                }
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAdd = inetAddress.getHostAddress();
                        // Check if using IPV4 Format
                        if (ipAdd.indexOf(':') < 0)
                            return inetAddress;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();        }
        // Null covers both "no IPv4 address on any up interface" and a SocketException during
        // enumeration.
        return null;
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET})
    public static String getMacAddressExcept(String... excepts) {
        // The first source whose result passes isValidMac wins, and later sources are not
        // consulted. For example, if WifiInfo yields the placeholder, the wlan0 interface is tried
        // next.
        String mac = getMacFromWifiInfo();
        if (isValidMac(mac, excepts)) return mac;

        mac = getMacFromNetworkInterfaces();
        if (isValidMac(mac, excepts)) return mac;

        mac = getMacByInetAddress();
        if (isValidMac(mac, excepts)) return mac;

        mac = getMacFromShell();
        if (isValidMac(mac, excepts)) return mac;

        // "" is returned only after all four sources have been rejected.
        return "";
    }

    /**
     * return 02:00:00:00:00:00 if the commands fail
     */
    private static String getMacFromShell() {
        // Asks the wifi.interface system property for the interface name, then reads
        // /sys/class/net/<name>/address. A non-zero exit code or a null output at either step
        // yields the placeholder.
        ShellUtils.CommandResult ret = ShellUtils.execCommand("getprop wifi.interface", false);
        if (ret.exitCode != 0) return "02:00:00:00:00:00";
        String name = ret.output;
        if (name == null) return "02:00:00:00:00:00";

        ret = ShellUtils.execCommand("cat /sys/class/net/" + name + "/address", false);
        if (ret.exitCode != 0) return "02:00:00:00:00:00";
        String macAddress = ret.output;
        if (macAddress != null && macAddress.length() > 0) {
            return macAddress;
        } else {
            return "02:00:00:00:00:00";
        }
    }

    private static String getMacFromNetworkInterfaces() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface ni = networkInterfaces.nextElement();
                // Only the interface named wlan0 is considered, matched case-insensitively. The
                // first one with a non-empty hardware address is formatted the same way as in
                // getMacByInetAddress.
                if (ni == null || !ni.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes != null && macBytes.length > 0) {
                    StringBuilder result = new StringBuilder();
                    for (byte b : macBytes) {
                        result.append(String.format("%02x:", b));
                    }
                    return result.substring(0, result.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();        }
        return "02:00:00:00:00:00";
    }

    @SuppressLint({ "HardwareIds", "MissingPermission" })
    private static String getMacFromWifiInfo() {
        try {
            // The placeholder is returned only when the manager or the connection info is missing,
            // or when a call throws. Otherwise the method returns whatever WifiInfo.getMacAddress
            // reports.
            WifiManager wifiMan = (WifiManager) App.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiMan != null) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                if (wifiInfo != null) return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private static String toNullIfEmpty(String value) {
        // Replaces the argument with the system property that it names, read through
        // ShellExecutor, and maps an empty result to null.
        value = ShellExecutor.getInstance().getSystemProperty(value);
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        // After the first successful call, later calls return the memoized value even if
        // Build.MODEL would differ.
        if (!TextUtils.isEmpty(modelCache)) return modelCache;
        String model = Build.MODEL;
        if (model != null) {
            // The pattern \s* strips every whitespace character, not only leading and trailing
            // ones. For example, " Pixel 7 " becomes "Pixel7".
            modelCache = model.trim().replaceAll("\\s*", "");
        } else {
            // A null model is cached as "UNKNOWN", so later calls do not look at Build.MODEL
            // again.
            modelCache = "UNKNOWN";
        }
        return modelCache;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取系统版本号
     */
    public static String getReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * With no excepts, only the placeholder is rejected. With excepts, a value is rejected only if
     * it equals one of them, and on that branch mac.equals is called, so mac must be non-null
     * there.
     */
    private static boolean isValidMac(String mac, String... excepts) {
        if (excepts == null || excepts.length == 0) {
            return !"02:00:00:00:00:00".equals(mac);
        } else {
            for (String except : excepts) {
                if (mac.equals(except)) return false;
            }
            return true;
        }
    }

    private static int getPackageCount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String tag = "package:";
        // Counts the pieces left after splitting on "package:". For example,
        // "package:a\npackage:b" splits into "", "a\n" and "b", giving 3. split drops trailing
        // empty pieces but keeps the leading one.
        return text.split(tag).length;
    }

    /**
     * 是否 root
     * @return <i>true</i> if rooted <i>false</i> otherwise.
     */
    public static boolean isRooted() {
        // Checks for a file named su in each listed directory and returns true on the first hit.
        // No command is run.
        String[] paths = { "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/",
                "/data/local/" };
        for (String path : paths) {
            if (new File(path + "su").exists()) return true;
        }
        return false;
    }

    /** < 关闭设备 */
    public static void shutdown() {
        // Runs the shell shutdown first, then asks for shutdown through an activity intent with
        // confirmation turned off. FLAG_ACTIVITY_NEW_TASK is required because the activity is
        // started from the application context.
        ShellUtils.execCommand("reboot -p", true);
        Intent intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
        intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /** < 通过PowerManager重启设备 */
    public static void reboot(String reason) {
        PowerManager mPowerManager = (PowerManager) App.appContext.getSystemService(Context.POWER_SERVICE);
        // Passes the reason string straight to PowerManager.reboot, unlike the other reboot
        // helpers, which use the shell.
        mPowerManager.reboot(reason);
    }

    /** < 重启设备 */
    public static void rebootNormal() {
        // Runs the shell reboot, then sends an android.intent.action.REBOOT broadcast carrying the
        // nowait, interval and window extras.
        ShellUtils.execCommand("reboot", true);
        Intent timed = new Intent("android.intent.action.REBOOT");
        timed.putExtra("nowait", 1);
        timed.putExtra("interval", 1);
        timed.putExtra("window", 0);
        App.appContext.sendBroadcast(timed);
    }

    /** < 重启设备并进入Bootloader模式 */
    public static void rebootToBootloader() {
        // Uses the same shell call as rebootNormal, but with the bootloader target and no
        // broadcast.
        ShellUtils.execCommand("reboot bootloader", true);
    }

    /** < 重启设备并进入Recovery模式 */
    public static void rebootToRecovery() {
        // Uses the same shell call as rebootToBootloader, but with the recovery target.
        ShellUtils.execCommand("reboot recovery", true);
    }
}
