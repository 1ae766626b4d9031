package com.telvavan.yindui.shop.bean;

import java.util.List;

public class RollResultBean {

    public static class LuckListBean {
        private long goodsExpireTime;
        private int goodsGrade;
        private int goodsId;
        private int goodsType;
        private String name;
        private int num;
        private String pic;
        private List whereabouts;

        public long getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public int getGoodsGrade() {
            return goodsGrade;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public List getWhereabouts() {
            return whereabouts;
        }
    }

    private List goodsNumInfoBeanList;
    private List luckList;
    private List luckTimes;

    public List getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public void setGoodsNumInfoBeanList(List goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public List getLuckList() {
        return luckList;
    }

    public void setLuckList(List luckList) {
        this.luckList = luckList;
    }

    public List getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(List luckTimes) {
        this.luckTimes = luckTimes;
    }

}
