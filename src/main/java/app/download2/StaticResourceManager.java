/*
 * Keeps the app's static resource sets and their animation, level and background files up to date,
 * and serves the stored copies from the local database. fetchAllResources asks the presenter to
 * load each named set, and the presenter reports back through onResourceLoaded or onResourceError.
 * A loaded name can start file downloads from database rows, or tell other managers and EventBus
 * listeners to refresh. As the download listener, the class gets taskEnd for each file: a finished
 * file is renamed from its temporary prefixed name, unzipped if needed, and counted toward level
 * progress on a background thread. Failed files and failed names are retried through one Handler,
 * using delayed messages that replace each other. The single INSTANCE holds shared state:
 * pendingNames, downloadTasks and the two level counters.
 */
package app.download2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GoldShopItemDao;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.common.bean.FaceItemBean;
import com.telvavan.yindui.common.bean.FriendIceItemBean;
import com.telvavan.yindui.common.bean.FuncSwitchItemBean;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.common.bean.GiftCastItemBean;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.common.bean.GoldShopItem;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.HomeBannerItemBean;
import com.telvavan.yindui.common.bean.HomeVoiceItem;
import com.telvavan.yindui.common.bean.IntegralBannerItemBean;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.common.bean.LevelItemBean;
import com.telvavan.yindui.common.bean.NobleFaceItemBean;
import com.telvavan.yindui.common.bean.PolicyItemBean;
import com.telvavan.yindui.common.bean.RandomDoorItemBean;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;
import com.telvavan.yindui.common.bean.RoomRollUpdateItem;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.common.bean.VirtualNumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.ApiObserver;

import app.manager.GoodsManager;
import app.manager.GiftPanelManager;
import app.manager.LabelManager;
import app.manager.RoomTagManager;

import app.download.ResourceContracts;

import app.task.StaticResourcePresenter;

import app.model2.ShopNewContentEvent;

import app.event.FlagHolder;
import app.event.RefreshSelfUserInfoEvent;

import app.util3.DownloadUtil;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.AsyncUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.UriUtils;
import app.util3.ZipExtractor;

import app.model3.RoomRollUpdateEvent;

import io.reactivex.ObservableEmitter;

import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;

import app.http.ConfigCache;

import data.DatabaseManager;

/**
 * 静态资源下载管理工具类
 * 文件名称的处理：
 * 下载时文件名加前缀，下载完成后改名为由url根据规则得到的文件名。
 */

public class StaticResourceManager extends DownloadListener2 implements ResourceContracts.View {
    public static final String TAG = "StaticResourceManager__";
    /**
     * While a file downloads it is written as this prefix plus the name UriUtils.getNameFromPath
     * gives for its url, and it is renamed to the bare name only after it completes. So the
     * existence checks on the bare name, which skip files already fetched, never match a partly
     * written file.
     */
    private static final String DOWNLOAD_PREFIX = "download_ing_";

    /**
     * Handler message codes: the first retries resource names that failed to load, the second
     * resubmits failed file downloads.
     */
    private static final int MSG_RETRY_NAMES = 101;
    private static final int MSG_FLUSH_TASKS = 102;
    /**
     * Serves as the fixed wait before resubmitting failed files, and as the unit for name retries,
     * which wait retryCount times this value: with retryCount at 3 the wait is 30000 ms.
     */
    private static final int RETRY_DELAY_MS = 10_000;

    /**
     * Created eagerly when the class loads, so the constructor and the Handler field initialiser
     * run on whatever thread first touches the class.
     */
    private static final StaticResourceManager INSTANCE = new StaticResourceManager();

