/*
 * Gift wall model: loadGiftWall fetches the walled gifts from the server, and loadGiftWallInfo
 * merges such a list with the three local gift catalogues held by GiftWallManager on an IO thread.
 * Each catalogue becomes a sorted list of GiftWallInfo, filled with the matching server record's
 * counts and sender fields and with its biography entries from StaticResourceManager; the three
 * lists are returned in a SparseArray keyed 0, 1 and 2. Gifts whose goods data cannot be found are
 * dropped, and gifts needing activation appear only when the server list contains them.
 */
package app.net.api;

import android.util.SparseArray;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.common.bean.GiftWallItemBean;
import com.telvavan.yindui.userCenter.bean.GiftWallBean;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.GiftWallContract;
import app.download2.StaticResourceManager;
import app.manager.GiftWallManager;
import app.manager.GoodsManager;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class GiftWallApiImpl implements GiftWallContract.Model {
    @Override
    public void loadGiftWall(ApiObserver<List<GiftWallBean>> observer) {
        // Its List<GiftWallBean> result has the type loadGiftWallInfo takes as giftWalled.
        UserApi.getGiftWallGoods(observer);
    }

    @Override
    public void loadGiftWallInfo(List<GiftWallBean> giftWalled, ApiObserver<SparseArray<List<GiftWallInfo>>> observer) {
        // Builds the lists on an IO thread and hands them over on the main thread; any exception
        // becomes an ApiException with code -9.
        Observable.create(new ObservableOnSubscribe<SparseArray<List<GiftWallInfo>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<SparseArray<List<GiftWallInfo>>> emitter) throws Exception {
                        // Any of the three catalogues may be null, which yields an empty list
                        // under its key.
                        List<GiftWallItemBean.GiftWallItemData> giftAllList = GiftWallManager.getInstance().getBaseGiftList();
                        List<GiftWallItemBean.GiftWallItemData> giftServList = GiftWallManager.getInstance().getNotifyGiftList();
                        List<GiftWallItemBean.GiftWallItemData> giftFarList = GiftWallManager.getInstance().getHighGiftList();

                        SparseArray<List<GiftWallInfo>> giftResultList = new SparseArray<>();
                        List<GiftWallInfo> allGiftList = buildGiftWallInfos(giftAllList, giftWalled);
                        List<GiftWallInfo> servGiftList = buildGiftWallInfos(giftServList, giftWalled);
                        List<GiftWallInfo> farGiftList = buildGiftWallInfos(giftFarList, giftWalled);
                        // Key 0 holds the base list, 1 the notify list and 2 the high list;
                        // insertion order does not matter because SparseArray keeps keys sorted.
                        giftResultList.put(2, farGiftList);
                        giftResultList.put(1, servGiftList);
                        giftResultList.put(0, allGiftList);

                        emitter.onNext(giftResultList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SparseArray<List<GiftWallInfo>>>() {
                    @Override
                    public void accept(SparseArray<List<GiftWallInfo>> result) throws Exception {
                        // Success is delivered through observer.onNext.
                        observer.onNext(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onApiError(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }

    /**
     * Returns an empty list for a null catalogue, otherwise one GiftWallInfo per usable entry
     * sorted by GiftWallInfo.CompareBySort; giftWalled may be null or empty.
     */
    private List<GiftWallInfo> buildGiftWallInfos(List<GiftWallItemBean.GiftWallItemData> allGiftList, List<GiftWallBean> giftWalled) {
        List<GiftWallInfo> result = new ArrayList<>();
        if (allGiftList == null) {
            return result;
        }
        for (GiftWallItemBean.GiftWallItemData data : allGiftList) {
            if (data.goodsData == null) {
                // Missing goods data is looked up by goodsId and written back onto the catalogue
                // entry itself, so later builds reuse it.
                data.goodsData = GoodsManager.getInstance().findGoodsById(data.goodsId);
            }
            // An entry the lookup cannot resolve is left out of the result list.
            if (data.goodsData == null) {
                //礼物数据没有值
                continue;
            }

            GiftWallInfo info = GiftWallInfo.getInfo(data);

            boolean inserted;
            // A needActiveStatus of 1 keeps the gift only when giftWalled has a record with the
            // same goodsId; with giftWalled null or empty, every such gift is skipped.
            if (info.needActiveStatus == 1) {
                if (giftWalled == null || giftWalled.size() == 0) {
                    continue;
                }

                inserted = false;
                // The first record with a matching goodsId wins; later duplicates are ignored.
                for (GiftWallBean bean : giftWalled) {
                    if (bean.getGoodsId() == info.goodsId) {
                        applyGiftWallFields(info, bean);
                        inserted = true;
                        break;
                    }
                }

                if (!inserted) continue;
            } else {
                // Other gifts are kept in all cases; server fields are copied only when a matching
                // record exists, otherwise they keep what GiftWallInfo.getInfo set.
                if (giftWalled != null && giftWalled.size() > 0) {
                    for (GiftWallBean bean : giftWalled) {
                        if (bean.getGoodsId() == info.goodsId) {
                            applyGiftWallFields(info, bean);
                            break;
                        }
                    }
                }
            }

            // A non-empty biography list is sorted by level, sorting the list getGiftBiographies
            // returned; a null list is stored as is, so biographyList can be null.
            List<GiftBiographyItem> giftBioList = StaticResourceManager.getInstance().getGiftBiographies(info.goodsId);
            if (giftBioList != null && giftBioList.size() > 0) {
                Collections.sort(giftBioList, new GiftBiographyItem.CompareByLevel());
            }
            info.biographyList = giftBioList;
            result.add(info);
        }
        Collections.sort(result, new GiftWallInfo.CompareBySort());
        return result;
    }

    /**
     * Copies the server record's create time, count, lock level, first-sender and top-sender
     * fields onto info; both branches above use it, so they fill the same fields.
     */
    private void applyGiftWallFields(GiftWallInfo info, GiftWallBean bean) {
        info.createTime = bean.getCreateTime();
        info.getNum = bean.getGoodsNum();
        info.goodsLockLevel = bean.getLockLevel();
        info.firstSendUser = bean.getUser();
        info.firstSendState = bean.getFirstSendState();
        info.firstSendShowType = bean.getFirstSendShowType();
        info.maxSendUserInfo = bean.getMaxSendUserInfo();
        info.maxSendNum = bean.getMaxSendNum();
        info.maxSendState = bean.getMaxSendState();
        info.maxSendShowType = bean.getMaxSendShowType();
    }
}
