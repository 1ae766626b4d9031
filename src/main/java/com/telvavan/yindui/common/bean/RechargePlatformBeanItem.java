/*
 * Holds two tag lists read from JSON keys "2" and "3", each wrapped in a Jjj object.
 * RechargePlatformConverter stores a Jjj in one string column by writing each tag followed by
 * "-:_". It reads the column back by splitting on that marker.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RechargePlatformBeanItem {
    public static class Jjj {
        public List<String> tags;
    }

    public static class RechargePlatformConverter implements PropertyConverter<Jjj, String> {
        @Override
        public String convertToDatabaseValue(Jjj payTags) {
            if (payTags == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            // Tags are written as they are, so ["a","b"] becomes "a-:_b-:_".
            for (String tag : payTags.tags) {
                builder.append(tag);
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public Jjj convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }
            // String.split drops the trailing empty piece, so "a-:_b-:_" reads back as ["a","b"].
            List<String> stringList = Arrays.asList(s.split("-:_"));
            List<String> beans = new ArrayList<>();
            // An empty column yields a Jjj with an empty list, not one holding a single empty tag.
            if (!s.isEmpty()) {
                for (String str : stringList) {
                    beans.add(str);
                }
            }
            Jjj payTags = new Jjj();
            payTags.tags = beans;
            return payTags;
        }
    }

    @SerializedName("2")
    public Jjj weixinTags;
    @SerializedName("3")
    public Jjj alipayTags;

    public RechargePlatformBeanItem(Jjj weixinTags, Jjj alipayTags) {
        this.weixinTags = weixinTags;
        this.alipayTags = alipayTags;
    }

    public Jjj getAlipayTags() {
        return alipayTags;
    }

    public Jjj getWeixinTags() {
        return weixinTags;
    }

    public void setAlipayTags(Jjj alipayTags) {
        this.alipayTags = alipayTags;
    }

    public void setWeixinTags(Jjj weixinTags) {
        this.weixinTags = weixinTags;
    }

    public RechargePlatformBeanItem() {
    }
}
