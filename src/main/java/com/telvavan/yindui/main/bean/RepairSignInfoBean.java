/*
 * Holds two lists: balance of GoodsNumInfoBean entries and signGoods of SignGoodsInfoBean entries.
 * The nested SignGoodsInfoBean describes one goods item by name, picture string, type code, expiry
 * kept as a long and a count. DailySignInfoBean's cumulative tiers reuse it for their goods. Both
 * lists are stored and returned by reference and stay null until set.
 */
package com.telvavan.yindui.main.bean;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class RepairSignInfoBean {

    /**
     * Shared with DailySignInfoBean.SignUserCumulativeBean.goods, so a field added or renamed here
     * changes both types.
     */
    public static class SignGoodsInfoBean {
        private String goodsName;
        private String goodsPic;
        private int goodsType;
        private long userGoodsExpire;
        private int userGoodsNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public long getUserGoodsExpire() {
            return userGoodsExpire;
        }

        public void setUserGoodsExpire(long userGoodsExpire) {
            this.userGoodsExpire = userGoodsExpire;
        }

        public int getUserGoodsNum() {
            return userGoodsNum;
        }

        public void setUserGoodsNum(int userGoodsNum) {
            this.userGoodsNum = userGoodsNum;
        }
    }

    /**
     * Entries of a type from the user center package, kept alongside the sign goods but unrelated
     * to them in this class.
     */
    private List<GoodsNumInfoBean> balance;
    private List<SignGoodsInfoBean> signGoods;

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    public void setBalance(List<GoodsNumInfoBean> balance) {
        this.balance = balance;
    }

    public List<SignGoodsInfoBean> getSignGoods() {
        return signGoods;
    }

    public void setSignGoods(List<SignGoodsInfoBean> signGoods) {
        this.signGoods = signGoods;
    }

}
