/*
 * Stages a gift send from a LargeGiftInfo event, then sends it as one batch request when
 * onGiftReset is called. onEvent(LargeGiftInfo) copies the event into the fields. UserIdMessage
 * events can remove recipients from the staged array. onGiftReset reads whatever is staged at that
 * moment. On success the callback updates either the goods count or the backpack, posts a new
 * LargeGiftInfo on EventBus and credits each recipient with friend integral; failures reach the
 * view through showGiftRank, with -9 for local checks and the server code otherwise.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;
import app.manager.BackpackManager;
import app.manager.FriendManager3;

import app.im.message.UserIdMessage;

import app.download2.GoodsDataManager;

import app.util3.EventBusUtils;

import app.contract2.GiftContract;

import app.model3.LargeGiftInfo;

import app.room.api.GiftSendApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftSendPresenter extends PresenterList<GiftContract.View2> implements GiftContract.Listener {

    /**
     * Bound to GiftSendApi in the constructor; it is public and not final, so other code can reach
     * or replace it before onGiftReset runs.
     */
    public GiftContract.Request2 giftSender;
    private UserInfo[] userInfos;                       //送礼对象
    private GoodsItemBean goods;                        //礼物信息
    private int count;                              //礼物数量
    /**
     * Stays 0 until a LargeGiftInfo with a positive time is staged, so calling onGiftReset first
     * ends in reportGiftFailureOnEmpty without touching the null userInfos.
     */
    private long sendTotal;                         //总共送礼金额
    private int sendMode;                               //送礼类型
    private int giftIndex;                          //连送ID
    private int targetType;                            //我送给（全麦/选中/房主）
    private int comboCount;                         //连送次数
    private boolean hasPackage;                           //是否从背包送礼 false：普通送礼，true：背包送礼

    public GiftSendPresenter() {
        giftSender = new GiftSendApi();
        // Registration is what lets both onEvent methods receive posts; it happens in the
        // constructor, so the instance listens from creation.
        EventBusUtils.register(this);
    }

    /**
     * Used when the total is positive but no recipient remains; it reports -9 with the current
     * sendMode, the same values reportGiftFailureOnEmpty sends.
     */
    private void reportGiftFailure(GiftContract.View2 view) {
        view.showGiftRank(-9, sendMode);
    }

    private void reportGiftFailureOnEmpty(GiftContract.View2 view) {
        view.showGiftRank(-9, sendMode);
    }

    /**
     * Unlike the two -9 reports, this passes the server's code through, paired with the field
     * sendMode rather than the adjusted request mode.
     */
    private void reportError(ApiException e, GiftContract.View2 view) {
        view.showGiftRank(e.getCode(), sendMode);
    }

    // 开始送礼
    @Override
    public void onGiftReset() {
        if (sendTotal > 0) {
            if (userInfos.length > 0) {
                // 类型 2 且从背包送礼时按类型 1 请求
                int sendMode = hasPackage && this.sendMode == 2 ?
                        1 : this.sendMode;
                // 送礼请求
                giftSender.requestGiftBatch(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetType,
                        count, sendMode, giftIndex, UserInfo.buildSelf(),
                        userInfos, sendTotal, comboCount, new ApiObserver<GiftSendRespBean>() {
                            @Override
                            public void onApiError(ApiException e) {
                                dispatch(view -> reportError(e, view));
                            }

                            @Override
                            public void onSuccess(GiftSendRespBean result) {
                                // A null response ends here: there is no backpack update, no event
                                // and no integral, and the view is not told.
                                if (result == null) return;
                                // 更新背包
                                if (GiftSendPresenter.this.sendMode == 1) {
                                    // Branches on the field, not the adjusted request mode: with
                                    // hasPackage true and mode 2 the request says 1, yet this
                                    // still lands in updatePackage.
                                    GoodsDataManager.getInstance().setGoods100Count(result.getGoodsNumInfo().getGoodsNum());
                                } else {
                                    BackpackManager.getInstance().updatePackage(result.getGoodsNumInfo().getGoodsId(),
                                            result.getGoodsNumInfo().getGoodsNum());
                                }
                                // 礼物动画通知
                                LargeGiftInfo info = new LargeGiftInfo(UserInfo.buildSelf(), userInfos, goods, count,
                                        GiftSendPresenter.this.sendMode, giftIndex, result.getSendTimesId(), result.getSendTimes(),
                                        targetType, hasPackage, comboCount);
                                // Fields are read when the response arrives, so a LargeGiftInfo
                                // staged between request and response changes what is posted;
                                // every registered LargeGiftInfo subscriber, this presenter
                                // included, receives it.
                                EventBus.getDefault().post(info);
                                for (UserInfo user : userInfos) {
                                    // Each recipient gets goodsWorth times count, e.g. worth 10
                                    // and count 3 gives 30 to every user in userInfos.
                                    FriendManager3.getInstance().addFriendIntegral(user.getUserId(),
                                            goods.getGoodsWorth() * count);
                                }
                            }
                        });
            } else {
                dispatch(view -> reportGiftFailure(view));
            }
        } else {
            dispatch(view -> reportGiftFailureOnEmpty(view));
        }
    }

    // 送礼确认操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LargeGiftInfo info) {
        // Only a positive time stages a send; otherwise the previous staged values stay and the
        // view shows the empty state. Fields are filled by position: price becomes sendMode, combo
        // giftIndex, level targetType, flag hasPackage and mode comboCount.
        if (info.time > 0) {
            sendTotal = info.time;
            userInfos = info.users;
            goods = info.goods;
            count = info.count;
            sendMode = info.price;
            giftIndex = info.combo;
            targetType = info.level;
            hasPackage = info.flag;
            comboCount = info.mode;
            dispatch(view -> view.hideGiftList());
        } else {
            dispatch(view -> view.showGiftEmpty());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage message) {
        // userInfos is null until something is staged, so earlier messages are ignored.
        if (userInfos != null && userInfos.length != 0) {
            // 更新用户列表
            List<UserInfo> userList = new ArrayList<>(Arrays.asList(userInfos));
            // Matching uses UserInfo equality, and remove drops only the first match, so a
            // duplicated recipient needs one message per copy.
            if (userList.contains(message.userInfo)) {
                userList.remove(message.userInfo);
                // The shrunken array replaces the staged one, so the next onGiftReset and any
                // pending success callback both use it; once it is empty, onGiftReset reports -9.
                userInfos = userList.toArray(new UserInfo[0]);
                if (userInfos.length <= 0)
                    dispatch(view -> view.showGiftList());
            }
        }
    }
}
