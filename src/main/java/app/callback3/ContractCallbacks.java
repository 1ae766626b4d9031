/*
 * Contract for a user's contract list: View2 starts the loading, saving and wait-record requests,
 * Loader performs each through an ApiObserver, and Presenter receives lists, success signals or
 * int failure codes. saveContracts reports through an Object-typed observer, so its success
 * carries no typed data.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

public interface ContractCallbacks {

    /**
     * 契约
     */
    interface Presenter extends PresenterView {

        /**
         * 加载契约列表成功
         *
         * @param list
         */
        void onContractsLoaded(List<UserContractInfoBean> list);

        /**
         * 加载失败
         *
         * @param code
         */
        void onLoadFailed(int code);


        /**
         * 保存契约成功
         */
        void onContractsSigned();

        /**
         * 自定义契约加载成功
         */
        void hideLoading();

        /**
         * 删除契约失败
         *
         * @param code
         */
        void onEmptyResult(int code);

        /**
         * 获取等待记录
         *
         * @param waitList
         */
        void onWaitProcessLoaded(List<ContractWaitProcessBean> waitList);
    }

    /**
     * Requests coming from the screen; signContracts sends the whole list of UserContractInfoBean
     * in one call.
     */
    interface View2 {

        /**
         * 获取等待记录
         */
        void loadWaitingContracts();


        /**
         * 删除契约
         *
         * @param conId
         */
        void loadUserContracts(int conId);

        /**
         * 保存契约
         *
         * @param conList
         */
        void signContracts(List<UserContractInfoBean> conList);
    }


    /**
     * Each call reports through its ApiObserver; the lists come back whole, because none of these
     * methods takes paging arguments.
     */
    interface Loader {


        /**
         * 加载自定义契约列表
         *
         * @param conType
         * @param callback
         */
        void loadContracts(int conType, ApiObserver<List<UserContractInfoBean>> callback);


        /**
         * 上传自定义契约列表
         *
         * @param contracts
         * @param callback
         */
        void saveContracts(List<UserContractInfoBean> contracts, ApiObserver<Object> callback);


        /**
         * 获取等待记录
         *
         * @param callback
         */
        void loadWaitProcess(ApiObserver<List<ContractWaitProcessBean>> callback);
    }
}
