/*
 * Resolves the server navigation data (host address list) at splash time by running a local read
 * and a network request side by side, with a second address source if the request fails. checkHost
 * starts both: the local path tries the DB and then a local JSON file, and its success tells the
 * view onConfigLoaded at most once, guarded by navLoaded. A successful network answer is stored
 * through insertNav, logged as a host_success event, and its ip is passed to UserSession. If the
 * request fails, loadGithubNav fetches a string, extracts an address from it and calls requestNav
 * again. githubNavOk stops that second fetch from repeating.
 */
package app.login.presenter;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.login.contract.HostContract;

import app.login.model.HostUrlAdapter;

import app.manager.EventTracker;
import app.http.ConfigCache;
import app.session.UserSession;

import app.util3.Logger;
import app.util3.JsonUtils;
import app.util3.PreferenceStore;

public class SplashNavPresenter extends PresenterList<HostContract.HostView> implements HostContract.HostPresenter {


    /**
     * Guards onConfigLoaded. Each of the three dispatch sites checks and sets this flag first, so
     * the view gets the callback at most once however the async callbacks interleave.
     */
    private boolean navLoaded;

    private boolean githubNavOk = false;

    /** Set when the nav request answers; a local nav read after it must not replace its addresses. */
    private boolean navAnswered;

    private HostContract.HostModel navRepository;

    public SplashNavPresenter(HostContract.HostView v) {

        super(v);
        navRepository = new HostUrlAdapter();
    }


    @Override
    public void checkHost(String url) {
        // Both calls are asynchronous, so the local result and the network answer may arrive in
        // either order; navLoaded and navAnswered make either order work.
        loadLocalNav();
        requestNav(url);
    }


