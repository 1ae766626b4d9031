/*
 * Holds one label's id, icon string and name as public fields with matching getters and setters.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table LabelItemDB (greenDAO entity).
 */
public class LabelItemBean {

    public String id;
    public String labelIcon;
    public String labelName;

    public LabelItemBean() {
    }

    /**
     * Takes the three values in field order, id then icon then name; all are Strings, so a swapped
     * argument is not caught at compile time.
     */
    public LabelItemBean(String id, String labelIcon, String labelName) {
        this.id = id;
        this.labelIcon = labelIcon;
        this.labelName = labelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
