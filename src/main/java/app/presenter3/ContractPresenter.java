/*
 * Connects three contract calls on ContractApiImpl to the callback object given to the
 * constructor: loading contracts waiting to be processed, loading the user's contracts of a given
 * type, and signing a list of contracts. Each public method gives the repository an ApiObserver
 * whose methods wrap a view call in a lambda and pass it through one of six private helpers, all
 * of which forward to PresenterList.dispatch. The three requests share only the repository, and no
 * order of calls between them is required.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.ContractCallbacks;

import app.net.api.ContractApiImpl;

public class ContractPresenter extends PresenterList<ContractCallbacks.Presenter>
        implements ContractCallbacks.View2 {

    /**
     * Public and non-final, so callers can swap the loader after construction; each later request
     * uses whatever instance is set here.
     */
    public ContractCallbacks.Loader repository = new ContractApiImpl();

    public ContractPresenter(ContractCallbacks.Presenter presenter) {
        super(presenter);
    }

    private void dispatchWaitingContractsError(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void dispatchWaitingContractsSuccess(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void dispatchUserContractsError(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void dispatchUserContractsSuccess(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void dispatchSignContractsSuccess(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void dispatchSignContractsError(Consumer<ContractCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void loadWaitingContracts() {
        repository.loadWaitProcess(new ApiObserver<List<ContractWaitProcessBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure is reported as an empty result carrying the error code, not as a load
                // failure.
                dispatchWaitingContractsError(view -> view.onEmptyResult(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractWaitProcessBean> list) {
                dispatchWaitingContractsSuccess(view -> view.onWaitProcessLoaded(list));
            }
        });
    }

    @Override
    public void loadUserContracts(int type) {
        repository.loadContracts(type, new ApiObserver<List<UserContractInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure only the loading indicator is hidden; the error code does not reach
                // the view.
                dispatchUserContractsError(view -> view.hideLoading());
            }

            @Override
            public void onSuccess(List<UserContractInfoBean> list) {
                dispatchUserContractsSuccess(view -> view.onContractsLoaded(list));
            }
        });
    }

    @Override
    public void signContracts(List<UserContractInfoBean> list) {
        // The list goes to the repository as given; the success value is an untyped Object, so the
        // view is only told that signing finished.
        repository.saveContracts(list, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatchSignContractsError(view -> view.onLoadFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object value) {
                dispatchSignContractsSuccess(view -> view.onContractsSigned());
            }
        });
    }
}
