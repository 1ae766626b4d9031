/*
 * Describes one noble face group: a name, an icon, a description, a noble flag and a list of face
 * resources. FaceConverter stores that list in one greenDAO string column by writing each resource
 * as JSON followed by "-:_". It reads the list back by splitting on the marker and parsing each
 * piece. A null list maps to a null column and back, while an empty list maps to an empty string
 * and returns as an empty list.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NobleFaceItemBean {
    public static class FaceConverter implements PropertyConverter<List<FaceResourceInfo>, String> {

        @Override
        public String convertToDatabaseValue(List<FaceResourceInfo> faceResourceInfos) {
            if (faceResourceInfos == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (FaceResourceInfo item : faceResourceInfos) {
                builder.append(JsonUtils.toJson(item));
                // Two resources give "{a}-:_{b}-:_"; String.split drops the trailing empty piece
                // again on read.
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<FaceResourceInfo> convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }
            List<String> stringList = Arrays.asList(s.split("-:_"));
            List<FaceResourceInfo> beans = new ArrayList<>();
            // Without this check an empty column would split into one empty piece, and that piece
            // would be parsed as an entry.
            if (!s.isEmpty()) {
                for (String str : stringList) {
                    FaceResourceInfo itemBean = JsonUtils.fromJson(str, FaceResourceInfo.class);
                    beans.add(itemBean);
                }
            }
            return beans;
        }
    }

    public String name;
    public String icon;
    public String description;
    public boolean isNoble;
    public List<FaceResourceInfo> faceResourceInfoList;

    public NobleFaceItemBean(String name, String icon, String description, boolean isNoble, List<FaceResourceInfo> faceResourceInfoList) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.isNoble = isNoble;
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public String getDescription() {
        return description;
    }

    public List<FaceResourceInfo> getFaceResourceInfoList() {
        // Never returns null; when the field is null a fresh empty list is returned, so items
        // added to it are not kept on this object.
        return faceResourceInfoList == null ? new ArrayList<>() : faceResourceInfoList;
    }

    public String getIcon() {
        return icon;
    }

    public boolean getIsNoble() {
        return isNoble;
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

    public void setIsNoble(boolean isNoble) {
        this.isNoble = isNoble;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NobleFaceItemBean() {
    }


}
