/*
 * Maps the JSON keys "2" and "3" onto two lists of PicHeadBean, each item a flat record of one
 * goods entry.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PackageListBean {
  @SerializedName("2")
  public List<PicHeadBean> carList;

  @SerializedName("3")
  public List<PicHeadBean> headBeanList;


  /**
   * Static, so a mapper can create items without an outer instance.
   */
  public static class PicHeadBean {
    public long    expireTime;
    public int     goodsId;
    public String  goodsIoc;
    public String  goodsName;
    public int     goodsNum;
    public int     goodsState;
    public int     goodsType;
    public int     userGoodsId;
    public int     userId;
  }
}
