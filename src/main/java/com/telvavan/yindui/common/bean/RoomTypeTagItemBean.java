/*
 * Describes one room type with its name, index and a list of tag entries. It also acts as the
 * greenDAO converter that stores that tag list as a single JSON array string. Identity rests on
 * the room type number alone, since equals and hashCode both use it. Each tag entry carries a
 * color string, which may list several comma-separated colors, along with texts and an icon.
 */
package com.telvavan.yindui.common.bean;

import androidx.annotation.Nullable;

import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RoomTypeTagItemBean implements PropertyConverter<List<RoomTypeTagItemBean.TagInfoBeansBean>, String> {
    public static class TagInfoBeansBean {
        private String color;
        private int index;
        private String name;
        private String roomTagId;
        public String buttonText;
        public String backgroundIcon;
        public String popupText;
        // 颜色以逗号分隔，如 #FFFFFF,#FFFFFF
        public String getColor() {
            return color;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getRoomTagId() {
            return roomTagId;
        }

        /**
         * Returns the first color in the list. "#FFFFFF,#000000" gives "#FFFFFF", and a string
         * with no comma gives itself. A string made only of commas splits to nothing, so the
         * method returns null.
         */
        public String getTagColor() {
            String str = color;
            String strList[] = str.split(",");
            if (strList.length > 0) {
                return strList[0];
            }
            return null;
        }


        public void setColor(String color) {
            this.color = color;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomTagId(String roomTagId) {
            this.roomTagId = roomTagId;
        }

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RoomTypeTagItemBean) {
            // Two items with the same room type are equal even when their name, index or tags
            // differ, so a set keeps only one of them.
            return (getRoomType() == ((RoomTypeTagItemBean) obj).getRoomType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the room type as the hash so that it stays consistent with equals.
        return getRoomType();
    }

    private int roomType;
    private String name;
    private int index;
    private List<TagInfoBeansBean> tagInfoBeans;

    public RoomTypeTagItemBean(int roomType, String name, int index, List<TagInfoBeansBean> tagInfoBeans) {
        this.roomType = roomType;
        this.name = name;
        this.index = index;
        this.tagInfoBeans = tagInfoBeans;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getRoomType() {
        return roomType;
    }

    public List<TagInfoBeansBean> getTagInfoBeans() {
        return tagInfoBeans;
    }
    public RoomTypeTagItemBean() {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setTagInfoBeans(List<TagInfoBeansBean> tagInfoBeans) {
        this.tagInfoBeans = tagInfoBeans;
    }

    @Override
    public String convertToDatabaseValue(List<TagInfoBeansBean> tagInfoBeansBeans) {
        // Unlike the other converters here, the whole list is written as one JSON value with no
        // separator.
        return JsonUtils.toJson(tagInfoBeansBeans);
    }

    @Override
    public List<TagInfoBeansBean> convertToEntityProperty(String s) {
        return JsonUtils.fromJsonList(s, TagInfoBeansBean.class);
    }
}
