/*
 * Describes one topic group: a group name, a color and a list of topics, each a text with a
 * numeric id. TalkListConverter stores that list in one greenDAO string column by writing each
 * topic as JSON followed by "-:_". It reads the list back by splitting on the marker and parsing
 * each piece. Null maps to null in both directions.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TopicItemBean {
    public static class TalkListConverter implements PropertyConverter<List<TopicBean>, String> {

        @Override
        public String convertToDatabaseValue(List<TopicBean> topicBeans) {
            if (topicBeans == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (TopicBean topicBean : topicBeans) {
                builder.append(JsonUtils.toJson(topicBean));
                // The marker follows every topic, so two topics give "{a}-:_{b}-:_"; String.split
                // later drops the trailing empty piece.
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<TopicBean> convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }
            List<String> stringList = Arrays.asList(s.split("-:_"));
            List<TopicBean> beans = new ArrayList<>();
            // An empty column still splits into one empty piece; this check returns an empty list
            // rather than parsing that piece.
            if (!s.isEmpty()) {
                for (String str : stringList) {
                    TopicItemBean.TopicBean itemBean = JsonUtils.fromJson(str, TopicItemBean.TopicBean.class);
                    beans.add(itemBean);
                }
            }
            return beans;
        }
    }

    public static class TopicBean {
        public String talk;
        public int talkId;
    }

    public String color;

    public String groupName;

    public List<TopicBean> talkList;

    public String getColor() {
        return color;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<TopicBean> getTalkList() {
        return talkList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTalkList(List<TopicBean> talkList) {
        this.talkList = talkList;
    }

    public TopicItemBean(String groupName, String color, List<TopicBean> talkList) {
        this.groupName = groupName;
        this.color = color;
        this.talkList = talkList;
    }
    public TopicItemBean() {
    }
}
