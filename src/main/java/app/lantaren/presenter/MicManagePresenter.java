/*
 * Turns profit and mic actions from an AccuProfitView into requests on a ProfitApi model, keyed by
 * the page, _partition and, for most methods, the id the caller passes. The observers capture that
 * id, so each reply acts on the slot it asked about even when requests finish out of order. On
 * success most methods look up that slot's MicInfo in the LantaRenManager singleton, change its
 * state or profits, and post a MicSlot on the default EventBus before calling back the view.
 * loadProfitSummary and transferProfit touch no shared state.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.resp.AccuProfitRespBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;

import app.contract2.AccuProfitContract;

import app.model3.MicSlot;

import app.room.api.ProfitApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for mic and profit actions. Each call sends one model request and reports the outcome
 * to the view through dispatch. Most success paths also update the matching MicInfo held by
 * LantaRenManager.
 */
public class MicManagePresenter extends PresenterList<AccuProfitContract.AccuProfitView> implements AccuProfitContract.AccuProfitPresenter {

    /**
     * Public and not final, so code holding the presenter can replace the ProfitApi set in the
     * constructor; each method reads it when its request is made.
     */
    public AccuProfitContract.AccuProfitModel model;

    public MicManagePresenter(AccuProfitContract.AccuProfitView view) {
        super(view);
        model = new ProfitApi();
    }

    @Override
    public void loadProfitDetail(int page, int _partition, int id) {
        model.requestProfitRank(page, _partition, id, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showProfitRefresh());
            }

            @Override
            public void onSuccess(Object result) {
                // clearMic is used here where the other methods use findMicById. A null return
                // skips every shared-state step, yet showRewardCount(id) still runs.
                MicInfo micInfo = LantaRenManager.getInstance().clearMic(id);
                if (micInfo != null) {
                    micInfo.setMicState(1);
                    // getCurrentMic is null-checked before getMicId is called on it. The mic
                    // closes only when the cleared slot is the current one: clearing id 4 with
                    // current mic 4 closes it, while with current mic 7 it stays open.
                    if (LantaRenManager.getInstance().getCurrentMic() != null && LantaRenManager.getInstance().getCurrentMic().getMicId() == id) {
                        LantaRenManager.getInstance().closeMic();
                    }
                    EventBus.getDefault().post(new MicSlot(micInfo, 2));
                }
                dispatch(view1 -> view1.showRewardCount(id));
            }
        });
    }

    @Override
    public void loadProfitSummary(int page, int _partition) {
        // The only typed observer in this class; the AccuProfitRespBean goes to the view as is,
        // and no MicInfo is touched.
        model.requestProfitSummary(page, _partition, new ApiObserver<AccuProfitRespBean>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.hideProfitLoading());
            }

            @Override
            public void onSuccess(AccuProfitRespBean result) {
                dispatch(view -> view.showProfitSummary(result));
            }
        });
    }

    @Override
    public void onProfitAction(int page, int _partition, int id) {
        model.requestProfitWithdraw(page, _partition, id, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showProfitError());
            }

            @Override
            public void onSuccess(Object result) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(id);
                if (micInfo != null) {
                    micInfo.setProfits(0);
                    EventBus.getDefault().post(new MicSlot(micInfo, 2));
                }
                dispatch(view -> view.showRank2(id));
            }
        });
    }

    @Override
    public void submitProfit(int page, int _partition, int id) {
        // submitProfit and confirmProfit leave the same shared state, mic state 2, and differ only
        // in the request sent and the view callback.
        model.requestAccuProfit(page, _partition, id, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showProfitSuccess());
            }

            @Override
            public void onSuccess(Object result) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(id);
                if (micInfo != null) {
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicSlot(micInfo, 2));
                }
                dispatch(view -> view.showWithdrawAmount(id));
            }
        });
    }

    @Override
    public void confirmProfit(int page, int _partition, int id) {
        model.requestProfitDetail(page, _partition, id, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showProfitLoading());
            }

            @Override
            public void onSuccess(Object result) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(id);
                if (micInfo != null) {
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicSlot(micInfo, 2));
                }
                dispatch(view -> view.showProfitStatus(id));
            }
        });
    }

    @Override
    public void transferProfit(int page, int _partition, int id, long bigDecimal) {
        // The long argument named bigDecimal is passed to the model unchanged, and no MicInfo is
        // read or changed on either outcome.
        model.requestProfitTransfer(page, _partition, id, bigDecimal, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.showEmptyProfit());
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.showTransferAmount(id));
            }
        });
    }

    @Override
    public void withdrawProfit(int page, int _partition, int id) {
        model.requestProfitReward(page, _partition, id, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                // Only this error path passes the ApiException's code to the view; the other
                // methods drop the exception.
                dispatch(view -> view.showProfitCount(exception.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(id);
                if (micInfo != null) {
                    // Mic state 3 is set only here. loadProfitDetail sets 1 and submitProfit and
                    // confirmProfit set 2, while every MicSlot in this class is posted with 2.
                    micInfo.setMicState(3);
                    EventBus.getDefault().post(new MicSlot(micInfo, 2));
                }
                dispatch(view -> view.showTotalProfit(id));
            }
        });
    }
}
