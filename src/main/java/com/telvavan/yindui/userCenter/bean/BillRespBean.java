/*
 * Holds one response of bill records: three int counters and a list of BillDetailBean entries,
 * filled through setters or by a JSON mapper and read through getters. Each BillDetailBean carries
 * the other party, the goods involved and a raw extend string. Two helper getters parse that
 * string on demand with JsonUtils, once as a map and once as a list of GoodsNumInfo.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.HashMap;
import java.util.List;

import model.GoodsNumInfo;

import app.util3.JsonUtils;

public class BillRespBean {
    /**
     * The counters are stored exactly as set; nothing here checks them against the size of list.
     */
    private int          index;
    private int          length;
    private int          total;
    /**
     * Stays null until setList is called; the getter hands back the same reference it was given.
     */
    private List<BillDetailBean> list;

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public List<BillDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<BillDetailBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Inner (non-static) class, so creating one with new needs an enclosing BillRespBean instance.
     */
    public class BillDetailBean {
        private UserInfo toUser;                    //对方信息
        private int              toUserId;         //对方ID
        private long             createTime;       //创建时间
        private int              userId;           //用户ID
        private int              goodsNum;
        private int              goodsType;
        private GoodsNumInfoBean goods;
        private GoodsNumInfoBean consumeGoods;
        private List<GoodsNumInfoBean> revenueGoods;
        /**
         * Raw JSON text; it is not parsed when stored, only by the two parsing getters below.
         */
        private String extend;
        private String foreignType;
        private int    extractState;

        public GoodsNumInfoBean getConsumeGoods() {
            return consumeGoods;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getExtend() {
            return extend;
        }

        public int getExtractState() {
            return extractState;
        }

        public String getForeignType() {
            return foreignType;
        }

        public GoodsNumInfoBean getGoods() {
            return goods;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        /**
         * Parses extend again on every call and caches nothing, so a later setExtend shows up on
         * the next call; the result is a raw HashMap, so its value types depend on the JSON.
         */
        public HashMap getGoodsNumInfo() {
            return JsonUtils.fromJson(extend, HashMap.class);
        }

        /**
         * Reads the same extend string as getGoodsNumInfo, but as a list of GoodsNumInfo instead
         * of a map, again parsing it on each call.
         */
        public List<GoodsNumInfo> getGoodsNumInfoList() {
            return JsonUtils.fromJsonList(extend, GoodsNumInfo.class);
        }

        public int getGoodsType() {
            return goodsType;
        }

        public List<GoodsNumInfoBean> getRevenueGoods() {
            return revenueGoods;
        }

        public UserInfo getToUser() {
            return toUser;
        }

        public int getToUserId() {
            return toUserId;
        }

        public int getUserId() {
            return userId;
        }

        public void setConsumeGoods(GoodsNumInfoBean consumeGoods) {
            this.consumeGoods = consumeGoods;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public void setGoods(GoodsNumInfoBean goods) {
            this.goods = goods;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setRevenueGoods(List<GoodsNumInfoBean> revenueGoods) {
            this.revenueGoods = revenueGoods;
        }

        public void setToUser(UserInfo toUser) {
            this.toUser = toUser;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
