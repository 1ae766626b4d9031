/*
 * Holds three level tables (wealth, charm and noble), each a list of level entries read from JSON
 * keys "1", "2" and "3". LevelComparator orders entries by their level number. LevelListConverter
 * turns a list of entries into one delimited string for a greenDAO column and back. It writes each
 * entry as JSON followed by "-:_", and on reading it splits on that marker and parses each piece.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LevelItemBean {
    public static class LevelContentBean {
        public int level;
        public String levelName;
        public String levelResource;
        public int  levelScore;
        public int levelType;
    }

    public static class LevelComparator implements Comparator<LevelContentBean> {

        @Override
        public int compare(LevelContentBean o1, LevelContentBean o2) {
            // Compares boxed values instead of subtracting, so extreme levels cannot overflow;
            // entries with levels 3 and 1 sort as 1, 3.
            return Integer.valueOf(o1.level).compareTo(Integer.valueOf(o2.level));
        }
    }

    /**
     * Gson maps JSON key "1" to this field; the other two lists use "2" and "3" in the same way.
     */
    @SerializedName("1")
    public List<LevelContentBean> wealthList;
    @SerializedName("2")
    public List<LevelContentBean> charmList;
    @SerializedName("3")
    public List<LevelContentBean> nobleLevelList;

    public List<LevelContentBean> getCharmList() {
        return charmList;
    }

    public List<LevelContentBean> getNobleLevelList() {
        return nobleLevelList;
    }

    public List<LevelContentBean> getWealthList() {
        return wealthList;
    }

    public void setCharmList(List<LevelContentBean> charmList) {
        this.charmList = charmList;
    }

    public void setNobleLevelList(List<LevelContentBean> nobleLevelList) {
        this.nobleLevelList = nobleLevelList;
    }

    public void setWealthList(List<LevelContentBean> wealthList) {
        this.wealthList = wealthList;
    }

    public LevelItemBean(List<LevelContentBean> wealthList, List<LevelContentBean> charmList, List<LevelContentBean> nobleLevelList) {
        this.wealthList = wealthList;
        this.charmList = charmList;
        this.nobleLevelList = nobleLevelList;
    }
    public LevelItemBean() {
    }


    public static class LevelListConverter implements PropertyConverter<List<LevelContentBean>, String> {

        @Override
        public String convertToDatabaseValue(List<LevelContentBean> levelContentBeans) {
            if (levelContentBeans == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (LevelContentBean levelContentBean : levelContentBeans) {
                builder.append(JsonUtils.toJson(levelContentBean));
                // The marker follows every entry, including the last, so two entries give
                // "{a}-:_{b}-:_".
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<LevelContentBean> convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }
            // String.split drops trailing empty pieces, so the final marker adds no extra element.
            List<String> stringList = Arrays.asList(s.split("-:_"));
            List<LevelItemBean.LevelContentBean> beans = new ArrayList<>();
            // An empty string still splits into one empty piece; this check keeps an empty column
            // as an empty list rather than parsing that piece as an entry.
            if (!s.isEmpty()) {
                for (String str : stringList) {
                    LevelItemBean.LevelContentBean itemBean = JsonUtils.fromJson(str, LevelItemBean.LevelContentBean.class);
                    beans.add(itemBean);
                }
            }
            return beans;
        }
    }
}
