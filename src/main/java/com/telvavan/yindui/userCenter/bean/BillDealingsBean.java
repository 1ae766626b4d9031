/*
 * Holds a page of bill entries with their total; each ListBean pairs a cost and a revenue worth
 * with the other user of the deal.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class BillDealingsBean {

    /**
     * Fields are private with getters only, so an entry cannot be changed through this class;
     * toUser is null unless filled in.
     */
    public static class ListBean {
        private int costWorth;
        private int revenueWorth;
        private UserInfo toUser;

        public int getCostWorth() {
            return costWorth;
        }

        public int getRevenueWorth() {
            return revenueWorth;
        }

        public UserInfo getToUser() {
            return toUser;
        }
    }

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
