/*
 * Presenter that issues NobleApiImpl requests and forwards each result, or only the error code, to
 * the attached PackageContract.View2 views via dispatch. Each request method maps one data-source
 * call onto one success and one error view method. The pairings are by code, not by name:
 * requestGoodsNum calls useGoods and requestUseGoods calls buyNoblePackage. requestSendGift also
 * flattens a map response into one list of package items, each tagged with a header id.
 */
package app.shop.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.api.impl2.NobleApiImpl;

import app.contract.PackageContract;

import app.util3.JsonUtils;

public class GoodsPresenter extends PresenterList<PackageContract.View2> implements PackageContract.Presenter {
    private final NobleApiImpl dataSource;

    public GoodsPresenter(PackageContract.View2 view) {
        super(view);
        this.dataSource = new NobleApiImpl();
    }

    /**
     * No view is passed to the superclass here, unlike the view constructor; the caller supplies
     * the data source instead.
     */
    public GoodsPresenter(NobleApiImpl impl) {
        this.dataSource = impl;
    }

    @Override
    public void requestNoblePackages() {
        dataSource.loadNoblePackages(new ApiObserver<List<NoblePackageBean>>() {
            @Override
            public void onApiError(ApiException error) {
                // Only the error code reaches the view; the rest of the ApiException is dropped.
                dispatch(view -> view.onNoblePackagesError(error.getCode()));
            }

            @Override
            public void onSuccess(List<NoblePackageBean> models) {
                dispatch(view -> view.showNoblePackages(models));
            }
        });
    }

    @Override
    public void requestNobleBuy(int noblePackageId, int packageType, int sendNum) {
        dataSource.loadGoodsNum(noblePackageId, packageType, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onNobleBuyError(error.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> models) {
                // sendNum and packageType from the request are passed back with the result, so the
                // view gets them alongside the counts.
                dispatch(view -> view.showGoodsNum(models, sendNum, packageType));
            }
        });
    }

    @Override
    public void requestGoodsNum(int propsId, int userId) {
        dataSource.useGoods(propsId, userId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onGoodsNumError(error.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The gift type is fixed at 12 and the last flag is true, whereas requestUseGoods
                // passes the caller's giftType and false.
                dispatch(view -> view.onGiftSent(12, userId, propsId, true));
            }
        });
    }

    @Override
    public void requestGoodsByName(String goodsName) {
        dataSource.loadGoodsNumByName(goodsName, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onNobleBuyError(error.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> models) {
                // With no package context, the send count and package type are both reported as 0.
                dispatch(view -> view.showGoodsNum(models, 0, 0));
            }
        });
    }

    //使用道具
    @Override
    public void requestUseGoods(int propsId, int userID, int giftType) {
        dataSource.buyNoblePackage(propsId, userID, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException error) {
                dispatch(view -> view.onGoodsNumError(error.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.onGiftSent(giftType, userID, propsId, false));
            }
        });
    }

    @Override
    public void requestSendGift(String giftId, int num, boolean all) {
        dataSource.sendGift(giftId, num, all, new ApiObserver<HashMap>() {
            @Override
            public void onApiError(ApiException error) {
                // Errors from sendGift go to onUseGoodsError.
                dispatch(view -> view.onUseGoodsError(error.getCode()));
            }

            @Override
            public void onSuccess(HashMap map) {
                List<PackageInfoBean> list = new ArrayList<>();
                // Each map value is treated as a list: it is re-serialized to JSON and parsed as
                // PackageInfoBean items. Lists from all keys are concatenated in HashMap iteration
                // order, which has no defined ordering.
                for (Object key : map.keySet()) {
                    // The lookup uses String.valueOf(key), so a non-String key is found only if
                    // its string form is also a key. For example, Integer key 3 looks up "3"; a
                    // miss gives null and is skipped.
                    Object value = map.get(String.valueOf(key));
                    if (value == null) continue;
                    List<PackageInfoBean> packages = JsonUtils.fromJsonList(JsonUtils.toJson(value), PackageInfoBean.class);
                    for (PackageInfoBean bean : packages) {
                        // Goods state 2 gets header id 2; every other state, including unknown
                        // ones, gets header id 1.
                        if (bean.getGoodsState() == 2) {
                            bean.setHeaderId(2);
                        } else {
                            bean.setHeaderId(1);
                        }
                    }
                    list.addAll(packages);
                }
                // An empty map yields an empty list, which still goes to showPackageInfos rather
                // than to an error callback.
                dispatch(view -> view.showPackageInfos(list));
            }
        });
    }
}
