/*
 * Keeps a name-to-URL host table in three places: database rows, the in-memory ConfigCache, and a
 * version string in HttpDataCache under "host_url_version". getHostUrl sends the cached version to
 * fetchHostUrl and remembers it. postParams later compares a server version against that value
 * and, when it differs, loads the new map into ConfigCache and rewrites the rows through
 * saveHostUrls. loadConfig rebuilds ConfigCache from the stored rows. An empty map in loadConfig
 * or a failed save sets the version to empty, so the next getHostUrl request sends an empty
 * version.
 */
package app.login.model;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.db.bean.HostUrlData;
import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.login.contract.HostContract;
import app.session2.ChatModuleHolder;
import org.greenrobot.greendao.AbstractDao;
import data.DatabaseManager;
import data.HttpDataCache;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import app.util3.AsyncUtils;
import app.util3.Logger;

public class HostUrlAdapter implements HostContract.HostModel {
    /**
     * Set from HttpDataCache in getHostUrl and compared in postParams, so getHostUrl has to run
     * before postParams or this field is still null there.
     */
    private String hostUrlVersion;

    @Override
    public void loadConfig(ApiObserver callback) {
        Logger.info("SplashActivity__", "开始获取DB数据");
        Logger.writeLog("SplashActivity__", "开始获取DB数据");
        AsyncUtils.subscribeAsync(new ApiObserver<Map<String, String>>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors from the async load are rewrapped with code -9 and only their message, so
                // the caller sees the same code as for an empty table.
                callback.onApiError(new ApiException(-9, e.getMessage()));
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // On a null or empty map, ConfigCache is left as it was and the version is
                // cleared, so the next getHostUrl passes an empty version to fetchHostUrl.
                if (data == null || data.size() == 0) {
                    callback.onError(new Throwable("将List转换Map失败，直接清空Version"));
                    Logger.info("SplashActivity__", "将List转换Map失败，直接清空Version");
                    Logger.writeLog("SplashActivity__", "将List转换Map失败，直接清空Version");
                    HttpDataCache.put("host_url_version", "");
                } else {
                    Logger.info("SplashActivity__", "DB数据获取成功，长度：" + data.size());
                    Logger.writeLog("SplashActivity__", "DB数据获取成功，长度：" + data.size());
                    ConfigCache.loadParams(data);
                    callback.onSuccess("");
                }
            }
        }, (emitter -> {
            // Rebuild the name -> url map from the stored rows
            List<HostUrlData> hostUrlDataList = DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll();
            // With no rows, the caller's onApiError is called directly with code -9 and nothing is
            // emitted, so onSuccess above does not run.
            if (hostUrlDataList == null || hostUrlDataList.size() == 0) {
                Logger.info("SplashActivity__", "数据库无数据");
                Logger.writeLog("SplashActivity__", "数据库无数据");
                callback.onApiError(new ApiException(-9, "数据库无数据"));
            } else {
                Map<String, String> data = new HashMap<>();
                // Rows are keyed by urlName with HashMap.put, so a repeated name keeps the last
                // row's value: rows (api, x) then (api, y) give api -> y.
                for (HostUrlData it : hostUrlDataList) {
                    data.put(it.getUrlName(), it.getUrlValue());
                }
                emitter.onNext(data);
            }
        }));
    }

    @Override
    public void reportEvent(ApiObserver<Object> callback) {
        // Sends the report payload supplied by the current chat module through
        // requestInBackground, and the caller's observer gets the result.
        UserRequests.requestInBackground(ChatModuleHolder.getInstance().getModule().getReportData(), callback);
    }

    /**
     * With cached "12", a version of "13" and non-null params refresh ConfigCache first and then
     * the database. A version of "12" or null params only log, and in that branch the callback is
     * never called.
     */
    @Override
    public void postParams(String version, Map<String, String> params, ApiObserver callback) {
        // Only update memory and storage when the version differs from the cached one
        if (!hostUrlVersion.equals(version) && params != null) {
            Logger.writeLog("SplashActivity__", "更新Url内存，数量：" + params.size());
            Logger.info("SplashActivity__", "更新Url内存，数量：" + params.size());
            ConfigCache.loadParams(params);
            saveHostUrls(version, params, callback);
        } else {
            Logger.writeLog("SplashActivity__", "本次请求数据无变化，无需更新入库");
            Logger.info("SplashActivity__", "本次请求数据无变化，无需更新入库");
        }
    }

    /**
     * Maps each entry to a HostUrlData row on an io thread, replaces the table, and reports on the
     * main thread. The version is stored only after the write succeeds; on any error it is set to
     * empty. An empty map deletes every row and inserts none.
     */
    private void saveHostUrls(String version, Map<String, String> params, ApiObserver callback) {
        Observable.fromIterable(params.entrySet())
                .subscribeOn(Schedulers.io())
                .map(new Function<Map.Entry<String, String>, HostUrlData>() {
                    @Override
                    public HostUrlData apply(@NonNull Map.Entry<String, String> stringStringEntry) {
                        return new HostUrlData(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }
                })
                .toList()
                .map(new Function<List<HostUrlData>, String>() {
                    @Override
                    public String apply(List<HostUrlData> hostUrlData) throws Exception {
                        // Replace all stored rows with the new set
                        AbstractDao<HostUrlData, String> entityDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao();
                        // deleteAll runs before insertInTx, so names missing from the new map are
                        // dropped instead of kept beside the new rows.
                        entityDao.deleteAll();
                        entityDao.insertInTx(hostUrlData);
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        HttpDataCache.put("host_url_version", version);
                        callback.onSuccess(s);
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                HttpDataCache.put("host_url_version", "");
                                callback.onError(e);
                            }
                        });
    }

    /**
     * Reads the asset named by the current chat module on an io thread and delivers its UTF-8 text
     * to callback.onSuccess on the main thread. Open or read errors and empty text end in
     * callback.onError.
     */
    @Override
    public void loadLocalNavJson(ApiObserver<String> callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter)
                            throws Exception {
                        // Read the whole asset file as UTF-8 text
                        InputStream stream = App.appContext.getAssets()
                                .open(ChatModuleHolder.getInstance().getModule().getAssetFileName());
                        try {
                            byte[] buffer = new byte[stream.available()];
                            stream.read(buffer);
                            String result = new String(buffer, StandardCharsets.UTF_8);
                            if (TextUtils.isEmpty(result)) {
                                emitter.onError(null);
                            } else {
                                emitter.onNext(result);
                            }
                        } finally {
                            stream.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable);
                    }
                });
    }

    @Override
    public void getHostUrl(String configName, ApiObserver<HostUrlBean> callback) {
        // Keeps the version sent in this request so that postParams can tell whether the server's
        // version is new.
        hostUrlVersion = HttpDataCache.get("host_url_version");
        UserRequests.fetchHostUrl(configName, hostUrlVersion, callback);
    }
}
