/*
 * Contract model that forwards to UserApi: loading a user's contracts by objId, loading contracts
 * waiting to be received, and saving a reordered contract list.
 */
package app.net.api;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.ContractCallbacks;

public class ContractApiImpl implements ContractCallbacks.Loader {
    @Override
    public void loadContracts(int objId, ApiObserver<List<UserContractInfoBean>> observer) {
        UserApi.getUserContracts(objId, observer);
    }

    @Override
    public void loadWaitProcess(ApiObserver<List<ContractWaitProcessBean>> observer) {
        UserApi.getUnreceivedContracts(observer);
    }

    @Override
    public void saveContracts(List<UserContractInfoBean> contractIds, ApiObserver<Object> observer) {
        // The list is handed to UserApi.sortContracts whole, in its current order.
        UserApi.sortContracts(contractIds, observer);
    }
}
