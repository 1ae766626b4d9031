package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

/**
 * One page of a paged list: its items, the index of the page and the total count.
 */
public class PageBean<T> {

    private List<T> list;
    private int index;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public int getCurrentIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
