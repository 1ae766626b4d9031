/*
 * Keeps two TitleBean lists backed by a TitleBeanDao. One holds the titles the current user has
 * set, stored under that user's id, newest first and capped at eight. The other holds recommended
 * titles stored under userId 0. load must run first because it assigns titleDao; it reads both
 * lists from the database and refreshes the recommended titles from FriendApi using a version kept
 * in PreferenceStore. addTitle and deleteTitlesOf send a friend's title to the server, and on
 * success post an event before calling the caller's observer. New beans are inserted
 * asynchronously and get their id when the insert finishes.
 */
package app.manager;

import com.greendao.gen.TitleBeanDao;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.telvavan.yindui.bussinessModel.bean.TitleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.UserSession;

import app.api.FriendApi;
import app.callback.ApiObserver;

import data.DatabaseManager;

import app.util3.PreferenceStore;
import app.util3.AsyncUtils;

import io.reactivex.ObservableEmitter;

import app.event.FriendTitleEvent;
import app.event.FriendTitleResetEvent;

import org.greenrobot.eventbus.EventBus;

public class TitleManager {

    private final static int MAX_RECENT_TITLES = 8;
    private static TitleManager instance;
    private TitleBeanDao titleDao;
    private List<TitleBean> recommendTitles = new ArrayList<>();


    public static TitleManager getInstance() {
        if (instance == null) {
            instance = new TitleManager();
        }
        return instance;
    }

    /**
     * Emits the row id returned by insert and runs inside the AsyncUtils subscription started in
     * buildTitle.
     */
    private void saveTitle(TitleBean title, ObservableEmitter emitter) throws Exception {
        emitter.onNext(titleDao.insert(title));
    }

    private List<TitleBean> userTitles = new ArrayList<>();

    public static TitleBean createTitle(TitleManager manager, int userId, String title) {
        return manager.buildTitle(userId, title);
    }

    /**
     * Returns at once with the id unset; onSuccess fills it in later, and an insert error leaves
     * it unset.
     */
    private TitleBean buildTitle(int userId, String title) {
        TitleBean titleBean = new TitleBean();
        titleBean.setUserId(userId);
        titleBean.setTitle(title);
        AsyncUtils.subscribeAsync(new ApiObserver<Long>() {
            @Override
            public void onSuccess(Long data) {
                titleBean.setId(data);
            }

            @Override
            public void onApiError(ApiException e) {

            }
        }, emitter -> saveTitle(titleBean, emitter));
        return titleBean;
    }

    public List<TitleBean> getUserTitles() {
        return userTitles;
    }

    public void deleteTitlesOf(int userId, ApiObserver apiObserver) {
        // An empty title clears the friend's title on the server; FriendTitleResetEvent is posted
        // only after the server succeeds.
        FriendApi.setTitle(userId, "", new ApiObserver() {

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }

            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new FriendTitleResetEvent(userId));
                apiObserver.onSuccess(data);
            }
        });
    }

    public List<TitleBean> getRecommendTitles() {
        return recommendTitles;
    }

    public void addTitle(int userId, String title, ApiObserver apiObserver) {
        FriendApi.setTitle(userId, title, new ApiObserver() {

            @Override
            public void onApiError(ApiException e) {
                apiObserver.onApiError(e);
            }

            @Override
            public void onSuccess(Object data) {
                //处理之前存在相同的title
                for (TitleBean titleBean : userTitles) {
                    if (titleBean.getTitle().equals(title)) {
                        titleDao.delete(titleBean);
                        userTitles.remove(titleBean);
                        break;
                    }
                }
                // Stored under the current user's id, not the friend's, so the list is the user's
                // own history across friends.
                userTitles.add(0, createTitle(TitleManager.this, UserSession.getInstance().getUser().userId, title));
                // Going over eight entries, such as nine after the insert, deletes the last,
                // oldest entry from both the list and the database.
                if (userTitles.size() > MAX_RECENT_TITLES) {
                    titleDao.delete(userTitles.remove(userTitles.size() - 1));
                }
                EventBus.getDefault().post(new FriendTitleEvent(userId, title));
                apiObserver.onSuccess(data);
            }
        });
    }

    public void load() {
        titleDao = DatabaseManager.getInstance().getDaoSession().getTitleBeanDao();
        // addAll appends, so clear must run before another load. The query has no ORDER BY, and
        // the result is reversed to match the newest-first order that addTitle keeps.
        userTitles.addAll(titleDao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=" + UserSession.getInstance().getUser().userId));
        Collections.reverse(userTitles);
        recommendTitles.addAll(titleDao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=0"));
        // Sends the stored version. On success it saves the new version, deletes the old
        // recommended rows in one transaction, and rebuilds the list, inserting each title under
        // userId 0. A null title list leaves it empty.
        FriendApi.getTitles(PreferenceStore.getInstance().getInt("recommend_titles_version")
                , new ApiObserver<FriendTitleInfoBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(FriendTitleInfoBean infoBean) {
                        PreferenceStore.getInstance().putInt("recommend_titles_version", infoBean.getVersion());
                        titleDao.deleteInTx(recommendTitles);
                        recommendTitles.clear();
                        if (infoBean.getTitles() == null) {
                            return;
                        }
                        for (String next : infoBean.getTitles()) {
                            recommendTitles.add(createTitle(TitleManager.this, 0, next));
                        }

                    }
                });
    }

    /**
     * Only the in-memory lists are emptied; database rows and titleDao stay.
     */
    public void clear() {
        recommendTitles.clear();
        userTitles.clear();

    }


}
