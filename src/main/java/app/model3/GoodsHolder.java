/*
 * Holds one GoodsItemBean, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.common.bean.GoodsItemBean;

public class GoodsHolder {
    public GoodsItemBean goods;
    public GoodsHolder(GoodsItemBean goods) { this.goods = goods; }
}
