package com.telvavan.yindui.chat.bean;

import java.util.List;

public class StationMessageData {

    public static class DataInfo {
    }

    private List data;
    private String version;

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