    /**
     * Multiplier for the name-retry delay; retryPendingDownloads raises it by one per round until
     * it reaches 30, which caps the wait at 300000 ms.
     */
    private int retryCount = 1;
    /**
     * Names whose last load failed; a name is added once in onResourceError and removed in
     * onResourceLoaded, and retryPendingDownloads reads it by index.
     */
    private List<String> pendingNames = new CopyOnWriteArrayList<>();
    /**
     * Download tasks that failed or whose rename or unzip failed; each url appears at most once,
     * and the list is resubmitted as a whole by submitTasks. A task leaves it only after a
     * successful rename or a SAME_TASK_BUSY end.
     */
    private List<DownloadTask> downloadTasks = new ArrayList<>();
    private ResourceContracts.Presenter downloader;
    /**
     * Level progress counters: levelTotal counts level files found missing in this run, and
     * levelDone counts those renamed (and unzipped) so far; when the two are equal, a user refresh
     * event is posted.
     */
    private int levelTotal = 0;
    private int levelDone = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RETRY_NAMES:
                    retryPendingDownloads();
                    break;
                case MSG_FLUSH_TASKS:
                    submitTasks();
                    break;
            }
        }
    };

    private StaticResourceManager() {
        // The presenter gets this object as its view, so its load results come back through
        // onResourceLoaded and onResourceError.
        downloader = new StaticResourcePresenter(this);
    }


    public static StaticResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs downloadGiftGoods on the thread AsyncUtils supplies; both observer callbacks are empty,
     * so the outcome is not reported anywhere and progress is visible only through the download
     * callbacks.
     */
    private void downloadGifts() {
        AsyncUtils.subscribeAsync(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {}

            @Override
            public void onSuccess(Object o) {}
        }, emitter -> downloadGiftGoods(emitter));
    }

    /**
     * For each level with a resource url, checks the level directory for the url-derived file
     * name; when it is missing, levelTotal is incremented and the file is enqueued with the tag
     * "level". That tag later routes the rename into the level directory and the progress count.
     * Example: 2 noble and 1 wealth file missing give levelTotal 3, and the refresh event follows
     * the third successful rename.
     */
    private void downloadLevels(List<LevelItemBean.LevelContentBean> levels) {
        for (LevelItemBean.LevelContentBean level : levels) {
            if (TextUtils.isEmpty(level.levelResource)) continue;
            File file = new File(StoragePaths.getLevelDir() + "/" + UriUtils.getNameFromPath(level.levelResource));
            if (!file.exists()) {
                levelTotal++;
                enqueueDownload(level.levelResource, StoragePaths.getLevelDir(), "level");
            } else {
                Logger.log(TAG, "等级资源已经存在:" + level.levelName);
            }
        }
    }

    private void downloadLevelResources() {
        // Both counters are reset before the asynchronous read, so progress from an earlier run
        // does not mix with this one.
        levelDone = 0;
        levelTotal = 0;
        fetchLevels(new ApiObserver<LevelItemBean>() {
            @Override
            public void onApiError(ApiException e) {}

            @Override
            public void onSuccess(LevelItemBean levelItemBean) {
                // fetchLevels emits null when the level table is empty; only the first stored row
                // is used, and its noble, wealth and charm lists all feed the same counters.
                if (levelItemBean == null) return;
                if (levelItemBean.nobleLevelList != null && levelItemBean.nobleLevelList.size() > 0) {
                    downloadLevels(levelItemBean.nobleLevelList);
                }
                if (levelItemBean.wealthList != null && levelItemBean.wealthList.size() > 0) {
                    downloadLevels(levelItemBean.wealthList);
                }

                if (levelItemBean.charmList != null && levelItemBean.charmList.size() > 0) {
                    downloadLevels(levelItemBean.charmList);
                }
            }
        });
    }

    private void downloadRoomBackgrounds() {
        // Reads the first background row synchronously on the thread that delivered
        // onResourceLoaded; only its roomBgList is downloaded.
        BackgroundItemBean bean = getRoomBackground();
        if (bean == null) return;
        if (bean.roomBgList != null && bean.roomBgList.size() > 0) {
            downloadBackgrounds(bean.roomBgList);
        }

    }

    /**
     * Downloads every stored goods animation that is missing locally and whose url ends with
     * .svga, .zip, .pag or .json; the suffix check is case-sensitive. Files go to the goods
     * directory with an empty tag, so the rename uses that directory.
     */
    private void downloadGoods() {
        List<GoodsItemBean> goodsItemBeanList = DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll();
        if (goodsItemBeanList == null || goodsItemBeanList.size() == 0) {
            return;
        }
        for (GoodsItemBean itemBean : goodsItemBeanList) {
            if (!TextUtils.isEmpty(itemBean.goodsResourceAnimation) && (itemBean.goodsResourceAnimation.endsWith(".svga") ||
                    itemBean.goodsResourceAnimation.endsWith(".zip") || itemBean.goodsResourceAnimation.endsWith(".pag") ||
                    itemBean.goodsResourceAnimation.endsWith(".json"))) {
                File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(itemBean.goodsResourceAnimation));
                if (!file.exists()) {
                    enqueueDownload(itemBean.goodsResourceAnimation, StoragePaths.getGoodsDir(), "");
                } else {
                    Logger.log(TAG, "Goods资源已经存在:" + itemBean.goodsName);
                }
            }
        }
    }

    /**
     * Same scan as downloadGoods but limited to .zip animations; onResourceLoaded pairs it with
     * downloadGifts for one channel, so on that channel .zip goods are fetched even when no gift
     * refers to them.
     */
    private void downloadZipGoods() {
        List<GoodsItemBean> goodsItemBeanList = DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll();
        if (goodsItemBeanList == null || goodsItemBeanList.size() == 0) {
            return;
        }
        for (GoodsItemBean itemBean : goodsItemBeanList) {
            if (!TextUtils.isEmpty(itemBean.goodsResourceAnimation) && itemBean.goodsResourceAnimation.endsWith
                    (".zip")) {
                File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(itemBean
                        .goodsResourceAnimation));
                if (!file.exists()) {
                    enqueueDownload(itemBean.goodsResourceAnimation, StoragePaths.getGoodsDir(), "");
                } else {
                    Logger.log(TAG, "Goods资源已经存在:" + itemBean.goodsName);
                }
            }
        }
    }

    /**
     * Downloads animations only for goods that some gift refers to, by matching each gift entry's
     * goodsId against every goods row. Work grows as gifts times entries times goods, and it
     * returns early when either table is empty. A goods row is enqueued once for each gift entry
     * that matches it while its file is still missing.
     */
    private void downloadGiftGoods(ObservableEmitter emitter) throws Exception {
        List<GoodsItemBean> goodsItemBeanList = DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll();
        if (goodsItemBeanList == null || goodsItemBeanList.size() == 0) {
            return;
        }

        List<GiftItemBean> giftItemBeanList = DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();

        if (giftItemBeanList == null || giftItemBeanList.size() == 0) {
            return;
        }

        for (GiftItemBean giftItem : giftItemBeanList) {
            if (giftItem.goods == null || giftItem.goods.size() == 0) continue;
            for (GiftItemBean.GiftItemData giftItemData : giftItem.goods) {
                for (GoodsItemBean itemBean : goodsItemBeanList) {
                    if (itemBean.goodsId == giftItemData.goodsId) {
                        if (!TextUtils.isEmpty(itemBean.goodsResourceAnimation) && (itemBean
                                .goodsResourceAnimation.endsWith
                                        (".svga") ||
                                itemBean.goodsResourceAnimation.endsWith(".zip") || itemBean.goodsResourceAnimation
                                .endsWith
                                        (".pag") || itemBean.goodsResourceAnimation.endsWith(".json"))) {
                            File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(itemBean
                                    .goodsResourceAnimation));
                            if (!file.exists()) {
                                enqueueDownload(itemBean.goodsResourceAnimation, StoragePaths.getGoodsDir(), "");
                            } else {
                                Logger.log(TAG, "Goods资源已经存在:" + itemBean.goodsName);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only active backgrounds are fetched, and their files go to the goods directory rather than a
     * separate one, so processCompletedTask's non-level branch renames them there.
     */
    private void downloadBackgrounds(List<BackgroundItemBean.BackgroundContentBean> backgrounds) {
        for (BackgroundItemBean.BackgroundContentBean bean : backgrounds) {

            if (!bean.isActive()) continue;

            File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(bean.backgroundSvga));
            if (!file.exists()) {
                enqueueDownload(bean.backgroundSvga, StoragePaths.getGoodsDir(), "");
            } else {
                Logger.log(TAG, "背景资源已经存在:" + bean.backgroundSvga);
            }
        }
    }

    /**
     * The request url is passed through ConfigCache.resolveImageUrl, but the local name comes from
     * the raw url: if that name is gift.svga, the file is written as download_ing_gift.svga. The
     * tag rides on the task, and this object receives its callbacks.
     */
    public void enqueueDownload(String url, String dir, String tag) {
        DownloadUtil.getInstance().startDownloadTask(ConfigCache.resolveImageUrl(url), new File(dir), DOWNLOAD_PREFIX + UriUtils
                .getNameFromPath(url), tag, this);
    }

    /**
     * Runs on a background thread and reports through the emitter, never by return value. true
     * means renamed and, for a zip, unpacked. false means the rename or unzip failed and the task
     * should be fetched again. The target name is derived from task.getUrl(), the resolved url
     * given to the downloader.
     */
    private void processCompletedTask(DownloadTask task, ObservableEmitter emitter) throws Exception {
        File srcFile;
        File dstFile;
        if ("level".equals(task.getTag())) {
            srcFile = new File(StoragePaths.getLevelDir(), task.getFilename());
            dstFile = new File(StoragePaths.getLevelDir(), UriUtils.getNameFromPath(task.getUrl()));
        } else {
            srcFile = new File(StoragePaths.getGoodsDir(), task.getFilename());
            dstFile = new File(StoragePaths.getGoodsDir(), UriUtils.getNameFromPath(task.getUrl()));
        }
        Logger.log(TAG, "资源更改文件名,之前:" + task.getFilename() + "------修改之后:" +
                UriUtils.getNameFromPath(task.getUrl()));
        if (srcFile.renameTo(dstFile)) {
            Logger.log(TAG, "资源更改文件名成功");
            // zip解压
            if (dstFile.getAbsolutePath().endsWith(".zip")) {
                try {
                    // The unzip folder sits beside the zip and is named by the part of the file
                    // name before its first dot, so castle.v2.zip unpacks into a folder named
                    // castle. Every name here ends in .zip, so indexOf always finds a dot.
                    String unzipDir = dstFile.getParent() + File.separator + UriUtils.getNameFromPath(task.getUrl())
                            .substring(0, UriUtils.getNameFromPath(task.getUrl()).indexOf("."));
                    ZipExtractor.unzip(dstFile.getAbsolutePath(), unzipDir);
                    Logger.log(TAG, "资源解压成功：" + unzipDir);
                } catch (Exception e) {
                    Logger.log(TAG, "资源解压失败：" + e.getLocalizedMessage());
                    // The renamed zip is only marked for deletion when the process exits, and
                    // false makes handleCompletedTask queue the task again; levelDone is not
                    // advanced on this path.
                    dstFile.deleteOnExit();
                    emitter.onNext(false);
                    return;
                }
            }
            if ("level".equals(task.getTag())) {
                // A level file counts as done only once it has been renamed and, for zips, unpacked.
                levelDone++;
                Logger.log(TAG, "等级资源解压下载完成，目前进度：" + levelDone + "/" + levelTotal);
                // Equality rather than greater-or-equal means the refresh event fires on the one
                // completion that brings the count level with levelTotal.
                if (levelDone == levelTotal) {
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    Logger.log(TAG, "等级资源全部下载完成，发送刷新用户信息Event");
                }
            }
            emitter.onNext(true);
        } else {
            Logger.log(TAG, "资源更改文件名失败");
            // Both files are only marked for deletion at process exit; the false result sends the
            // task back to the retry queue.
            dstFile.deleteOnExit();
            srcFile.deleteOnExit();
            emitter.onNext(false);
        }
    }

    /**
     * Bridges the background rename step back to the retry list: success removes the task, which
     * does nothing if it was never queued, and failure re-queues it so the file is downloaded
     * again.
     */
    private void handleCompletedTask(@NonNull DownloadTask task) {
        AsyncUtils.subscribeAsync(new ApiObserver<Boolean>() {
            @Override
            public void onApiError(ApiException e) {}

            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    downloadTasks.remove(task);
                } else {
                    // 改名或解压失败，重新下载
                    queueRetryTask(task);
                }
            }
        }, emitter -> processCompletedTask(task, emitter));
    }

    private void submitTasks() {
        // Hands the whole retry list to DownloadUtil as one queue; tasks stay in the list until
        // taskEnd or handleCompletedTask removes them.
        DownloadUtil.getInstance().startQueue(downloadTasks, this);
    }

    /**
     * Adds the task unless a task with the same url is already queued, then pushes the flush 10000
     * ms into the future. Failures at 0 s and 4 s lead to one flush at about 14 s, and a steady
     * stream of failures keeps postponing it.
     */
    private void queueRetryTask(DownloadTask task) {
        if (downloadTasks.size() == 0) {
            downloadTasks.add(task);
        } else {
            boolean find = false;
            for (DownloadTask downloadTask : downloadTasks) {
                if (downloadTask.getUrl().equals(task.getUrl())) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                downloadTasks.add(task);
            }
        }
        handler.removeMessages(MSG_FLUSH_TASKS);
        handler.sendEmptyMessageDelayed(MSG_FLUSH_TASKS, RETRY_DELAY_MS);
    }

    private void retryPendingDownloads() {
        // Raises the delay for the next round before retrying. A name failing again is rescheduled
        // by onResourceError at 20000 ms after the first round, then 30000 ms, and so on up to
        // 300000 ms.
        if (retryCount < 30) {
            retryCount++;
        }

        // Reads by index because loads can finish and remove names from the list while this loop
        // runs; a name that loads successfully is dropped in onResourceLoaded and not retried
        // again.
        for (int i = 0; i < pendingNames.size(); i++) {
            try {
                String name = pendingNames.get(i);
                if (name != null) {
                    fetchResource(name);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Safe to ignore
            }
        }
    }


    @Override
    public void onResourceLoaded(String resName, boolean updated) {
        // Removing the name first stops any scheduled retry round from requesting it again; names
        // with no case below only get this removal.
        pendingNames.remove(resName);
        switch (resName) {
            case "background":
                downloadRoomBackgrounds();
                break;
            case "goods":
                // On this one channel name, goods downloads cover gift-linked goods plus all .zip
                // goods; every other channel downloads all supported goods animations.
                if ("oppo".equals(AppUtils.getChannelName())) {
                    downloadGifts();
                    downloadZipGoods();
                } else {
                    downloadGoods();
                }
                // updated tells whether the stored set changed; the manager is re-initialised only
                // then, while missing files are checked on every load.
                if (updated) {
                    GoodsManager.getInstance().initialize();
                }
                break;
            case "level":
                downloadLevelResources();
                break;
            case "label":
                LabelManager.getInstance().loadLabels();
                break;
            case "gift":
                downloadGifts();
                if (updated) {
                    GiftPanelManager.getInstance().loadGiftPanel();
                }
                break;
            case "voice_type":
                RoomTagManager.getInstance().loadRoomTypeTags();
                break;
            case "recharge_android":
                // The flag carries whether the recharge data changed; onResourceError posts the
                // same event with false, so listeners hear from either path.
                EventBus.getDefault().post(new FlagHolder(updated));
                break;
            case "goods_shop":      // 商品换购信息
            case "egg_machine":      // 扭蛋机
                if (updated) {
                    // 标记商城有新内容并通知刷新
                    PreferenceStore.getInstance().putBoolean("SHOP_NEW_TIP", true);
                    EventBus.getDefault().post(new ShopNewContentEvent());
                }
                break;
            case "turntable_room_context":
                if (updated) {
                    // This key is set to false here while a RoomRollUpdateEvent is posted; the
                    // shop case above sets its own key to true.
                    PreferenceStore.getInstance().putBoolean("ROOM_ROLL_UPDATE", false);
                    EventBus.getDefault().post(new RoomRollUpdateEvent());
                }
                break;
        }
    }

    @Override
    public void onResourceError(String resName) {
        // Only the recharge set reports its failure to listeners; every failed name then joins
        // pendingNames for the next retry round.
        switch (resName) {
            case "recharge_android":
                EventBus.getDefault().post(new FlagHolder(false));
                break;
        }
        if (!pendingNames.contains(resName)) {
            pendingNames.add(resName);
        }
        handler.removeMessages(MSG_RETRY_NAMES);
        // Replacing the pending message means errors that arrive close together share one retry
        // round, timed by the current retryCount.
        handler.sendEmptyMessageDelayed(MSG_RETRY_NAMES, retryCount * RETRY_DELAY_MS);
    }

    /**
     * Requests every known resource set; results come back one by one through onResourceLoaded or
     * onResourceError, so completion order is up to the presenter.
     */
    public void fetchAllResources() {
        downloader.loadResource("virtual_segment");
        downloader.loadResource("goods");
        downloader.loadResource("gift");
        downloader.loadResource("level");
        downloader.loadResource("app_android");
        downloader.loadResource("voice_random");
        downloader.loadResource("voice_type");
        downloader.loadResource("banner");
        downloader.loadResource("banner_integral");
        downloader.loadResource("recharge_android");
        downloader.loadResource("global");
        downloader.loadResource("yt_policy");
        downloader.loadResource("goods_shop");
        downloader.loadResource("goods_lock");
        downloader.loadResource("egg_machine");
        downloader.loadResource("talk");
        downloader.loadResource("list_switch");
        downloader.loadResource("entrance");
        downloader.loadResource("emoticon_list");
        downloader.loadResource("goods_cast_list");
        downloader.loadResource("lucky_house");
        downloader.loadResource("label");
        downloader.loadResource("background");
        downloader.loadResource("voice_classify");

        downloader.loadResource("face");
        downloader.loadResource("noble_emoticon");
        downloader.loadResource("goods_wall");
        downloader.loadResource("gold_shop");

        downloader.loadResource("turntable_room_context");
        downloader.loadResource("recharge_platform_config");
    }

    public void fetchResource(String name) {
        downloader.loadResource(name);
    }

    /*
        请注意：获取数据库数据方法请在异步线程中使用
     */

    public void fetchGoods(ApiObserver<List<GoodsItemBean>> observer) {
        // The async readers below emit the DAO's loadAll result as is, on the thread AsyncUtils
        // supplies, and leave threading of the result to the observer.
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getGoodsItemBeanDao().loadAll()));
    }

    public void fetchLevels(ApiObserver<LevelItemBean> observer) {
        // Emits null when the level table is empty, otherwise only the first stored row, so
        // observers must handle a null result.
        AsyncUtils.subscribeAsync(observer, emitter -> {
            List<LevelItemBean> mLevelItemBeans = DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao().loadAll();
            if (mLevelItemBeans == null || mLevelItemBeans.size() == 0) {
                emitter.onNext(null);
                return;
            }
            LevelItemBean levelItemBean = mLevelItemBeans.get(0);
            emitter.onNext(levelItemBean);
        });
    }

    public void fetchLabels(ApiObserver<List<LabelItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getLabelItemBeanDao().loadAll()));
    }

    public void fetchHomeBanners(ApiObserver<List<HomeBannerItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getHomeBannerItemBeanDao().loadAll()));
    }

    /**
     * Reads synchronously on the caller's thread, like the other get methods below; the note above
     * asks that these be called off the main thread.
     */
    public List<IntegralBannerItemBean> getIntegralBanners() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao().loadAll();
    }

    public void fetchRandomDoors(ApiObserver<List<RandomDoorItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getRandomDoorItemBeanDao().loadAll()));
    }

    public void fetchVirtualSegmentTags(ApiObserver<List<String>> observer) {
        // Merges the segmentTags of every stored row into one list, skipping rows with none; the
        // result is empty, never null, when nothing is stored.
        AsyncUtils.subscribeAsync(observer, emitter -> {
            List<VirtualNumBean> mVirtualNumBeans = DatabaseManager.getInstance().getDaoSession().getVirtualNumBeanDao()
                    .loadAll();
            List<String> mSegmentTags = new ArrayList<>();
            if (mVirtualNumBeans != null) {
                for (VirtualNumBean mBean : mVirtualNumBeans) {
                    if (mBean.segmentTags != null) {
                        mSegmentTags.addAll(mBean.segmentTags);
                    }
                }
            }
            emitter.onNext(mSegmentTags);
        });
    }

    public void fetchFriendIce(ApiObserver<List<FriendIceItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getFriendIceItemBeanDao().loadAll()));
    }

    /**
     * 充值列表获取
     */
    public List<RechargeListItemBean> getRechargeList() {
        return DatabaseManager.getInstance().getDaoSession().getRechargeListItemBeanDao().loadAll();
    }

    /**
     * 获取升级信息
     */
    public UpgradeInfoItem getUpgradeInfo() {
        // Only the first stored row is used; null when the table is empty.
        List<UpgradeInfoItem> mItems = DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao().loadAll();
        if (mItems == null || mItems.size() == 0) return null;
        return mItems.get(0);
    }

    /**
     * 首页语聊房间列表获取
     */
    public List<HomeVoiceItem> getHomeVoices() {
        return DatabaseManager.getInstance().getDaoSession().getHomeVoiceItemDao().loadAll();
    }

    /**
     * 获取语聊房间标签列表
     */
    public void fetchRoomTypeTags(ApiObserver<List<RoomTypeTagItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll()));
    }

    /**
     * 获取活动中心数据
     */
    public ActivityItemBean getActivityItem() {
        List<ActivityItemBean> mItems = DatabaseManager.getInstance().getDaoSession().getActivityItemBeanDao().loadAll();
        if (mItems == null || mItems.size() == 0) {
            return null;
        }
        return mItems.get(0);
    }

    /**
     * 获取房间背景数据
     */
    public BackgroundItemBean getRoomBackground() {
        // First stored row or null; downloadRoomBackgrounds relies on the null to skip its work.
        List<BackgroundItemBean> mBackgroundItem = DatabaseManager.getInstance().getDaoSession().getBackgroundItemBeanDao().loadAll();
        if (mBackgroundItem == null || mBackgroundItem.size() == 0) {
            return null;
        }
        return mBackgroundItem.get(0);
    }

    /**
     * 获取功能开关数据
     */
    public List<FuncSwitchItemBean> getFuncSwitches() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao().loadAll();
    }

    /**
     * 根据商品id获取礼物传记列表
     */
    public List<GiftBiographyItem> getGiftBiographies(int goodsId) {
        // Returns every stored biography row whose goodsId equals the argument.
        return DatabaseManager.getInstance().getDaoSession().queryBuilder(GiftBiographyItem.class)
                .where(GiftBiographyItemDao.Properties.GoodsId.eq(goodsId)).list();
    }

    /**
     * 获取礼物投放数据
     */
    public GiftCastItemBean getGiftCast() {
        List<GiftCastItemBean> mGiftCastItem = DatabaseManager.getInstance().getDaoSession().getGiftCastItemBeanDao().loadAll();
        if (mGiftCastItem == null || mGiftCastItem.size() == 0) {
            return null;
        }
        return mGiftCastItem.get(0);
    }

    /**
     * 获取全局信息
     */
    public GlobalItemBean getGlobal() {
        List<GlobalItemBean> mGlobalItem = DatabaseManager.getInstance().getDaoSession().getGlobalItemBeanDao().loadAll();
        if (mGlobalItem == null || mGlobalItem.size() == 0) {
            // An empty table yields a fresh default object rather than null, so callers can read
            // fields without a null check; that object is not saved.
            return new GlobalItemBean();
        }
        return mGlobalItem.get(0);

    }

    /**
     * 获取隐蔽性隐私弹框
     */
    public PolicyItemBean getPolicy() {
        List<PolicyItemBean> mPolicyItem = DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao().loadAll();
        if (mPolicyItem == null || mPolicyItem.size() == 0) {
            // Like getGlobal, falls back to a fresh unsaved default so consumePolicyShow can read
            // show directly.
            return new PolicyItemBean();
        }
        return mPolicyItem.get(0);
    }

    /**
     * One-shot read of the show flag: when it is true, it is written back as false and true is
     * returned, so later calls return false until the stored row is set again.
     */
    public boolean consumePolicyShow() {
        PolicyItemBean policy = getPolicy();
        if (policy.show) {
            policy.show = false;
            DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao().update(policy);
            return true;
        }
        return false;
    }

    /**
     * 获取话题列表
     */
    public List<TopicItemBean> getTopics() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao().loadAll();
    }

    public List<RoomRollUpdateItem> getRoomRollUpdates() {
        return DatabaseManager.getInstance().getDaoSession().getRoomRollUpdateItemDao().loadAll();
    }

    public TopicItemBean.TopicBean findTalkById(int talkId) {
        // Linear search over every topic row's talk list; returns the first talk whose id matches,
        // or null when none does or nothing is stored.
        List<TopicItemBean> topicList = getTopics();
        if (topicList == null || topicList.size() == 0) return null;
        for (TopicItemBean bean : topicList) {
            if (bean.talkList != null && bean.talkList.size() != 0) {
                for (TopicItemBean.TopicBean topicBean : bean.talkList) {
                    if (talkId == topicBean.talkId) return topicBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取平台充值数据
     */
    public void fetchRechargePlatform(ApiObserver<RechargePlatformBeanItem> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> {
            List<RechargePlatformBeanItem> platformBeanItems = DatabaseManager.getInstance()
                    .getDaoSession().getRechargePlatformBeanItemDao().loadAll();
            // Emits the first stored platform row, or null when the table is empty.
            if (platformBeanItems.size() > 0) {
                emitter.onNext(platformBeanItems.get(0));
            } else {
                emitter.onNext(null);
            }
        });
    }

    /**
     * 根据商品id获取金币商城项
     */
    public GoldShopItem getGoldShopItem(int goodsId) {
        // Returns the first gold-shop row with this goodsId, or null when none matches.
        WhereCondition condition =
                GoldShopItemDao.Properties.GoodsId.eq(goodsId);
        List<GoldShopItem> list = DatabaseManager.getInstance().getDaoSession().
                getGoldShopItemDao().queryBuilder().where(condition).list();
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }

    public String stripExtension(String res) {
        // Keeps the text before the first dot of the derived file name, so gift.v2.svga gives
        // gift; a name without a dot comes back whole.
        return UriUtils.getNameFromPath(res).split("\\.")[0];
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Logger.log(TAG, "资源开始请求下载-----url:" + task.getUrl());
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Sorts each finished download three ways: COMPLETED goes on to the background rename and
        // unzip; SAME_TASK_BUSY, where the same task is already running in the download library,
        // is simply dropped from the retry list; any other cause queues the task for a delayed
        // retry.
        Logger.log(TAG, "资源下载结束-----url:" + task.getUrl() + "------结果:" + cause.toString());
        if (cause == EndCause.COMPLETED) {
            handleCompletedTask(task);
        } else if (cause == EndCause.SAME_TASK_BUSY) {
            downloadTasks.remove(task);
        } else {
            // 下载失败
            queueRetryTask(task);
        }
    }

    public void fetchGifts(ApiObserver<List<GiftItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getGiftItemBeanDao().loadAll()));
    }

    /**
     * 获取贵族形像信息
     */
    public void fetchNobleFaces(ApiObserver<List<NobleFaceItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getNobleFaceItemBeanDao().loadAll()));
    }

    /**
     * 获取形像信息
     */
    public void fetchFaces(ApiObserver<List<FaceItemBean>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getFaceItemBeanDao().loadAll()));
    }

    /**
     * 获取找更多金币列表信息
     */
    public void fetchGoldShops(ApiObserver<List<GoldShopItem>> observer) {
        AsyncUtils.subscribeAsync(observer, emitter -> emitter.onNext(DatabaseManager.getInstance().getDaoSession()
                .getGoldShopItemDao().loadAll()));
    }
}
