/*
 * Describes one gift send category: an id, icon, sort number, show scene, name and its list of
 * GiftItemData goods. GiftItemDataConverter stores the goods list as a single string, with each
 * item's JSON followed by "-:_", and restores it by splitting. Null maps to null in both
 * directions.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftItemBean {
    public int goodsSendTypeId;
    public String goodsSendTypeIoc;
    public int sortNum;
    public String goodsSendShowScene;
    public String goodsSendTypeName;
    public List<GiftItemData> goods;

    /**
     * Each goods entry carries a goodsSendTypeId and goodsSendTypeName of its own, next to its
     * goods, send and consume ids.
     */
    public static class GiftItemData{
        public int consumeGoodsId;
        public int consumeGoodsNum;
        public int consumeGoodsType;
        public int goodsId;
        public int goodsSendId;
        public int goodsSendTypeId;
        public String goodsSendTypeName;
        public String labelId;

    }

    public static class GiftItemDataConverter implements PropertyConverter<List<GiftItemData>, String> {
        @Override
        public List<GiftItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }

            List<String> strItemList = Arrays.asList(databaseValue.split("-:_"));
            List<GiftItemData> itemList = new ArrayList<>();
            // Works the same as an isEmpty check. The empty string written for an empty list would
            // split into one empty chunk, so it becomes an empty list instead.
            if (databaseValue.length() > 0) {
                for (String item : strItemList) {
                    itemList.add(JsonUtils.fromJson(item, GiftItemData.class));
                }
            }
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (GiftItemData item : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(item));
                // Follows every item, the last included. Split drops the trailing empty piece when
                // reading, so three items give three chunks.
                stringBuilder.append("-:_");
            }
            return stringBuilder.toString();
        }
    }

    public List<GiftItemData> getGoods() {
        return goods;
    }

    public String getGoodsSendShowScene() {
        return goodsSendShowScene;
    }

    public int getGoodsSendTypeId() {
        return goodsSendTypeId;
    }

    public String getGoodsSendTypeIoc() {
        return goodsSendTypeIoc;
    }

    public String getGoodsSendTypeName() {
        return goodsSendTypeName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setGoods(List<GiftItemData> goods) {
        this.goods = goods;
    }

    public void setGoodsSendShowScene(String goodsSendShowScene) {
        this.goodsSendShowScene = goodsSendShowScene;
    }

    public void setGoodsSendTypeId(int goodsSendTypeId) {
        this.goodsSendTypeId = goodsSendTypeId;
    }

    public void setGoodsSendTypeIoc(String goodsSendTypeIoc) {
        this.goodsSendTypeIoc = goodsSendTypeIoc;
    }

    public void setGoodsSendTypeName(String goodsSendTypeName) {
        this.goodsSendTypeName = goodsSendTypeName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public GiftItemBean(int goodsSendTypeId, String goodsSendTypeIoc, int sortNum, String goodsSendShowScene, String goodsSendTypeName, List<GiftItemData> goods) {
        this.goodsSendTypeId = goodsSendTypeId;
        this.goodsSendTypeIoc = goodsSendTypeIoc;
        this.sortNum = sortNum;
        this.goodsSendShowScene = goodsSendShowScene;
        this.goodsSendTypeName = goodsSendTypeName;
        this.goods = goods;
    }

    public GiftItemBean() {
    }
}
