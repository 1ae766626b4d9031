package com.telvavan.yindui.lantaren.view.graffiti;

import androidx.annotation.NonNull;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 涂鸦礼物
 */
public class GraffitiBean implements Cloneable {
    public int isPack = 1;        // 2为背包礼物

    public int giftId;//礼物ID
    public int giftNum;//礼物数量
    public int goodsPrice;//礼物价值
    public String locationArray;//坐标位置


    public transient int goodsId;//商品ID
    public transient int packageTotalNum;//背包总个数
    public transient int packageRemainNum;//背包剩余个数
    public transient ArrayList<XyPoint> xyArr;//点位数组
    public transient Bitmap bitmap;

    /**
     * 是不是背包礼物
     */
    public boolean isPackage() {
        // Only the value 2 counts. The default of 1 and any other value mean a non-backpack gift.
        return isPack == 2;
    }

    /**
     * 组装坐标数据
     */
    public void castLocationArray() {
        // A null or empty list leaves the previous locationArray in place.
        if (xyArr == null || xyArr.size() == 0) return;
        StringBuilder stringJoiner = new StringBuilder();
        // Points (10,20) and (30,40) become "10_20,30_40".
        for (int i = 0; i < xyArr.size(); i++) {
            if (i + 1 == xyArr.size()) {
                stringJoiner.append(xyArr.get(i).x);
                stringJoiner.append("_");
                stringJoiner.append(xyArr.get(i).y);
            } else {
                stringJoiner.append(xyArr.get(i).x);
                stringJoiner.append("_");
                stringJoiner.append(xyArr.get(i).y);
                stringJoiner.append(",");
            }
        }
        locationArray = stringJoiner.toString();
    }

    /**
     * 解析坐标数据
     */
    public void castXyArr() {
        // An empty string leaves the previous xyArr in place.
        if (TextUtils.isEmpty(locationArray)) return;
        xyArr = new ArrayList<>();
        String[] split = locationArray.split(",");
        for (String s : split) {
            String[] split1 = s.split("_");
            // Pieces that do not split into exactly two parts are skipped. Non-numeric parts make
            // parseInt throw NumberFormatException.
            if (split1.length == 2) {
                XyPoint xyPoint = new XyPoint(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]));
                xyArr.add(xyPoint);
            }
        }
    }

    @NonNull
    @Override
    public GraffitiBean clone() {
        try {
            // super.clone already copies every field, the transient ones included, so the
            // assignments below repeat it. The bitmap stays shared.
            GraffitiBean graffitiBean = (GraffitiBean) super.clone();
            graffitiBean.goodsId = goodsId;
            graffitiBean.giftId = giftId;
            graffitiBean.giftNum = giftNum;
            graffitiBean.isPack = isPack;
            graffitiBean.goodsPrice = goodsPrice;
            graffitiBean.packageRemainNum = packageRemainNum;
            graffitiBean.packageTotalNum = packageTotalNum;
            graffitiBean.bitmap = bitmap;
            if (xyArr != null) {
                // This makes a new list that holds the same XyPoint objects, so changing a point's
                // x or y shows in both copies.
                graffitiBean.xyArr = (ArrayList<XyPoint>) xyArr.clone();
            }
            return graffitiBean;
        } catch (CloneNotSupportedException ignore) {
            ignore.printStackTrace();
            return null;
        }
    }


    public static class XyPoint {
        public int x;
        public int y;

        public XyPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

}
