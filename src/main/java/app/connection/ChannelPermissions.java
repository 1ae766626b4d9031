/*
 * Maps bitmask permission codes onto the notification channels of another package. setPermission
 * parses the mask and has grantPermissions apply each bit, unless a user lock matched by
 * controlCode blocks that bit. It keeps the last mask per channelId in the
 * ch_permission_cache_file preferences. getPermissions rebuilds a mask by querying each bit's live
 * state. Every read or write of the cache happens inside a block synchronized on the class.
 */
package app.connection;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.util4.AppContextProvider;
import app.util4.CompatUtils;
import app.util4.NumberParser;
import app.util4.ReflectUtils;

public class ChannelPermissions {
    /**
     * This array sets the order in which grantPermissions visits the bits; each code needs an
     * entry in both maps below.
     */
    private static final int[] permissionCodes = new int[]{1, 2, 4, 8, 16};
    private static final SparseArray<PermissionTypes.Permission<String, String, String>> permissionNames = new ChannelPermissionMap(5);
    /**
     * Holds a lock mask for each bit. The unboxing in grantPermissions needs an entry for every
     * code in permissionCodes.
     */
    private static final SparseArray<Integer> userLocks = new UserLockMap(5);

    /**
     * For each bit p, any overlap between controlCode and p's lock mask skips p; otherwise p is
     * set to whether it is present in permissionCode. Example: permissionCode 5 with no locks hit
     * sets 1 and 4 true and 2, 8 and 16 false.
     */
    public static void grantPermissions(String targetPkg, String channelId, int permissionCode, int controlCode) {
        for (int p : permissionCodes) {
            if ((userLocks.get(p) & controlCode) == 0) {
                logGrant(targetPkg, channelId, p, (permissionCode & p) > 0);
            } else {
                Logger.log("ChannelPermissions.grantPermission:" + targetPkg + ":" + channelId + ": <" + p + "> :stoped by userLock");
            }
        }
    }

    /**
     * Builds the mask only from bits whose check returns exactly 1. For example, if only 8 and 1
     * are granted the result is 9. Here 0x10 is the same bit as code 16.
     */
    public static int getPermissions(String targetPkg, String channelId) {
        int result = checkPermission(targetPkg, channelId, 8) ? 8 : 0;

        if (checkPermission(targetPkg, channelId, 16)) {
            result |= 0x10;
        }

        if (checkPermission(targetPkg, channelId, 1)) {
            result |= 1;
        }

        if (checkPermission(targetPkg, channelId, 2)) {
            result |= 2;
        }

        if (checkPermission(targetPkg, channelId, 4)) {
            result |= 4;
        }

        return result;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ch_permission_cache_file", 0);
    }

    /**
     * Does nothing unless the context is supported, the package name is non-empty and the channel
     * list is non-null. It collects the reported channel ids that already have a cached entry and
     * drops them all in one commit.
     */
    public static void cleanInvalidChannels(Context context, String targetPkg) {
        if (CompatUtils.isSupported(context) && !TextUtils.isEmpty(targetPkg)) {
            List<NotificationChannel> channels = DeviceChecker.getChannelHelper(context, targetPkg).getNotificationChannels();
            if (channels != null) {
                synchronized (ChannelPermissions.class) {
                    SharedPreferences prefs = ChannelPermissions.getPreferences(context);
                    List<String> channelsDeleted = new ArrayList<>();

                    for (NotificationChannel channel : channels) {
                        // The id is read by reflection from the mId field; a null or empty id is
                        // skipped.
                        String channelId = (String) ReflectUtils.getField(channel, "mId");
                        if (!TextUtils.isEmpty(channelId) && prefs.contains(channelId)) {
                            channelsDeleted.add(channelId);
                        }
                    }

                    if (channelsDeleted.size() > 0) {
                        ChannelPermissions.removePermissions(prefs, channelsDeleted);
                    }
                }
            }
        }
    }

