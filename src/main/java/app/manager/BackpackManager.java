/*
 * Keeps the user's backpack in memory as a list of PackageInfoBean, plus two luck-time counters,
 * all loaded from the server and then adjusted locally. fetchPackages replaces the list from
 * GoodsApi, fills in catalog fields from GoodsManager and collapses duplicate goods ids.
 * syncGoodsNums, addPackage and updatePackage then change counts, and changes made through them
 * post a BackpackUpdatedEvent on the default EventBus. The counters come from RoomApi through the
 * two fetch…LuckTimes methods, and getPackagesWithLuck puts them in front of the goods as
 * pseudo-entries. All callers share one lazily created instance, and init starts the three fetches
 * together.
 */
package app.manager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.api.GoodsApi;
import app.api.RoomApi;
import app.callback.ApiObserver;
import app.download.ResourceContracts;
import app.event.CountHolder;
import app.event.PackagesFetchedEvent;
import app.event.BackpackUpdatedEvent;
import app.session2.ChatModuleHolder;
import app.task.StaticResourcePresenter;
import app.util3.JsonUtils;
import app.util3.Logger;

import org.greenrobot.eventbus.EventBus;

public class BackpackManager {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static BackpackManager instance;
    /**
     * Every getter copies this list, but the copies hold the same PackageInfoBean objects, so
     * changing a returned entry changes the backpack.
     */
    private List<PackageInfoBean> packages = new ArrayList<>();
    /**
     * Null until setSpecialLuckTimes is called, which the success callback of fetchNormalLuckTimes
     * does.
     */
    private UserLuckTimesInfoBean specialLuckTimes;
    /**
     * Null until setNormalLuckTimes is called, which the success callback of fetchSpecialLuckTimes
     * does.
     */
    private UserLuckTimesInfoBean normalLuckTimes;

    public static BackpackManager getInstance() {
        if (instance == null) {
            instance = new BackpackManager();
        }
        return instance;
    }

    /**
     * Returns a new list on each call, so callers may sort or filter it without touching packages
     * or the iteration in findPackage.
     */
    public List<PackageInfoBean> getPackageList() {
        return new ArrayList<>(packages);
    }

    /**
     * Merges by goods id. An existing entry only has its count raised by num, e.g. 3 + 2 gives 5.
     * A new entry copies its display fields from bean and, as the server's rows, the backpack tab
     * (10021) with its worth as price and its goods id as send id. num may be 0 to create an entry
     * whose count updatePackage sets afterwards.
     */
    public void addPackage(GoodsItemBean bean, int num) {
        Logger.trace("MyPackageManager", "addPackage:" + num);
        PackageInfoBean infoBean = findPackage(bean.getGoodsId());
        if (infoBean == null) {
            infoBean = new PackageInfoBean();
            infoBean.setGoodsWorth(bean.goodsWorth);
            infoBean.setGoodsId(bean.goodsId);
            infoBean.setGoodsSendId(bean.goodsId);
            infoBean.setGoodsIoc(bean.goodsIoc);
            infoBean.setGoodsIcon(bean.goodsIoc);
            infoBean.setGoodsName(bean.goodsName);
            infoBean.setGoodsType(bean.goodsType);
            infoBean.setGoodsState(bean.goodsState);
            infoBean.setGoodsSecondName(bean.goodsSecondName);
            infoBean.setGoodsSecondNameState(bean.goodsSecondNameState);
            infoBean.setGoodsPrice(bean.goodsWorth);
            infoBean.setTabType(10021);
            packages.add(infoBean);
        }
        infoBean.setGoodsNum(infoBean.getGoodsNum() + num);
        // Posted even when num is 0, so the entry that syncGoodsNums creates triggers one event
        // here and another in updatePackage.
        EventBus.getDefault().post(new BackpackUpdatedEvent());
    }

    /**
     * Copies the backpack and puts up to two luck pseudo-entries in front, each carrying only a
     * luckType and its count as goodsNum. Special (type 2) is inserted at index 0 first and normal
     * (type 1) after it, so with both present the order is normal, special, then the goods. A
     * counter that is null or 0 adds nothing.
     */
    public List<PackageInfoBean> getPackagesWithLuck() {
        ArrayList<PackageInfoBean> withLuck = new ArrayList<>(packages);
        if (specialLuckTimes != null && specialLuckTimes.getLuckTimes() > 0) {
            PackageInfoBean specialLuckInfo = new PackageInfoBean();
            specialLuckInfo.setLuckType(2);
            specialLuckInfo.setGoodsNum(specialLuckTimes.getLuckTimes());
            withLuck.add(0, specialLuckInfo);
        }
        if (normalLuckTimes != null && normalLuckTimes.getLuckTimes() > 0) {
            PackageInfoBean normalLuckInfo = new PackageInfoBean();
            normalLuckInfo.setLuckType(1);
            normalLuckInfo.setGoodsNum(normalLuckTimes.getLuckTimes());
            withLuck.add(0, normalLuckInfo);
        }
        return withLuck;
    }

