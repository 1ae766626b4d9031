package com.telvavan.yindui.main.bean;

import java.util.List;

public class RoomListRespBean {

    public static class CylaRaInfo {
    }

    public int index;
    public List list;
    public int total;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
