/*
 * Holds two gift cast lists, read from JSON keys "1" and "2", each made of GiftCastItemData
 * records with integer ids, a type and a count. GiftCastItemDataConverter stores such a list as
 * one string, with each record's JSON followed by "-:_". It rebuilds the list by splitting on that
 * delimiter, and null stays null in both directions.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftCastItemBean {
    @SerializedName("1")
    public List<GiftCastItemData> shopGiftCastList;

    @SerializedName("2")
    public List<GiftCastItemData> packageGiftCastList;

    /**
     * Its fields are private and reached through getters and setters. The converter round-trips
     * all five through JsonUtils.
     */
    public static class GiftCastItemData{
        private int goodsId;
        private int goodsSendId;
        private int goodsType;
        private int sendId;
        private int sendNum;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsSendId() {
            return goodsSendId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getSendId() {
            return sendId;
        }

        public int getSendNum() {
            return sendNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSendId(int goodsSendId) {
            this.goodsSendId = goodsSendId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setSendId(int sendId) {
            this.sendId = sendId;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }
    }

    public static class GiftCastItemDataConverter implements PropertyConverter<List<GiftCastItemData>, String> {
        @Override
        public List<GiftCastItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }

            List<String> strItemList = Arrays.asList(databaseValue.split("-:_"));
            List<GiftCastItemData> itemList = new ArrayList<>();
            // Guards the empty string written for an empty list. Split would yield one empty
            // chunk, so the result is an empty list rather than a parsed blank.
            if (!databaseValue.isEmpty()) {
                for (String item : strItemList) {
                    itemList.add(JsonUtils.fromJson(item, GiftCastItemData.class));
                }
            }
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<GiftCastItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (GiftCastItemData item : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(item));
                // Appended after every record, so with two records the column reads
                // "{...}-:_{...}-:_". Split drops the final empty piece when reading.
                stringBuilder.append("-:_");
            }
            return stringBuilder.toString();
        }
    }

    public List<GiftCastItemData> getPackageGiftCastList() {
        return packageGiftCastList;
    }

    public List<GiftCastItemData> getShopGiftCastList() {
        return shopGiftCastList;
    }

    public void setPackageGiftCastList(List<GiftCastItemData> packageGiftCastList) {
        this.packageGiftCastList = packageGiftCastList;
    }

    public void setShopGiftCastList(List<GiftCastItemData> shopGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
    }

    public GiftCastItemBean(List<GiftCastItemData> shopGiftCastList, List<GiftCastItemData> packageGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
        this.packageGiftCastList = packageGiftCastList;
    }

    public GiftCastItemBean() {
    }
}
