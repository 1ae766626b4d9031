/*
 * Caches a list of number segment strings and maps it to one database column:
 * convertToDatabaseValue writes each element followed by the separator, and
 * convertToEntityProperty splits the text back, keeping null as null.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Number segments treated as virtual numbers (cached server config).
 */
public class VirtualNumBean {

    /**
     * Stores each segment followed by "-:_", like the other list columns; a null list stays null.
     */
    public static class SegmentTagsConverter implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // An empty list is stored as "", which reads back as an empty list, not null.
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            // Example: ["a","b"] is stored as "a-:_b-:_"; split drops the trailing empty piece, so
            // reading gives ["a","b"] again, in a new modifiable list.
            return new ArrayList<>(Arrays.asList(databaseValue.split("-:_")));
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (String tag : entityProperty) {
                builder.append(tag).append("-:_");
            }
            return builder.toString();
        }
    }

    public List<String> segmentTags;

    public List<String> getSegmentTags() {
        return segmentTags;
    }

    public void setSegmentTags(List<String> segmentTags) {
        this.segmentTags = segmentTags;
    }
}
