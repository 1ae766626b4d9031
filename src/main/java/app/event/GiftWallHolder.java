/*
 * Wraps one public GiftWallInfo reference, passed in unchanged through the constructor.
 */
package app.event;

import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

public class GiftWallHolder {
    public GiftWallInfo info;

    public GiftWallHolder(GiftWallInfo giftWallInfo) {
        this.info = giftWallInfo;
    }
}
