/*
 * Models a gift wall as three lists of GiftWallItemData, each holding a goods id, status flags and
 * a nested GoodsItemBean. GiftWallListConverter lets greenDAO keep such a list in one string
 * column: it writes each element as JSON followed by a separator, and on reading it splits the
 * string back apart.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Gift wall data in three lists. The SerializedName keys "0", "1" and "2" are the serialized names, so
 * renaming the fields does not change the format.
 */
public class GiftWallItemBean {
    //基础礼物
    @SerializedName("0")
    public List<GiftWallItemData> baseGiftList;
    //需要点亮通知的礼物
    @SerializedName("1")
    public List<GiftWallItemData> notifyGiftList;
    //高级礼物
    @SerializedName("2")
    public List<GiftWallItemData> highGiftList;

    /**
     * Keeps references to the caller's lists without copying them, so later changes to those lists
     * show through this bean.
     */
    public GiftWallItemBean(List<GiftWallItemData> baseGiftList, List<GiftWallItemData> notifyGiftList, List<GiftWallItemData> highGiftList) {
        this.baseGiftList = baseGiftList;
        this.notifyGiftList = notifyGiftList;
        this.highGiftList = highGiftList;
    }

    public List<GiftWallItemData> getBaseGiftList() {
        return baseGiftList;
    }

    public List<GiftWallItemData> getHighGiftList() {
        return highGiftList;
    }

    public List<GiftWallItemData> getNotifyGiftList() {
        return notifyGiftList;
    }

    public void setBaseGiftList(List<GiftWallItemData> baseGiftList) {
        this.baseGiftList = baseGiftList;
    }

    public void setHighGiftList(List<GiftWallItemData> highGiftList) {
        this.highGiftList = highGiftList;
    }

    public void setNotifyGiftList(List<GiftWallItemData> notifyGiftList) {
        this.notifyGiftList = notifyGiftList;
    }

    public GiftWallItemBean() {
    }

    /**
     * One slot on the wall; goodsData nests the whole goods record, so the record is serialized
     * along with the slot.
     */
    public static class GiftWallItemData {
        public int order;
        //商品id
        public int goodsId;
        //商品点亮状态
        public int needActiveStatus;
        //是否显示礼物
        public int showStatus;
        //定制状态
        public int customizableStatus;
        //商品项
        public GoodsItemBean goodsData;
    }

    /**
     * Round-trips a list as joined element JSON, so two items become "{…}-:_{…}-:_". A null list
     * stays null, and an empty list becomes an empty string.
     */
    public static class GiftWallListConverter implements PropertyConverter<List<GiftWallItemBean.GiftWallItemData>, String> {

        /**
         * The separator is used both to join the elements and as the split regex. Its characters
         * have no special meaning in a regex, so it matches literally. No element's JSON may
         * contain it, because splitting ignores JSON quoting.
         */
        private static final String SEPARATOR = "-:_";

        /**
         * 把实体类转换为字符串储存到数据库中，下次在取出来可以自动转换为实体类
         *
         * @param entityProperty the {@link GiftWallItemBean.GiftWallItemData} on entity
         */
        @Override
        public String convertToDatabaseValue(List<GiftWallItemBean.GiftWallItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                // The separator follows every element, including the last one.
                StringBuilder sb = new StringBuilder();
                for (GiftWallItemBean.GiftWallItemData data : entityProperty) {
                    sb.append(JsonUtils.toJson(data));
                    sb.append(SEPARATOR);
                }
                return sb.toString();
            }
        }

        /**
         * 把字符串转换回实体类
         *
         * @param databaseValue
         * @return a real entity property on the entity
         */
        @Override
        public List<GiftWallItemBean.GiftWallItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // split drops the trailing empty piece left by the final separator, so no empty
                // element is parsed.
                List<String> list = Arrays.asList(databaseValue.split(SEPARATOR));
                List<GiftWallItemBean.GiftWallItemData> result = new ArrayList<>();
                // An empty value splits into one empty piece. This check skips that piece, so an
                // empty string reads back as an empty list instead of parsing "" as an element.
                if (!databaseValue.isEmpty()) {
                    for (String item : list) {
                        result.add(JsonUtils.fromJson(item, GiftWallItemData.class));
                    }
                }
                return result;

            }
        }
    }

}
