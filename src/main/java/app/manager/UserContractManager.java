/*
 * Caches the current user's contract list. reload registers for bus events and fetches.
 * fetchContracts replaces the cache from UserApi on success and passes its callback a copy. Room
 * changes, and contract, simple or basic messages that involve the current user, trigger a
 * refetch. removeContract asks the server first, then drops the first local entry for that user
 * before forwarding success.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.event.RoomChangedEvent;
import app.message.BasicMessage;
import app.message.ContractMessage;
import app.message.SimpleMessage;
import app.session.UserSession;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserContractManager {
    private static UserContractManager instance;
    /**
     * Readers check for null because fetchContracts stores the list object received from the
     * server as it is.
     */
    private List<UserContractInfoBean> contracts = new ArrayList<>();

    private UserContractManager() {

    }

    /**
     * Refetches with no callback, so results only update the cache.
     */
    private void refresh() {
        fetchContracts(null);
    }

    public static UserContractManager getInstance() {
        if (instance == null) {
            instance = new UserContractManager();
        }

        return instance;
    }

    /**
     * The local entry is removed only after the server succeeds. The search stops at the first
     * entry whose user id matches, and -1 means none was found. callback must be non-null, since
     * both outcomes call it.
     */
    public void removeContract(UserDetailContractBean contractBean, final ApiObserver callback) {
        int targetUserId = contractBean.contractData.getUser().getUserId();
        UserApi.removeContractRelation(targetUserId, UserInfo.buildSelf(), new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                int index = 0;

                while (true) {
                    if (index >= UserContractManager.this.contracts.size()) {
                        index = -1;
                        break;
                    }

                    UserInfo info = UserContractManager.this.contracts.get(index).getUser();

                    int removedUserId = contractBean.contractData.getUser().getUserId();

                    if (info.getUserId() == removedUserId) {
                        break;
                    }

                    ++index;
                }

                if (index >= 0) {
                    UserContractManager.this.contracts.remove(index);
                }

                callback.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException error) {
                callback.onApiError(error);
            }
        });
    }

    /**
     * Returns a copy, so callers cannot change the cache. The result is empty when the cache is
     * null.
     */
    public List<UserContractInfoBean> getContractList() {
        return contracts == null ? new ArrayList<>() : new ArrayList<>(contracts);
    }

    /**
     * Entries without contract info are skipped, so a later entry for the same user can still be
     * returned.
     */
    public UserContractInfoBean getContractByUserId(int userId) {
        if (this.contracts == null) {
            return null;
        }

        for (UserContractInfoBean bean : this.contracts) {
            if (bean.getUser().getUserId() == userId) {
                if (bean.getContractInfo() != null) {
                    return bean;
                }
            }
        }


        return null;
    }

    /**
     * True if any entry for the user has contract info with the given goods id.
     */
    public boolean hasContract(int userId, int contractGoodsId) {
        if (this.contracts == null) {
            return false;
        }

        for (UserContractInfoBean bean : this.contracts) {
            if (bean.getUser().getUserId() == userId) {

                if (bean.getContractInfo() != null) {
                    if (bean.getContractInfo().getGoodsId() == contractGoodsId) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Registration comes first, so events that arrive during the fetch already trigger refreshes.
     */
    public void reload() {
        EventBusUtils.register(this);
        refresh();
    }

    /**
     * An error leaves the cache untouched. Success replaces the reference before the callback
     * receives a copy.
     */
    public void fetchContracts(final ApiObserver<List<UserContractInfoBean>> callback) {
        UserApi.getUserContracts(UserSession.getInstance().getUser().userId, new ApiObserver<List<UserContractInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                if (callback != null) {
                    callback.onApiError(exception);
                }
            }

            @Override
            public void onSuccess(List<UserContractInfoBean> data) {
                contracts = data;
                if (callback != null) {
                    callback.onSuccess(getContractList());
                }

            }
        });
    }

    /**
     * Replaces the cache contents in place; beans must be non-null, since addAll throws on null.
     */
    public void updateContracts(List<UserContractInfoBean> beans) {
        if (this.contracts == null) {
            this.contracts = new ArrayList<>();
        } else {
            this.contracts.clear();
        }

        this.contracts.addAll(beans);
    }

    /**
     * Any room change refetches the list.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(RoomChangedEvent event) {
        refresh();
    }


    /**
     * Refetches when the current user is the sender or the target of the message.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ContractMessage event) {
        if (event.userId == UserSession.getInstance().getUser().userId || event.toUserId == UserSession.getInstance().getUser().userId) {
            refresh();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(SimpleMessage event) {
        if (event.userId == UserSession.getInstance().getUser().userId || event.toUserId == UserSession.getInstance().getUser().userId) {
            refresh();
        }
    }

    /**
     * Same check as for the other messages, but on fromUserId.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(BasicMessage event) {
        if (event.fromUserId == UserSession.getInstance().getUser().userId || event.toUserId == UserSession.getInstance().getUser().userId) {
            refresh();
        }
    }
}