    /**
     * A permissionCode that cannot be parsed becomes mask 0. With storeIt, every bit is always
     * applied, and the mask is cached only when shouldGrant holds. Without storeIt, it acts only
     * if shouldGrant holds or the channel is already cached. It then re-applies the bits only when
     * the cached mask differs, and either updates the cache or removes the entry.
     */
    public static void setPermission(Context context, String targetPkg, String channelId, int pushAppVersion, String permissionCode, boolean storeIt, int controlCode) {
        // Any empty argument aborts the call; the failure is logged only on a supported context.
        if (!CompatUtils.isSupported(context) || TextUtils.isEmpty(permissionCode) || TextUtils.isEmpty(channelId) || TextUtils.isEmpty(targetPkg)) {
            if (CompatUtils.isSupported(context)) {
                Logger.log("ChannelPC: can`t setup permission with permissionCode:" + permissionCode + " channelId:" + channelId + " targetPkg:" + targetPkg);
            }
        } else {
            int mask = NumberParser.parseInt(permissionCode, 0);
            boolean hasPermission = shouldGrant(pushAppVersion, mask);
            if (storeIt) {
                grantPermissions(targetPkg, channelId, mask, controlCode);
                if (hasPermission) {
                    synchronized (ChannelPermissions.class) {
                        SharedPreferences prefs = getPreferences(context);
                        putPermission(prefs, mask, channelId);
                    }
                }
            } else {
                synchronized (ChannelPermissions.class) {
                    SharedPreferences prefs = getPreferences(context);
                    if (hasPermission || prefs.contains(channelId)) {
                        updatePermissionIfChanged(prefs, mask, targetPkg, channelId, controlCode);
                        if (hasPermission) {
                            putPermission(prefs, mask, channelId);
                        } else {
                            removePermission(prefs, channelId);
                        }
                    }
                }
            }
        }

    }

    private static void updatePermissionIfChanged(SharedPreferences channels, int pushPermissionCode, String targetPkg, String channelId, int controlCode) {
        // A missing entry reads as 0. So an uncached channel with mask 0 triggers no grant.
        int localMask = channels.getInt(channelId, 0);
        if (localMask != pushPermissionCode) {
            grantPermissions(targetPkg, channelId, pushPermissionCode, controlCode);
        }
    }

    private static void putPermission(SharedPreferences channels, int pushPermissionCode, String channelId) {
        // commit writes synchronously before returning.
        channels.edit().putInt(channelId, pushPermissionCode).commit();
    }

    private static void removePermission(SharedPreferences channels, String channelId) {
        // Wraps the single id in a list so removal goes through the same single-commit path as
        // batch removal.
        removePermissions(channels, new SingletonStringList(channelId));
    }

    private static void removePermissions(SharedPreferences channels, List<String> channelIds) {
        // One editor collects all removals so the whole batch is written by a single commit.
        SharedPreferences.Editor editor = channels.edit();

        for (String channelId : channelIds) {
            editor.remove(channelId);
        }

        editor.commit();
    }

    private static void logGrant(String targetPkg, String channelId, int p, boolean pushSee) {
        // applyPermission is evaluated inside the log message. Dropping this log call would also
        // drop the permission change.
        Logger.log("ChannelPermissions.grantPermission:" + targetPkg + ":" + channelId + ": <" + p + "=" + pushSee + "> :" + PermissionTypes.applyPermission(AppContextProvider.getContext(), targetPkg, channelId, permissionNames.get(p), pushSee));
    }

    /**
     * Returns true for pushAppVersion 4 or higher, or when any of bits 1, 2, 8 or 16 is set.
     * Example: version 2 with mask 4 gives false, while mask 6 gives true.
     */
    private static boolean shouldGrant(int pushAppVersion, int pushPermissionCode) {
        return pushAppVersion >= 4 || (pushPermissionCode & 2) > 0 || (pushPermissionCode & 1) > 0 || (pushPermissionCode & 8) > 0 || (pushPermissionCode & 0x10) > 0;
    }

    private static boolean checkPermission(String targetPkg, String channelId, int p) {
        // Only a return value of exactly 1 counts as granted; any other value means not granted.
        boolean granted = PermissionTypes.checkPermission(AppContextProvider.getContext(), targetPkg, channelId, permissionNames.get(p)) == 1;
        Logger.log("ChannelPermissions.checkPermission:" + targetPkg + ":" + channelId + ": <" + p + "=" + granted + ">");
        return granted;
    }
}