    private void loadGithubNav() {

        PreferenceStore.getInstance().putString("ACTIVE_HOST_URLechat_product10170", "");

        // This bounds the retries. The first request fails, the fallback runs, and its address is
        // requested. If that request also fails, this method is re-entered with githubNavOk
        // already true, and it only logs.
        if (githubNavOk) {
            Logger.i("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            Logger.d("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
        } else {

            Logger.i("SplashActivity__", "开始尝试获取GitHub导航");
            Logger.d("SplashActivity__", "开始尝试获取GitHub导航");
            navRepository.reportEvent(new ApiObserver<Object>() {

                @Override
                public void onApiError(ApiException e) {

                    Logger.i("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());
                    Logger.d("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败-e:" + e.getCode());

                }

                @Override
                public void onSuccess(Object data) {

                    String navUrl = data.toString();

                    // the navigation address follows the "$sws_split$" marker
                    String[] splitArry = navUrl.split("\\$sws_split\\$");

                    if (splitArry.length > 1) {

                        Logger.i("SplashActivity__", "GitHub导航获取成功：" + splitArry[1]);
                        Logger.d("SplashActivity__", "GitHub导航获取成功：" + splitArry[1]);
                        githubNavOk = true;

                        Logger.i("SplashActivity__", "开始请求GitHub的导航地址：" + splitArry[1]);
                        Logger.d("SplashActivity__", "开始请求GitHub的导航地址：" + splitArry[1]);
                        requestNav(splitArry[1]);

                    } else {
                        Logger.i("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                        Logger.d("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                    }
                }
            });
        }
    }

    private void loadLocalNav() {
        navRepository.loadConfig(new ApiObserver() {

            @Override
            public void onSuccess(Object o) {
                Logger.i("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                Logger.d("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                if (!navLoaded) {
                    navLoaded = true;
                    dispatch(HostContract.HostView::onConfigLoaded);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.i("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                Logger.d("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");

                // Builds whose name contains DEV or TEST skip the JSON fallback, so a DB failure
                // there produces no view callback at all.
                if (!"echat_product".toUpperCase().contains("DEV") && !"echat_product".toUpperCase().contains("TEST")) {
                    navRepository.loadLocalNavJson(new ApiObserver<String>() {
                        @Override
                        public void onSuccess(String o) {
                            Logger.i("SplashActivity__", "本地JSON文件解析成功");
                            Logger.d("SplashActivity__", "本地JSON文件解析成功");
                            HostUrlBean hostResponse = JsonUtils.fromJson(o, HostUrlBean.class);

                            if (hostResponse == null) {

                                Logger.i("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                Logger.d("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                // The inner onSuccess has no error of its own, so the code
                                // reported here comes from the DB failure `e` captured from the
                                // enclosing onApiError.
                                dispatch(view -> view.onHostError(e.getCode()));
                                return;

                            } else {
                                Logger.i("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                                Logger.d("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                                // The parsed navs go only into ConfigCache and are not written to
                                // the DB, and only while the nav request has not answered.
                                if (!navAnswered) ConfigCache.loadParams(hostResponse.navs);
                                if (!navLoaded) {
                                    navLoaded = true;
                                    dispatch(HostContract.HostView::onConfigLoaded);
                                }
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            Logger.i("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            Logger.d("SplashActivity__", "本地JSON文件解析失败：e" + e.getLocalizedMessage());
                            dispatch(view -> view.onHostError(e.getCode()));
                        }
                    });
                }
            }
        });
    }


    private void requestNav(String url) {
        // A network success does not signal the view here; outside DEV/TEST builds, onConfigLoaded
        // comes only from the local read paths.
        navRepository.getHostUrl(url, new ApiObserver<HostUrlBean>() {
            @Override
            public void onSuccess(HostUrlBean hostModel) {

                Logger.i("SplashActivity__", "导航请求成功：" + url);
                Logger.d("SplashActivity__", "导航请求成功：" + url);
                // 成功返回，保存该地址，若导航失败，使用本地地址进行操作
                if (hostModel != null) {
                    navAnswered = true;
                    if (githubNavOk)
                        PreferenceStore.getInstance().putString("ACTIVE_HOST_URLechat_product10170", url);

                    // Source 0 means insertNav chooses the event type from githubNavOk: 1 for a
                    // direct answer, 2 for an answer reached through the fallback.
                    insertNav(hostModel, 0);
                    UserSession.getInstance().setSessionTag(hostModel.ip);
                }
            }

            @Override
            public void onApiError(ApiException e) {

                Logger.i("SplashActivity__", "导航请求失败：" + url + "---e:" + e.getCode());
                Logger.d("SplashActivity__", "导航请求失败：" + url + "---e:" + e.getCode());

                // In DEV or TEST builds a failed request is only logged and no other address is
                // tried.
                if (!"echat_product".toUpperCase().contains("DEV") && !"echat_product".toUpperCase().contains("TEST")) {
                    // 使用本地已入库的导航
                    loadGithubNav();
                }
            }
        });
    }

    /**
     * Stores version and navs through the model. Event type 3 is used only when source is 3;
     * otherwise the type depends on githubNavOk. For example, source 0 with githubNavOk true logs
     * type 2.
     */
    private void insertNav(HostUrlBean hostModel, int source) {
        navRepository.postParams(hostModel.version, hostModel.navs, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {

                Logger.i("SplashActivity__", "入库成功");
                Logger.d("SplashActivity__", "入库成功");

                if (source == 3) {
                    EventTracker.getInstance().logEvent("host_success", EventTracker.getInstance().buildTypeParams(3));
                } else {
                    if (githubNavOk) {
                        EventTracker.getInstance().logEvent("host_success", EventTracker.getInstance().buildTypeParams(2));
                    } else {
                        EventTracker.getInstance().logEvent("host_success", EventTracker.getInstance().buildTypeParams(1));
                    }
                }

                // Only DEV or TEST builds signal the view from this point; other builds rely on
                // the local read for onConfigLoaded.
                if ("echat_product".toUpperCase().contains("DEV") || "echat_product".toUpperCase().contains("TEST")) {
                    if (!navLoaded) {
                        navLoaded = true;
                        dispatch(HostContract.HostView::onConfigLoaded);
                    }
                }
            }

            @Override
            public void onApiError(ApiException t) {
                Logger.i("SplashActivity__", "入库失败,code:" + t.getCode() + "-Message:" + t.getLocalizedMessage());
                Logger.d("SplashActivity__", "入库失败,code:" + t.getCode() + "-Message:" + t.getLocalizedMessage());

            }
        });
    }
}
