package app.login.model;

import OooO0o0.o0000O0_2;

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
import app.callback.ApiCallback;
import app.http.ConfigCache;
import app.login.contract.HostContract;
import app.session2.ChatModuleHolder;
import dao.EntityDao;
import data.DatabaseManager;
import data.HttpDataCache;
import o0Oo0o0O.o00OOOOo_2;
import o0Oo0o0O.o0O00o0_2;
import o0Oo0o0O.o0oOO_2;
import o0Oo0oO.Oooo0_2;
import o0OoOo0O.oOO00O0;
import o0OooOoo.g5;
import o0OooOoo.y4;
import app.util3.AsyncUtils;
import utils.LogUtil;

/**
 * Keeps the host URL map in ConfigCache in step with a local table and with the "host_url_version"
 * entry in HttpDataCache. A failed load or save clears that version to an empty string.
 */
public class HostUrlAdapter implements HostContract.HostModel {
    /**
     * Set only in getHostUrl. postParams compares the incoming version against it, so getHostUrl
     * must run first.
     */
    private String hostUrlVersion;

    @Override
    public void loadConfig(ApiCallback callback) {
        LogUtil.print("SplashActivity__", "开始获取DB数据");
        LogUtil.write("SplashActivity__", "开始获取DB数据");
        AsyncUtils.execute(new ApiCallback<Map<String, String>>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors from the background step are rewrapped with code -9, the same code the
                // empty-table branch uses.
                callback.onApiError(new ApiException(-9, e.getMessage()));
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                if (data == null || data.size() == 0) {
                    callback.onError(new Throwable("将List转换Map失败，直接清空Version"));
                    LogUtil.print("SplashActivity__", "将List转换Map失败，直接清空Version");
                    LogUtil.write("SplashActivity__", "将List转换Map失败，直接清空Version");
                    // With the version cleared, the next getHostUrl sends an empty version. The
                    // following postParams then sees a differing version and saves again.
                    HttpDataCache.put("host_url_version", "");
                } else {
                    LogUtil.print("SplashActivity__", "DB数据获取成功，长度：" + data.size());
                    LogUtil.write("SplashActivity__", "DB数据获取成功，长度：" + data.size());
                    ConfigCache.setHostUrls(data);
                    callback.onSuccess("");
                }
            }
        }, (emitter -> {
            // Rebuild the name -> url map from the stored rows
            List<HostUrlData> hostUrlDataList = DatabaseManager.getInstance().getDaoSession().getHostUrlDao().OoooO0();
            if (hostUrlDataList == null || hostUrlDataList.size() == 0) {
                LogUtil.print("SplashActivity__", "数据库无数据");
                LogUtil.write("SplashActivity__", "数据库无数据");
                // An empty table is reported to the caller straight from the background step. The
                // onSuccess handler is skipped, so ConfigCache is left unchanged.
                callback.onApiError(new ApiException(-9, "数据库无数据"));
            } else {
                Map<String, String> data = new HashMap<>();
                for (HostUrlData it : hostUrlDataList) {
                    // Rows sharing a url name collapse to one entry, and the later row in the list
                    // wins.
                    data.put(it.getUrlName(), it.getUrlValue());
                }
                emitter.OooO0o(data);
            }
        }));
    }

    @Override
    public void reportEvent(ApiCallback<Object> callback) {
        // Sends the module's report data through the background request path.
        UserRequests.requestInBackground(ChatModuleHolder.getInstance().getModule().getReportData(), callback);
    }

    @Override
    public void postParams(String version, Map<String, String> params, ApiCallback callback) {
        // Only update memory and storage when the version differs from the cached one
        if (!hostUrlVersion.equals(version) && params != null) {
            LogUtil.write("SplashActivity__", "更新Url内存，数量：" + params.size());
            LogUtil.print("SplashActivity__", "更新Url内存，数量：" + params.size());
            // Memory is updated before storage, so ConfigCache holds the new URLs even if the save
            // below fails.
            ConfigCache.setHostUrls(params);
            saveHostUrls(version, params, callback);
        } else {
            // Also reached when params is null. The callback gets no call on this path.
            LogUtil.write("SplashActivity__", "本次请求数据无变化，无需更新入库");
            LogUtil.print("SplashActivity__", "本次请求数据无变化，无需更新入库");
        }
    }

    /**
     * Writes params as the whole table and records version only after the write succeeds. On
     * failure the version is cleared, so a later postParams saves again.
     */
    private void saveHostUrls(String version, Map<String, String> params, ApiCallback callback) {
        o00OOOOo_2.oo0o0O0(params.entrySet())
                .o00oo0O(oOO00O0.OooO0OO())
                .o00OoO0(Oooo0_2.OooO0O0())
                .o00OOO0O(new g5<Map.Entry<String, String>, HostUrlData>() {
                    @Override
                    public HostUrlData OooO00o(@o0000O0_2 Map.Entry<String, String> stringStringEntry) {
                        // Each map entry becomes one HostUrlData built from its key and value.
                        return new HostUrlData(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }
                })
                .o0ooO()
                .o00oO0o(new g5<List<HostUrlData>, String>() {
                    // Receives all entries as one list, so the table is replaced in a single pass.
                    // The returned empty string is what onSuccess receives.
                    @Override
                    public String OooO00o(List<HostUrlData> hostUrlData) throws Exception {
                        // Replace all stored rows with the new set
                        EntityDao entityDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDao();
                        entityDao.OooO0oo();
                        entityDao.Oooo0o0(hostUrlData);
                        return "";
                    }
                })
                .o0000OOO(new y4<String>() {
                    @Override
                    public void accept(String s) {
                        // The version is stored only after the rows are written, so a non-empty
                        // stored version has its rows behind it.
                        HttpDataCache.put("host_url_version", version);
                        callback.onSuccess(s);
                    }
                },
                        new y4<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                HttpDataCache.put("host_url_version", "");
                                callback.onError(e);
                            }
                        });
    }

    @Override
    public void getServerTime(ApiCallback<String> callback) {
        o00OOOOo_2.o000Ooo(new o0O00o0_2<String>() {
                    @Override
                    public void OooO00o(o0oOO_2<String> emitter)
                            throws Exception {
                        // Read the whole asset file as UTF-8 text
                        InputStream stream = App.appContext.getAssets()
                                .open(ChatModuleHolder.getInstance().getModule().getAssetFileName());
                        // The buffer is sized from available() and filled by one read call before
                        // decoding.
                        byte[] buffer = new byte[stream.available()];
                        stream.read(buffer);
                        String result = new String(buffer, StandardCharsets.UTF_8);
                        if (TextUtils.isEmpty(result)) {
                            // Empty text is passed on as null rather than as the string.
                            emitter.OooO00o(null);
                        } else {
                            emitter.OooO0o(result);
                        }
                    }
                })
                .o00oo0O(oOO00O0.OooO0OO())
                .o00OoO0(Oooo0_2.OooO0O0())
                .o00oo00O(new y4<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, new y4<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable);
                    }
                });
    }

    @Override
    public void getHostUrl(String configName, ApiCallback<HostUrlBean> callback) {
        // Kept in the field so postParams can tell whether the reply carries new data. A cleared
        // version is sent as it is.
        hostUrlVersion = HttpDataCache.get("host_url_version");
        UserRequests.fetchHostUrl(configName, hostUrlVersion, callback);
    }
}
