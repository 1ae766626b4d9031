/*
 * Holds one home voice tag: its color string, String id, int index, name, int parent id and int
 * show type, as public fields that can also be read and written through getters and setters.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table HomeVoiceItemDB (greenDAO entity).
 */
public class HomeVoiceItem {

    public String tagColor;
    public String tagId;
    public int tagIndex;
    public String tagName;
    /**
     * tagParentId is an int though tagId is a String, so comparing the two needs a conversion.
     */
    public int tagParentId;
    public int tagShowType;

    public HomeVoiceItem() {
    }

    /**
     * Arguments are assigned in field order; tagIndex, tagParentId and tagShowType are all ints,
     * so a swap among them is not caught by the compiler.
     */
    public HomeVoiceItem(String tagColor, String tagId, int tagIndex, String tagName, int tagParentId, int tagShowType) {
        this.tagColor = tagColor;
        this.tagId = tagId;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
        this.tagParentId = tagParentId;
        this.tagShowType = tagShowType;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagParentId() {
        return tagParentId;
    }

    public void setTagParentId(int tagParentId) {
        this.tagParentId = tagParentId;
    }

    public int getTagShowType() {
        return tagShowType;
    }

    public void setTagShowType(int tagShowType) {
        this.tagShowType = tagShowType;
    }
}