    /**
     * The local packages list hides the field and is a snapshot copy; entries without attached
     * goods info are skipped.
     */
    public List<PackageInfoBean> getHandPaintedPackages() {
        List<PackageInfoBean> packages = getPackageList();
        List<PackageInfoBean> hpd = new ArrayList<>();
        for (PackageInfoBean packageInfo : packages) {
            GoodsItemBean goodsInfo = packageInfo.getGoodsInfo();
            if (goodsInfo != null && goodsInfo.handPaintedStatus == 1) {
                hpd.add(packageInfo);
            }
        }
        return hpd;
    }

    /**
     * Linear search by goods id only, returning the first match or null; goods type is not
     * compared, so two types that share an id resolve to the same entry.
     */
    public PackageInfoBean findPackage(int id) {
        for (PackageInfoBean bean : packages) {
            if (bean.getGoodsId() == id) {
                return bean;
            }
        }
        return null;
    }

    /**
     * With nothing stored, returns a fresh default bean that is not kept, so each later call gets
     * another new object.
     */
    public UserLuckTimesInfoBean getNormalLuckTimesOrDefault() {
        return (normalLuckTimes == null) ? new UserLuckTimesInfoBean() : normalLuckTimes;
    }

    public UserLuckTimesInfoBean getSpecialLuckTimesOrDefault() {
        return (specialLuckTimes == null) ? new UserLuckTimesInfoBean() : specialLuckTimes;
    }

    /**
     * Uses fetchPackages(false), so this start-up load posts no PackagesFetchedEvent.
     */
    public void init() {
        Logger.log("GoodsManager_", "背包开始初始化");
        //请求背包数据
        fetchPackages(false);
        //请求幸运礼物数据
        fetchSpecialLuckTimes();
        fetchNormalLuckTimes();
    }

