/*
 * Forwards luck history, times, turntable, draw and rank requests to RoomApi, except
 * requestLuckRanks, which chains two requests into one result. On that path each subscription
 * creates an empty UserAndRoomLuckRanks and asks for user ranks. Only when that succeeds does it
 * store them and ask for room ranks, and when those arrive it stores them as well and emits the
 * filled object through the emitter. A failure at either step goes to onError, so obs receives
 * either the combined object or an error.
 */
package app.room.api;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.LuckContract;
import app.rx.IoMainTransformers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

public class LuckApi implements LuckContract.Request2 {
    @Override
    public void requestLuckGoods(String luckType, int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> obs) {
        RoomApi.getUserLuckHistory(luckType, index, length, obs);
    }

    @Override
    public void requestLuckTimes(int what, ApiObserver<UserLuckTimesInfoBean> obs) {
        RoomApi.getLuckTimes(what, obs);
    }

    @Override
    public void requestLuckRanks(ApiObserver<UserAndRoomLuckRanks> obs) {
        // Observable.create is cold, so each time obs subscribes, RanksSubscriber.subscribe runs
        // again and repeats both requests; the IoMainTransformers transformer is applied before
        // obs subscribes.
        Observable.create(new RanksSubscriber(this)).compose(IoMainTransformers.getIoMainTransformer()).subscribe(obs);
    }

    @Override
    public void requestRoomRanks(ApiObserver<RoomLuckRanksInfoBean> obs) {
        RoomApi.getRoomLuckRanksWithLoading(obs);
    }

    @Override
    public void requestTurntable(int what, ApiObserver<LuckGoodsTurntableDatas> obs) {
        RoomApi.getLuckGoodsTurntable(what, obs);
    }

    @Override
    public void requestUserGoods(int what, int id, int count, int shape, ApiObserver<UserLuckGoodsInfoBean> obs) {
        RoomApi.drawLuckGoods(what, id, count, shape, obs);
    }

    @Override
    public void requestUserRanks(ApiObserver<UserLuckRanksInfoBean> obs) {
        RoomApi.getUserLuckRanksWithLoading(obs);
    }

    /**
     * Subscription callback that starts the user-ranks step; its nested callbacks carry the shared
     * holder and the emitter forward to the room step.
     */
    public class RanksSubscriber implements ObservableOnSubscribe<UserAndRoomLuckRanks> {

        public final LuckApi luckApi;

        public RanksSubscriber(LuckApi api) {
            luckApi = api;
        }

        @Override
        public void subscribe(ObservableEmitter<UserAndRoomLuckRanks> observableEmitter) throws Exception {
            // A new holder for each subscription keeps two subscriptions from writing into the
            // same object.
            UserAndRoomLuckRanks urlr = new UserAndRoomLuckRanks();
            RoomApi.getUserLuckRanks(new UserLuckRanksCallback(this, urlr, observableEmitter), false);
        }

        /**
         * Callback for the first step: it owns the holder and the emitter, and the room step
         * reuses both through its userCallback field.
         */
        public class UserLuckRanksCallback extends ApiObserver<UserLuckRanksInfoBean> {

            public final RanksSubscriber subscriber;
            public final UserAndRoomLuckRanks ranks;
            public final ObservableEmitter emitter;

            public UserLuckRanksCallback(RanksSubscriber subscriber, UserAndRoomLuckRanks ranks, ObservableEmitter emitter) {
                this.subscriber = subscriber;
                this.ranks = ranks;
                this.emitter = emitter;
            }

            /**
             * Forwards the cause of the ApiException, or the exception itself when it has no
             * cause, and the room request is never made.
             */
            @Override
            public void onApiError(ApiException e) {
                emitter.onError(e.getCause() != null ? e.getCause() : e);
            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean datar) {
                // The user half is stored before the room request starts, so it is already set
                // when the room callback emits; the two requests run one after the other, not in
                // parallel.
                ranks.setUserLuckRanksInfoBean(datar);
                RoomApi.getRoomLuckRanks(new RoomLuckRanksCallback(this), false);
            }

            /**
             * Callback for the second step; it holds no holder or emitter of its own and reaches
             * both through userCallback.
             */
            public class RoomLuckRanksCallback extends ApiObserver<RoomLuckRanksInfoBean> {

                public final UserLuckRanksCallback userCallback;

                public RoomLuckRanksCallback(UserLuckRanksCallback callback) {
                    userCallback = callback;
                }

                /**
                 * A room failure drops the user ranks already stored and reports the error's
                 * cause, or the error itself when it has no cause.
                 */
                @Override
                public void onApiError(ApiException e) {
                    userCallback.emitter.onError(e.getCause() != null ? e.getCause() : e);
                }

                @Override
                public void onSuccess(RoomLuckRanksInfoBean datas) {
                    // Example: user ranks succeed, then room ranks succeed, and obs receives one
                    // UserAndRoomLuckRanks with both beans set; the room bean must be set before
                    // onNext, or obs would see that half missing.
                    userCallback.ranks.setRoomLuckRanksInfoBean(datas);
                    userCallback.emitter.onNext(userCallback.ranks);
                }
            }
        }
    }
}
