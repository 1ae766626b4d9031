/*
 * Turns configuration data into calls on a ConfigManager. sendCommand forwards a command with a
 * second argument chosen by its type, while sendItems and sendBulkItems convert OnlineConfigItem
 * lists into key/value pairs with toPairList, hand them to the manager, and then call flush.
 */
package app.connection;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.util4.BulkConfig;
import app.util4.CollectionUtils;
import app.util4.ConfigType;
import app.util4.NormalConfig;
import app.util4.OnlineConfigItem;
import app.util4.PushActionCustomConfig;
import app.util4.ValueType;

public class PacketCommandSender {
    public static int sendCommand(ConfigManager migrateService, ConfigType command) {
        // MISC_CONFIG is the only command sent with 1; every other type goes with 0.
        switch (command) {
            case MISC_CONFIG:
                return migrateService.dispatchCommand(command, 1);
            default:
                return migrateService.dispatchCommand(command, 0);
        }
    }

    /**
     * Converts each item to a pair of its key and a value read through the getter matching its
     * declared type. Returns null, not an empty list, when CollectionUtils reports the input
     * empty. With canClear set, an item flagged clear becomes a pair with a null value instead of
     * its typed value.
     */
    private static List<Pair<Integer, Object>> toPairList(List<OnlineConfigItem> configs, boolean canClear) {
        if (CollectionUtils.isEmpty(configs)) {
            return null;
        }
        Pair<Integer, Object> obj;
        List<Pair<Integer, Object>> keyValuePairs = new ArrayList<>();
        for (OnlineConfigItem inLineConfig : configs) {
            int key = inLineConfig.getKey();
            ValueType type = ValueType.of(inLineConfig.getType());
            // Items whose type code has no ValueType are skipped and add nothing to the result.
            if (type == null) {
                continue;
            } else if (!canClear || !inLineConfig.clear) {
                switch (type) {
                    case STRING:
                        obj = new Pair<>(key, inLineConfig.getStringValue());
                        break;
                    case INT:
                        obj = new Pair<>(key, inLineConfig.getIntValue());
                        break;
                    case LONG:
                        obj = new Pair<>(key, inLineConfig.getLongValue());
                        break;
                    case BOOLEAN:
                        obj = new Pair<>(key, inLineConfig.getBoolValue());
                        break;
                    default:
                        obj = null;
                        break;
                }
            } else {
                obj = new Pair<>(key, null);
            }
            keyValuePairs.add(obj);
        }
        return keyValuePairs;
    }

    public static void sendItems(ConfigManager migrateService, PushActionCustomConfig config) {
        // Clear flags are honoured here, and an empty custom config list reaches sendConfigItems
        // as null.
        migrateService.sendConfigItems(toPairList(config.getCustomConfigs(), true));
        migrateService.flush();
    }

    public static void sendBulkItems(ConfigManager migrateService, BulkConfig bulkConfig) {
        List<Pair<Integer, Integer>> versionConfigs = new ArrayList<>();
        List<Pair<Integer, Object>> configItems = new ArrayList<>();

        // Each config adds one pair of its type value and version even when it has no items, while
        // its items are appended only when conversion yields some; clear flags are ignored here.
        for (NormalConfig config : bulkConfig.getConfigs()) {
            versionConfigs.add(new Pair<>(config.getType().getValue(), config.getVersion()));
            List<Pair<Integer, Object>> results = toPairList(config.configItems, false);
            if (!CollectionUtils.isEmpty(results)) {
                configItems.addAll(results);
            }
        }
        migrateService.setBulkConfigs(versionConfigs, configItems);
        migrateService.flush();
    }
}
