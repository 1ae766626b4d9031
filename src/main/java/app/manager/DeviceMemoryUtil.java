/*
 * Decides whether the app runs on an emulator with less than 1000 MiB of total RAM, reading the
 * total from ActivityManager. It also formats byte counts as B, KB, M or G text.
 */
package app.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.base.application.App;

import app.util3.NumberUtils;

/**
 * 用于检测运行内存
 */
public class DeviceMemoryUtil {

    /**
     * 检测是否为运行内存不足的模拟器,是则返回true
     *
     * @return true/false
     */
    public static boolean isLowMemoryEmulator() {
        // A device string containing x86 or aosp counts as an emulator on its own.
        // EmulatorDetectUtil is consulted only when neither matches.
        boolean isYzzEmulator = Build.DEVICE.contains("x86")
                || Build.DEVICE.contains("aosp");
        if (!isYzzEmulator && !EmulatorDetectUtil.isEmulator(App.appContext)) {//判断是不是模拟器
            return false;
        }
        long totalMemory = getTotalMemory();//获取手机运行内存
        // A zero or negative total is treated as unknown and never reported as low memory.
        if (totalMemory <= 0) {
            return false;
        }
        // The limit is 1000 × 1024 × 1024 = 1,048,576,000 bytes, so a 2 GiB emulator returns
        // false.
        return totalMemory < 1000L * 1024 * 1024;//1000M
    }

    private static long getTotalMemory() {
        ActivityManager am = (ActivityManager) App.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mmInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mmInfo);
        return mmInfo.totalMem;
    }

    public static void init() {
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1024. 500 gives "500.0B"
        // because a double is concatenated, and 1536 is divided to 1.5 before the KB check.
        if (size < 1024) {
            return size + "B";
        }
        size = NumberUtils.round(size / 1024, 2);
        if (size < 1024) {
            return size + "KB";
        }
        size = NumberUtils.round(size / 1024, 2);
        if (size < 1024) {
            return size + "M";
        }
        size = NumberUtils.round(size / 1024, 2);
        return size + "G";
    }

    public static final String TAG_PREFIX = "AppRunningMemoryManager_";

}
