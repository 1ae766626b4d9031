/*
 * Describes one face entry with a name, icon, description and resource list. FaceConverter packs
 * that list into a single database string of JSON chunks joined by "-:_" and unpacks it again. The
 * list getter never returns null.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FaceItemBean {
    public String name;

    public String icon;

    public String description;

    public List<FaceResourceInfo> faceResourceInfoList;

    public static class FaceConverter implements PropertyConverter<List<FaceResourceInfo>, String> {

        @Override
        public List<FaceResourceInfo> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }

            List<String> strItemList = Arrays.asList(databaseValue.split("-:_"));
            List<FaceResourceInfo> itemList = new ArrayList<>();
            // An empty list is written as the empty string, which split would turn into one empty
            // chunk. This check returns an empty list for it instead.
            if (!databaseValue.isEmpty()) {
                for (String item : strItemList) {
                    itemList.add(JsonUtils.fromJson(item, FaceResourceInfo.class));
                }
            }
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<FaceResourceInfo> entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (FaceResourceInfo item : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(item));
                // Written after every item, the last included. Split discards the trailing empty
                // piece when reading, so n items come back as n chunks.
                stringBuilder.append("-:_");
            }
            return stringBuilder.toString();
        }
    }


    public String getDescription() {
        return description;
    }

    public List<FaceResourceInfo> getFaceResourceInfoList() {
        // A null field yields a new empty list that is not stored back, so items added to it are
        // lost. Call setFaceResourceInfoList to keep them.
        if (faceResourceInfoList == null) {
            return new ArrayList<>();
        } else {
            return faceResourceInfoList;
        }
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaceResourceInfoList(List<FaceResourceInfo> faceResourceInfoList) {
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FaceItemBean(String name, String icon, String description, List<FaceResourceInfo> faceResourceInfoList) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public FaceItemBean() {
    }
}
