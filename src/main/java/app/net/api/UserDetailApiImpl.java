/*
 * Serves user detail data by delegating each call. Profile and card lookups go to cached UserApi
 * getters, contract positions are read or unlocked through UserApi, goods counts come from
 * GiftApi.sendGoods, and contract removal goes to the UserContractManager singleton. No state is
 * kept here; every result arrives through the observer passed in.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;

import java.util.List;

import app.callback.ApiObserver;

import app.manager.UserContractManager;

import app.api.GiftApi;
import app.api.UserApi;

import app.callback3.UserDetailContract;

public class UserDetailApiImpl implements UserDetailContract.Model {
    @Override
    public void loadUserDetail(String id, ApiObserver<UserDetailBean> observer) {
        UserApi.getCachedUserDetail(id, observer);
    }

    @Override
    public void loadUserStat(int wavId, int scoreType, ApiObserver<Object> observer) {
        UserApi.unlockContractPosition(wavId, scoreType, observer);
    }

    @Override
    public void saveContract(UserDetailContractBean userContract, ApiObserver observer) {
        // Unlike the other methods, this goes through the UserContractManager instance rather than
        // a static API class, with a raw observer.
        UserContractManager.getInstance().removeContract(userContract, observer);
    }

    @Override
    public void loadContracts(String id, ApiObserver<List<ContractPitBean>> observer) {
        UserApi.getContractPosition(id, observer);
    }

    @Override
    public void loadGoodsCount(String id, int type, int page, int from, int to, String got, final ApiObserver<GoodsNumInfoBean> observer) {
        // All six query arguments, including from, to and the got string, pass to
        // GiftApi.sendGoods in the same order.
        GiftApi.sendGoods(id, type, page, from, to, got, observer);
    }

    @Override
    public void loadUserSummary(String id, ApiObserver<UserDetailBean> observer) {
        UserApi.getCachedUserCard(id, observer);
    }
}
