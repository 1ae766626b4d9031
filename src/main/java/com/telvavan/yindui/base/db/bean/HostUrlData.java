/*
 * Pairs a url name with its value as two strings. The empty constructor leaves both null until the
 * setters run, and the two-argument constructor sets both at once.
 */
package com.telvavan.yindui.base.db.bean;

/**
 * A row of the local table host (greenDAO entity).
 */
public class HostUrlData {

    public String urlName;
    public String urlValue;

    public HostUrlData() {
    }

    public HostUrlData(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }
}
