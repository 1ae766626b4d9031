/*
 * Holds one goods record made up of display, value and state fields, a per-level score list and
 * optional banner details. getUseLevelScore looks up a score in that list by level type. Three
 * greenDAO PropertyConverters store the list and the banner in string columns and rebuild them as
 * new objects on reading. The score list is kept as separator-joined JSON elements, and the banner
 * as a single JSON object.
 */
package com.telvavan.yindui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsItemBean {
    public int goodsId;
    public String goodsIoc;
    public String goodsResource;
    public String goodsResourceAnimation;
    public String goodsName;
    public long createTime;
    public int goodsState;
    public int goodsType;
    public int goodsGrade;
    public int goodsWorth;
    public int goodsAddType;
    public int goodsDelivery;
    //礼物通知标识
    public int goodsNoticeType;
    public int goodsCurrentType;
    public String goodsDesc;
    //礼物二级名称状态
    public int goodsSecondNameState;
    public String goodsSecondName;
    public int goodsShowSort;
    public int goodsShowType;
    public int handPaintedStatus;
    public String labelId;
    //消费等级bean
    public List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList;
    //礼物banner信息
    public GoodsBannerInfo giftBannerInfo;

    /**
     * Takes goodsSecondName before goodsSecondNameState, the reverse of the field order, so
     * positional callers must follow this parameter list. The list and the banner are kept by
     * reference, not copied.
     */
    public GoodsItemBean(int goodsId, String goodsIoc, String goodsResource, String goodsResourceAnimation, String goodsName, long createTime, int goodsState, int goodsType, int goodsGrade, int goodsWorth, int goodsAddType, int goodsDelivery, int goodsNoticeType, int goodsCurrentType, String goodsDesc, String goodsSecondName, int goodsSecondNameState, int goodsShowSort, int goodsShowType, int handPaintedStatus, String labelId, List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList, GoodsBannerInfo giftBannerInfo) {
        this.goodsId = goodsId;
        this.goodsIoc = goodsIoc;
        this.goodsResource = goodsResource;
        this.goodsResourceAnimation = goodsResourceAnimation;
        this.goodsName = goodsName;
        this.createTime = createTime;
        this.goodsState = goodsState;
        this.goodsType = goodsType;
        this.goodsGrade = goodsGrade;
        this.goodsWorth = goodsWorth;
        this.goodsAddType = goodsAddType;
        this.goodsDelivery = goodsDelivery;
        this.goodsNoticeType = goodsNoticeType;
        this.goodsCurrentType = goodsCurrentType;
        this.goodsDesc = goodsDesc;
        this.goodsSecondName = goodsSecondName;
        this.goodsSecondNameState = goodsSecondNameState;
        this.goodsShowSort = goodsShowSort;
        this.goodsShowType = goodsShowType;
        this.handPaintedStatus = handPaintedStatus;
        this.labelId = labelId;
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
        this.giftBannerInfo = giftBannerInfo;
    }

    public GoodsItemBean() {
    }

    /**
     * 获取goodsId
     */
    public int getGoodsId() {
        return goodsId;
    }

    /**
     * 获取礼物ioc
     */
    public String getGoodsIoc() {
        return goodsIoc;
    }

    /**
     * 获取礼物载体地址
     */
    public String getGoodsResource() {
        return goodsResource;
    }

    /**
     * 获取礼物载体动画地址
     */
    public String getGoodsResourceAnimation() {
        return goodsResourceAnimation;
    }

    /**
     * 获取礼物名称
     */
    public String getGoodsName() {
        return goodsName;
    }

    /**
     * 获取创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取礼物状态
     */
    public int getGoodsState() {
        return goodsState;
    }

    /**
     * 获取礼物类型
     */
    public int getGoodsType() {
        return goodsType;
    }

    /**
     * 获取礼物等级
     */
    public int getGoodsGrade() {
        return goodsGrade;
    }

    /**
     * 获取礼物价值
     */
    public int getGoodsWorth() {
        return goodsWorth;
    }

    /**
     * 获取类型
     */
    public int getGoodsAddType() {
        return goodsAddType;
    }

    /**
     * 获取是否可以外送
     */
    public int getGoodsDelivery() {
        return goodsDelivery;
    }

    /**
     * 获取礼物当前状态
     */
    public int getGoodsCurrentType() {
        return goodsCurrentType;
    }

    /**
     * 获取描述
     */
    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Returns the score of the first entry whose levelType equals useLevel, skipping null entries.
     * With [{1,50},{2,80}], level 2 gives 80 and level 3 gives 0. A null or empty list, or no
     * match, also gives 0, so that result cannot be told apart from a real score of 0. Any later
     * entry with the same levelType is never reached.
     */
    public int getUseLevelScore(int useLevel) {
        if (goodsConsumeLevelInfoBeanList == null || goodsConsumeLevelInfoBeanList.size() == 0)
            return 0;
        for (ConsumeLevelBean item :
                goodsConsumeLevelInfoBeanList) {
            if (item != null && item.levelType == useLevel)
                return item.levelScore;
        }
        return 0;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public GoodsBannerInfo getGiftBannerInfo() {
        return giftBannerInfo;
    }

    public void setGiftBannerInfo(GoodsBannerInfo giftBannerInfo) {
        this.giftBannerInfo = giftBannerInfo;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public void setGoodsResource(String goodsResource) {
        this.goodsResource = goodsResource;
    }

    public void setGoodsResourceAnimation(String goodsResourceAnimation) {
        this.goodsResourceAnimation = goodsResourceAnimation;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setGoodsAddType(int goodsAddType) {
        this.goodsAddType = goodsAddType;
    }

    public void setGoodsDelivery(int goodsDelivery) {
        this.goodsDelivery = goodsDelivery;
    }

    public void setGoodsCurrentType(int goodsCurrentType) {
        this.goodsCurrentType = goodsCurrentType;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public int getGoodsShowSort() {
        return goodsShowSort;
    }

    public void setGoodsShowSort(int goodsShowSort) {
        this.goodsShowSort = goodsShowSort;
    }

    public int getGoodsShowType() {
        return goodsShowType;
    }

    public void setGoodsShowType(int goodsShowType) {
        this.goodsShowType = goodsShowType;
    }

    public int getHandPaintedStatus() {
        return handPaintedStatus;
    }

    public void setHandPaintedStatus(int handPaintedStatus) {
        this.handPaintedStatus = handPaintedStatus;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public List<ConsumeLevelBean> getGoodsConsumeLevelInfoBeanList() {
        return goodsConsumeLevelInfoBeanList;
    }

    public void setGoodsConsumeLevelInfoBeanList(List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList) {
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
    }

    /**
     * One level-type-to-score pair; getUseLevelScore matches levelType exactly.
     */
    public static class ConsumeLevelBean {
        public int levelType;
        public int levelScore;
    }

    /**
     * Writes each entry's JSON followed by "-:_" and reads the value back by splitting on that
     * separator, so two entries become "{…}-:_{…}-:_". A null list stays null, and an empty list
     * becomes an empty string.
     */
    public static class ConsumeLevelBeanConverter implements PropertyConverter<List<ConsumeLevelBean>, String> {

        /**
         * The separator is used both to join the entries and as the split regex. Its characters
         * have no special meaning in a regex, so it matches literally. No entry's JSON may contain
         * it, because splitting ignores JSON quoting.
         */
        private static final String SEPARATOR = "-:_";

        /**
         * 把实体类转换为字符串储存到数据库中，下次在取出来可以自动转换为实体类
         *
         * @param entityProperty the {@link ConsumeLevelBean} on entity
         */
        @Override
        public String convertToDatabaseValue(List<ConsumeLevelBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // The separator follows every entry, including the last one.
                for (ConsumeLevelBean data : entityProperty) {
                    sb.append(JsonUtils.toJson(data));
                    sb.append(SEPARATOR);
                }
                return sb.toString();
            }
        }

        /**
         * 把字符串转换回实体类
         *
         * @param databaseValue
         * @return a real entity property on the entity
         */
        @Override
        public List<ConsumeLevelBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // split discards the trailing empty piece left by the final separator, so the
                // number of entries read matches the number written.
                List<String> list = Arrays.asList(databaseValue.split(SEPARATOR));
                List<ConsumeLevelBean> result = new ArrayList<>();
                // Without this check, an empty value would split into one empty piece that gets
                // parsed as an entry. With the check, an empty string reads back as an empty list.
                if (!databaseValue.isEmpty()) {
                    for (String item : list) {
                        // Each piece is parsed on its own into a new ConsumeLevelBean, so reading
                        // never returns the instances that were written.
                        result.add(JsonUtils.fromJson(item, ConsumeLevelBean.class));
                    }
                }
                return result;

            }
        }
    }

    /**
     * Stores the banner as one JSON object string, so no separator is needed. Null maps to null in
     * both directions.
     */
    public static class GoodsBannerBeanConverter implements PropertyConverter<GoodsBannerInfo, String> {

        @Override
        public String convertToDatabaseValue(GoodsBannerInfo entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return JsonUtils.toJson(entityProperty);
            }
        }

        /**
         * 把字符串转换回实体类
         *
         * @param databaseValue
         * @return a real entity property on the entity
         */
        @Override
        public GoodsBannerInfo convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return JsonUtils.fromJson(databaseValue, GoodsBannerInfo.class);

            }
        }
    }

    /**
     * Banner and naming display details for a goods item, kept whole in one column through
     * GoodsBannerBeanConverter.
     */
    public static class GoodsBannerInfo {
        // 商品编号
        public int goodsSendId;
        //banner状态
        public int bannerStatus;
        //bannner显示背景
        public String bannerBackgroundIcon;
        //banner显示文字内容
        public String bannerContent;
        //banner显示文字字体颜色
        public String bannerContextColor;
        //命名故事状态
        public int namingStatus;
        //命名内容
        public String namingContent;
        //命名字体颜色
        public String namingContextColor;
        //命名说明状态
        public int explainStatus;
        //命名说明跳转链接
        public String explainLink;
        //命名说明内容
        public String explainContent;
        //命名说明字体颜色
        public String explainContextColor;
    }
}
