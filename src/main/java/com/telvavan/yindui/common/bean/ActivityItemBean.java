/*
 * Holds the activity entry lists parsed from numbered JSON keys, one list per placement, and lets
 * callers find a single entry across all of them. Both finders scan a fresh list that
 * getAllActivityEnterItems builds by joining the five fields in a fixed order and skipping null
 * ones. ActivityItemConverter is a greenDAO property converter. It turns one entry list into a
 * single database string of JSON chunks, each followed by "-:_", and splits that string back into
 * entries.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActivityItemBean {
    /**
     * These byte keys use the same numbers as the SerializedName annotations below (1, 2, 3, 4 and 6).
     * There is no key 5.
     */
    public final static byte KEY_HOME_ENTER = 0x01;
    public final static byte KEY_ROOM_ACTION_1 = 0x02;
    public final static byte KEY_ROOM_FUNC_MENU = 0x03;
    public final static byte KEY_ROOM_ACTION_2 = 0x04;
    public final static byte KEY_ROOM_WONDERFUL_ACTION = 0x06;

    /**
     * 首页的活动入口
     */
    @SerializedName("1")
    public List<ActivityEnterItem> homeEnter;
    /**
     * 房间的活动入口
     */
    @SerializedName("2")
    public List<ActivityEnterItem> roomHomeEnter;
    /**
     * 房间的功能菜单入口
     */
    @SerializedName("3")
    public List<ActivityEnterItem> roomFuncMenuEnter;
    /**
     * 房间的祝福包活动
     */
    @SerializedName("4")
    public List<ActivityEnterItem> roomRoomBlessingBag;

    @SerializedName("6")
    public List<ActivityEnterItem> roomRoomWonderfulActivities;

    /**
     * Builds a new list on each call, in the order home, room home, function menu, blessing bag,
     * wonderful activities. An entry held in two lists therefore appears twice, and the copy from
     * the earlier list is found first. Null lists are skipped, so five null fields give an empty
     * list.
     */
    private List<ActivityEnterItem> getAllActivityEnterItems() {
        List<ActivityEnterItem> allItems = new ArrayList<>();
        if (homeEnter != null) {
            allItems.addAll(homeEnter);
        }
        if (roomHomeEnter != null) {
            allItems.addAll(roomHomeEnter);
        }
        if (roomFuncMenuEnter != null) {
            allItems.addAll(roomFuncMenuEnter);
        }
        if (roomRoomBlessingBag != null) {
            allItems.addAll(roomRoomBlessingBag);
        }
        if (roomRoomWonderfulActivities != null) {
            allItems.addAll(roomRoomWonderfulActivities);
        }
        return allItems;
    }

    /**
     * Returns the first entry whose taskId equals the argument, or null when none does. For
     * example, if homeEnter and roomFuncMenuEnter both hold taskId "a", the homeEnter entry is
     * returned. A null argument matches nothing because String.equals(null) is false. The entry's
     * own taskId is the receiver, so each scanned entry needs a non-null taskId.
     */
    public ActivityEnterItem findEnterByTaskId(String taskId) {
        for (ActivityEnterItem item : getAllActivityEnterItems()) {
            if (item.taskId.equals(taskId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as findEnterByTaskId but matches on url. The first match in list order
     * wins, and null means no entry matched.
     */
    public ActivityEnterItem findEnterByUrl(String url) {
        for (ActivityEnterItem item : getAllActivityEnterItems()) {
            if(item.url.equals(url)){
                return item;
            }
        }
        return null;
    }

    public static class ActivityItemConverter implements PropertyConverter<List<ActivityEnterItem>, String> {
        @Override
        public List<ActivityEnterItem> convertToEntityProperty(String databaseValue) {
            // A null column decodes to null, mirroring convertToDatabaseValue, so an absent list
            // and an empty list stay distinct.
            if (databaseValue == null) {
                return null;
            }

            List<String> strItemList = Arrays.asList(databaseValue.split("-:_"));
            List<ActivityEnterItem> itemList = new ArrayList<>();
            // An empty list is stored as the empty string, and split still turns that into one
            // empty chunk. This check skips parsing it and returns an empty list instead.
            if (!databaseValue.isEmpty()) {
                for (String item : strItemList) {
                    itemList.add(JsonUtils.fromJson(item, ActivityEnterItem.class));
                }
            }
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<ActivityEnterItem> entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (ActivityEnterItem item : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(item));
                // The delimiter follows every item, the last included, so two items give
                // "{...}-:_{...}-:_". On reading, split drops the trailing empty piece and yields
                // two chunks.
                stringBuilder.append("-:_");
            }

            return stringBuilder.toString();
        }
    }

    public List<ActivityEnterItem> getHomeEnter() {
        return homeEnter;
    }

    public List<ActivityEnterItem> getRoomFuncMenuEnter() {
        return roomFuncMenuEnter;
    }

    public List<ActivityEnterItem> getRoomHomeEnter() {
        return roomHomeEnter;
    }

    public List<ActivityEnterItem> getRoomRoomBlessingBag() {
        return roomRoomBlessingBag;
    }

    public List<ActivityEnterItem> getRoomRoomWonderfulActivities() {
        return roomRoomWonderfulActivities;
    }

    public void setHomeEnter(List<ActivityEnterItem> homeEnter) {
        this.homeEnter = homeEnter;
    }

    public void setRoomFuncMenuEnter(List<ActivityEnterItem> roomFuncMenuEnter) {
        this.roomFuncMenuEnter = roomFuncMenuEnter;
    }

    public void setRoomHomeEnter(List<ActivityEnterItem> roomHomeEnter) {
        this.roomHomeEnter = roomHomeEnter;
    }

    public void setRoomRoomBlessingBag(List<ActivityEnterItem> roomRoomBlessingBag) {
        this.roomRoomBlessingBag = roomRoomBlessingBag;
    }

    public void setRoomRoomWonderfulActivities(List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    /**
     * One entry. The two finders match on its taskId and url, and the converter stores every field
     * as JSON.
     */
    public static class ActivityEnterItem {
        public String icon;
        public String name;
        public String pic;
        public String url;
        public long showTime;
        public long hiddenTime;
        public byte showType;
        public String taskId;
    }

    public ActivityItemBean(List<ActivityEnterItem> homeEnter, List<ActivityEnterItem> roomHomeEnter, List<ActivityEnterItem> roomFuncMenuEnter, List<ActivityEnterItem> roomRoomBlessingBag, List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.homeEnter = homeEnter;
        this.roomHomeEnter = roomHomeEnter;
        this.roomFuncMenuEnter = roomFuncMenuEnter;
        this.roomRoomBlessingBag = roomRoomBlessingBag;
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    public ActivityItemBean() {
    }
}
