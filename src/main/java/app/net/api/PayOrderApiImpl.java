/*
 * Payment model with three UserApi calls: a recharge order built from articleId, tag and text; a
 * custom recharge built from awardCount, goodsId and size; and finishing a recharge by tagName.
 * The two order calls return a PayOrderBean, while the raw observer of createOrderByCode leaves
 * its result type unchecked.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.RechargeContract;

public class PayOrderApiImpl implements RechargeContract.Model {
    @Override
    public void createRechargeOrder(int articleId, int tag, String text, ApiObserver<PayOrderBean> observer) {
        UserApi.createRecharge(articleId, tag, text, observer);
    }

    @Override
    public void createPayOrder(int awardCount, int goodsId, int size, ApiObserver<PayOrderBean> observer) {
        UserApi.createCustomRecharge(awardCount, goodsId, size, observer);
    }

    @Override
    public void createOrderByCode(String tagName, ApiObserver apiObserver) {
        UserApi.finishRecharge(tagName, apiObserver);
    }
}