    /**
     * Does nothing while the chat module is disabled. Otherwise it requests luck times of type 3
     * and stores the answer through setSpecialLuckTimes. CountHolder(3) is posted only when the
     * new count differs from the stored special count: stored 4 and received 4 posts nothing,
     * while received 5 posts once. An error leaves the stored value as it was.
     */
    public void fetchNormalLuckTimes() {
        if (!ChatModuleHolder.getInstance().getModule().isEnabled()) {
            return;
        }
        RoomApi.getLuckTimes(3, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                boolean same = specialLuckTimes != null && specialLuckTimes.getLuckTimes() == data.getLuckTimes();
                setSpecialLuckTimes(data);
                if (!same) {
                    EventBus.getDefault().post(new CountHolder(3));
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * Does nothing while the chat module is disabled. Otherwise it requests luck times of type 2
     * and stores the answer through setNormalLuckTimes. CountHolder(2) is posted only when the new
     * count differs from the stored normal count. An error leaves the stored value unchanged.
     */
    public void fetchSpecialLuckTimes() {
        if (!ChatModuleHolder.getInstance().getModule().isEnabled()) {
            return;
        }
        RoomApi.getLuckTimes(2, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                boolean same = normalLuckTimes != null && normalLuckTimes.getLuckTimes() == data.getLuckTimes();
                setNormalLuckTimes(data);
                if (!same) {
                    EventBus.getDefault().post(new CountHolder(2));
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });

    }

    /**
     * On success the whole list is replaced; on error the old list stays. The requested types are
     * the same set that syncGoodsNums accepts. Passing true adds an PackagesFetchedEvent ahead of the
     * usual BackpackUpdatedEvent.
     */
    public void fetchPackages(boolean fetch) {
        // Each value of the answer map is turned into a PackageInfoBean list by a JSON round trip,
        // then merged with the catalog and deduplicated before it is added.
        GoodsApi.getGoodsTypes("2,112,10,14,15", 0, true, new ApiObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap data) {
                Logger.log("GoodsManager_", "礼物背包数据请求成功");
                // Cleared only once a successful response arrives, so readers keep seeing the old
                // backpack until then.
                packages.clear();
                for (Object key : data.keySet()) {
                    // Looks values up by the string form of the key, so a value stored under a
                    // non-string key reads as null and is skipped.
                    Object val = data.get(String.valueOf(key));
                    if (val == null) {
                        continue;
                    }
                    List<PackageInfoBean> infoBeanList = JsonUtils.fromJsonList(JsonUtils.toJson(val), PackageInfoBean.class);
                    //进行合并数据
                    mergeGoodsData(infoBeanList);
                    //去重
                    for (int k = 0; k < infoBeanList.size(); k++) {
                        // Folds each later duplicate's count into the first entry with the same
                        // goods id and zeroes the duplicate. Ids 5,5,7 with counts 2,3,1 become
                        // counts 5,0,1. Duplicates are only sought within one key's list, not
                        // across keys.
                        for (int l = k + 1; l < infoBeanList.size(); l++) {
                            if (infoBeanList.get(k).getGoodsId() == infoBeanList.get(l).getGoodsId()) {
                                infoBeanList.get(k).setGoodsNum(infoBeanList.get(k).getGoodsNum() + infoBeanList.get(l).getGoodsNum());
                                infoBeanList.get(l).setGoodsNum(0);
                            }
                        }
                    }
                    // Drops every entry whose count is 0, both the zeroed duplicates and any row
                    // the server sent with 0, so the example above keeps id 5 with 5 and id 7 with
                    // 1.
                    Iterator<PackageInfoBean> packageIter = infoBeanList.iterator();
                    while (packageIter.hasNext()) {
                        if (packageIter.next().getGoodsNum() == 0) {
                            packageIter.remove();
                        }
                    }

                    packages.addAll(infoBeanList);
                }
                // PackagesFetchedEvent, when requested, is posted before BackpackUpdatedEvent.
                if (fetch) {
                    EventBus.getDefault().post(new PackagesFetchedEvent());
                }
                EventBus.getDefault().post(new BackpackUpdatedEvent());
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * Overwrites worth and the second-name fields from the GoodsManager catalog entry with the
     * same type and id. Rows with no catalog entry keep the server's values, and null or empty
     * input returns at once.
     */
    public void mergeGoodsData(List<PackageInfoBean> infoBeanList) {
        if (infoBeanList == null || infoBeanList.size() == 0) {
            return;
        }
        Logger.log("GoodsManager_", "mergeGoodsData()");
        for (PackageInfoBean infoBean : infoBeanList) {
            GoodsItemBean bean = GoodsManager.getInstance().getGoodsByTypeAndId(infoBean.getGoodsType(), infoBean.getGoodsId());
            if (bean == null) {
                continue;
            }
            infoBean.setGoodsWorth(bean.goodsWorth);
            infoBean.setGoodsSecondName(bean.goodsSecondName);
            infoBean.setGoodsSecondNameState(bean.goodsSecondNameState);
        }
    }

    public void setNormalLuckTimes(UserLuckTimesInfoBean normalLuckTimes) {
        this.normalLuckTimes = normalLuckTimes;
    }

    /**
     * Applies count deltas, considering only types 2, 112, 10, 14 and 15. An entry already held
     * gets the delta added, so 3 held and 2 received gives 5, and a result of 0 or less removes it
     * through updatePackage. A missing entry is created with addPackage(goods, 0) and then set to
     * the received count. If the catalog lacks the item, the goods static resource is loaded first
     * and the entry is created in its success callback; a resource error is ignored.
     */
    public void syncGoodsNums(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        try {
            for (GoodsNumInfoBean bean : goodsNumInfoBeans) {
                if (bean.getGoodsType() != 2 && bean.getGoodsType() != 112 && bean.getGoodsType() != 10 && bean.getGoodsType() != 14 && bean.getGoodsType() != 15) {
                    continue;
                }
                PackageInfoBean infoBean = findPackage(bean.getGoodsId());
                if (infoBean == null) {
                    GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoodsByTypeAndId(bean.getGoodsType(), bean.getGoodsId());
                    if (goodsInfo == null) {
                        new StaticResourcePresenter(new ResourceContracts.View() {
                            @Override
                            public void onResourceLoaded(String key, boolean fromNetwork) {
                                GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoodsByTypeAndId(bean.getGoodsType(), bean.getGoodsId());
                                if (goodsInfo != null) {
                                    addPackage(goodsInfo, 0);
                                    //添加好礼物包之后，再添加礼物数量
                                    PackageInfoBean infoBean = findPackage(bean.getGoodsId());
                                    updatePackage(infoBean.getGoodsId(), bean.getGoodsNum());
                                }
                            }

                            @Override
                            public void onResourceError(String key) {

                            }
                        }).loadResource("goods");
                    } else {
                        addPackage(goodsInfo, 0);
                        //添加好礼物包之后，再添加礼物数量
                        updatePackage(findPackage(bean.getGoodsId()).getGoodsId(), bean.getGoodsNum());
                    }
                } else {
                    int goodsNum = infoBean.getGoodsNum() + bean.getGoodsNum();
                    updatePackage(infoBean.getGoodsId(), goodsNum);
                }
            }
        } catch (Throwable e) {
            // Any throwable from the loop stops the remaining items, is reported to Bugly as a
            // caught exception and is shown to the user as a toast.
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）：" + e.getMessage() + "资源加载失败，存包失败，请重启应用"));
            ToastUtils.show("资源加载失败，存包失败，请重启应用！");
        }
    }

    public void setSpecialLuckTimes(UserLuckTimesInfoBean specialLuckTimes) {
        this.specialLuckTimes = specialLuckTimes;
    }

    /**
     * Sets the absolute count rather than adding to it, and a count of 0 or less removes the
     * entry. An unknown id changes nothing and posts no event.
     */
    public void updatePackage(int itemId, int count) {
        Logger.trace("MyPackageManager", "updatePackage:" + itemId + "," + count);
        PackageInfoBean bean = findPackage(itemId);
        if (bean != null) {
            bean.setGoodsNum(count);
            if (bean.getGoodsNum() <= 0) {
                packages.remove(bean);
            }
            EventBus.getDefault().post(new BackpackUpdatedEvent());
        }
    }
}
