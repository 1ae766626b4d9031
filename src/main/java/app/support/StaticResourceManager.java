/*
 * Keeps locally stored static resources in step with the server. checkResourceVersion asks the
 * resource endpoint about one type, sending the version held locally; dispatchResource then picks
 * that type's item out of the response and hands it to updateItem. updateItem skips the work when
 * the version is unchanged and data is present. Otherwise it replaces the item's table with the
 * new data on an IO thread, records the new version, posts the item on the EventBus and reports
 * true.
 */
package app.support;

import android.text.TextUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.PolicyItemBean;
import com.telvavan.yindui.common.bean.StaticResourceBean;

import java.util.List;

import app.callback.ApiObserver;

import app.download.ResourceContracts;

import app.api.AppApi;

import app.http.ConfigCache;

import app.util3.Logger;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.greendao.AbstractDao;

public class StaticResourceManager implements ResourceContracts.Model {


    @Override
    public void checkResourceVersion(String versionStr, ApiObserver<StaticResourceBean> observer) {
        // Builds a query from the type name and the version StaticResourceBean.getLastVersion
        // gives for it: type "gift" with version "12" gives "?gift=12".
        String url = "?" + versionStr + "=" + StaticResourceBean.getLastVersion(versionStr);
        requestResource(url, observer);
    }

    private void requestResource(String version,
                                 ApiObserver<StaticResourceBean> observer) {
        // The query is appended to the base address held in ConfigCache under "resource".
        AppApi.getStaticResource(ConfigCache.getParam("resource") + version, observer);
    }

    @Override
    public void updateItem(final StaticResourceBean.StaticResourceItem item, final ApiObserver<Boolean> observer) {
        // A null item returns without calling the observer, so the caller gets no result at all.
        if (item == null) {
            return;
        }
        //版本号比对,如果版本号与当前保持一致,并且不为空,则说明无需更新
        String cacheVersion = item.getLastVersion();
        // Nothing to download when the cached version is set and matches the server's, or when the
        // server gave no version; last "5" and current "5" skips, last "" and current "5" updates.
        if ((!TextUtils.isEmpty(cacheVersion) && cacheVersion.equals(item.getCurrentVersion())) ||
            TextUtils.isEmpty(item.getCurrentVersion())) {
            AbstractDao dbDao = item.getDbDao();
            // Items without a table have nothing to verify and count as unchanged.
            if (dbDao == null) {
                Logger.debug("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：无变化");
                observer.onSuccess(false);
                return;
            }
            List value = dbDao.loadAll();
            // Rows present confirm the table really holds the recorded version.
            if (value != null && value.size() > 0) {
                Logger.debug("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：无变化");
                observer.onSuccess(false);
                return;
            } else {
                // An unchanged version with an empty table means the local data is missing;
                // clearing the recorded version makes the next comparison fail, so the next check
                // downloads it again, and the observer gets error code -9.
                item.updateVersion("");
                observer.onApiError(new ApiException(-9, "数据为空"));
                //无记录
                return;
            }

        }

        //第一步,更新数据库
        Observable.create(new ObservableOnSubscribe<String>() {
            // Runs on an IO thread; the new version is recorded only after the table write, so a
            // failed write keeps the old version and the item is retried on a later check.
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Object content = item.getData();
                AbstractDao dbDao = item.getDbDao();
                if (dbDao == null) {
                    item.updateVersion(item.getCurrentVersion());
                    emitter.onNext(item.getStaticResourceType());
                    return;
                }

                // Policy content is flagged to be shown before it is saved.
                if (item.getStaticResourceType().equals("yt_policy") && content != null) {
                    ((PolicyItemBean)content).show = true;
                }
                //删除老版本的数据
                dbDao.deleteAll();
                // Old rows are already gone, so a null payload leaves the table empty while still
                // recording the new version.
                if (content == null) {
                    item.updateVersion(item.getCurrentVersion());
                    emitter.onNext(item.getStaticResourceType());
                    return;
                }

                // A list payload goes in as one transaction, any other object as a single row.
                if (content instanceof List) {
                    dbDao.insertInTx((List) content);
                } else {
                    dbDao.insert(content);
                }
                item.updateVersion(item.getCurrentVersion());
                emitter.onNext(item.getStaticResourceType());
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(new Consumer<String>() {
              // Runs on the IO thread; subscribers to the posted item learn the table changed,
              // then the observer gets true.
              @Override
              public void accept(String o) throws Exception {
                  Logger.debug("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：更新数据库成功");
                  EventBus.getDefault().post(item);
                  observer.onSuccess(true);
              }
          }, new Consumer<Throwable>() {
              // Any exception from the DAO calls ends up here and reaches the observer as error
              // code -9 with the exception's message.
              @Override
              public void accept(Throwable throwable) throws Exception {
                  Logger.debug("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：更新数据库失败：" + throwable.getMessage());
                  observer.onApiError(new ApiException(-9, throwable.getMessage()));
              }
          });
    }

    @Override
    public void dispatchResource(String type, StaticResourceBean baen, ApiObserver<Boolean> observer) {
        // Each case passes the bean field of the same name; a type not listed matches no case, so
        // nothing runs and the observer is never called.
        switch (type) {
            case "face":
                updateItem(baen.face, observer);

                break;
            case "level":
                updateItem(baen.level, observer);
                break;
            case "label":
                updateItem(baen.label, observer);
                break;
            case "gift":
                updateItem(baen.gift, observer);
                break;
            case "banner":
                updateItem(baen.banner, observer);
                break;
            case "background":
                updateItem(baen.background, observer);
                break;
            case "global":
                updateItem(baen.global, observer);
                break;
            case "talk":
                updateItem(baen.talk, observer);
                break;
            case "app_android":
                updateItem(baen.app_android, observer);
                break;
            case "emoticon_list":
                updateItem(baen.emoticon_list, observer);
                break;
            case "entrance":
                updateItem(baen.entrance, observer);
                break;
            case "lucky_house":
                updateItem(baen.lucky_house, observer);
                break;
            case "gold_shop":
                updateItem(baen.gold_shop, observer);
                break;
            case "virtual_segment":
                updateItem(baen.virtual_segment, observer);
                break;
            case "list_switch":
                updateItem(baen.list_switch, observer);
                break;
            case "recharge_platform_config":
                updateItem(baen.recharge_platform_config, observer);
                break;
            case "recharge_android":
                updateItem(baen.recharge_android, observer);
                break;
            case "egg_machine":
                updateItem(baen.egg_machine, observer);
                break;
            case "noble_emoticon":
                updateItem(baen.noble_emoticon, observer);
                break;
            case "yt_policy":
                updateItem(baen.yt_policy, observer);
                break;
            case "goods":
                updateItem(baen.goods, observer);
                break;
            case "goods_shop":
                updateItem(baen.goods_shop, observer);
                break;
            case "goods_cast_list":
                updateItem(baen.goods_cast_list, observer);
                break;
            case "voice_classify":
                updateItem(baen.voice_classify, observer);
                break;
            case "banner_integral":
                updateItem(baen.banner_integral, observer);
                break;
            case "voice_type":
                updateItem(baen.voice_type, observer);
                break;
            case "goods_lock":
                updateItem(baen.goods_lock, observer);
                break;
            case "goods_wall":
                updateItem(baen.goods_wall, observer);
                break;
            case "voice_random":
                updateItem(baen.voice_random, observer);
                break;
            case "turntable_room_context":
                updateItem(baen.turntable_room_context, observer);
                break;
        }
    }
}
