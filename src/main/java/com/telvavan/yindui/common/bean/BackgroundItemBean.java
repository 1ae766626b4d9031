/*
 * Holds background resource lists parsed from JSON keys "1", "2" and "3". It converts each list to
 * and from one database string of JSON chunks separated by "-:_". BackListConverter writes every
 * item's JSON followed by the delimiter and reads it back by splitting, skipping empty chunks.
 * Because of that, an empty list and a trailing delimiter both decode without parsing a blank
 * chunk.
 */
package com.telvavan.yindui.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 更换背景资源
 */
public class BackgroundItemBean {
    /**
     * 1:启动页背景
     */
    @SerializedName("1")
    public List<BackgroundContentBean> splashBackList;

    /**
     * 2.房间背景
     */
    @SerializedName("2")
    public List<BackgroundContentBean> roomBgList;

    /**
     * 3.个人主页背景列表
     */
    @SerializedName("3")
    public List<BackgroundContentBean> userDetailBackList;


    public static class BackgroundContentBean {
        public long createTime;
        public String id;
        public String backgroundIcon;
        public String linkUrl;
        //背景svg
        public String backgroundSvga;
        public int backgroundStatus;
        public int backgroundType;

        public int sort;

        /**
         * True only when backgroundSvga is non-empty and ends in ".mp4". "bg.mp4" gives true,
         * while "bg.svga", "" or null give false. The check is case-sensitive, so "BG.MP4" gives
         * false.
         */
        public boolean isActive() {
            return !TextUtils.isEmpty(backgroundSvga) && backgroundSvga.endsWith(".mp4");
        }

    }

    public static class BackListConverter implements PropertyConverter<List<BackgroundContentBean>, String> {

        @Override
        public List<BackgroundContentBean> convertToEntityProperty(String databaseValue) {
            // A null column decodes to null, matching the null that convertToDatabaseValue writes
            // for a null list.
            if (databaseValue == null) {
                return null;
            }

            List<String> strItemList = Arrays.asList(databaseValue.split("-:_"));
            List<BackgroundContentBean> itemList = new ArrayList<>();
            if (strItemList.size() > 0) {
                for (String item : strItemList) {
                    // Skipping empty chunks covers the empty string written for an empty list,
                    // which split returns as a single empty chunk. The result for it is an empty
                    // list.
                    if (!TextUtils.isEmpty(item)) {
                        itemList.add(JsonUtils.fromJson(item, BackgroundContentBean.class));
                    }
                }
            }
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(List<BackgroundContentBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (BackgroundContentBean item : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(item));
                // Appended after the last item too, so two items give "{...}-:_{...}-:_". Split
                // drops the trailing empty piece when reading.
                stringBuilder.append("-:_");
            }

            return stringBuilder.toString();
        }
    }


    public List<BackgroundContentBean> getRoomBgList() {
        return roomBgList;
    }

    public List<BackgroundContentBean> getSplashBackList() {
        return splashBackList;
    }

    public List<BackgroundContentBean> getUserDetailBackList() {
        return userDetailBackList;
    }

    public void setRoomBgList(List<BackgroundContentBean> roomBgList) {
        this.roomBgList = roomBgList;
    }

    public void setSplashBackList(List<BackgroundContentBean> splashBackList) {
        this.splashBackList = splashBackList;
    }

    public void setUserDetailBackList(List<BackgroundContentBean> userDetailBackList) {
        this.userDetailBackList = userDetailBackList;
    }

    public BackgroundItemBean(List<BackgroundContentBean> splashBackList, List<BackgroundContentBean> roomBgList, List<BackgroundContentBean> userDetailBackList) {
        this.splashBackList = splashBackList;
        this.roomBgList = roomBgList;
        this.userDetailBackList = userDetailBackList;
    }

    public BackgroundItemBean() {
    }
}
