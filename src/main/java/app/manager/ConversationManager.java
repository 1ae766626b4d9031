/*
 * Keeps a per-user, comma-joined list of conversation user ids in PreferenceStore and uploads it
 * through RequestPresenter. Until a per-user flag is set, updateConversations only asks for the
 * server's default list. That list arrives in onDefaultLoaded, is stored and announced with a
 * SyncListener event, and the flag is set two seconds later. After that, ids are taken from
 * message beans, and syncIds rewrites and uploads the stored list when it differs from them or
 * when forced. The static lastUpdateTime spaces out unforced syncs.
 */
package app.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.telvavan.yindui.chat.bean.MessageListBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.download.DialogContracts;
import app.task.RequestPresenter;
import app.util3.PreferenceStore;

public class ConversationManager implements DialogContracts.View {
    private static ConversationManager instance;
    /**
     * The presenter reports back through this object's View callbacks, including onDefaultLoaded.
     */
    private final RequestPresenter conversationHelper = new RequestPresenter(this);
    /**
     * The minimum gap, compared against lastUpdateTime, before an unforced update may sync.
     */
    private static final int MIN_INTERVAL_MS = 1000;
    public static long lastUpdateTime;
    /**
     * Both prefixes get the current user id appended, so each account has its own stored id list
     * and its own synced flag.
     */
    private static String persistKeyPrefix = "persistence_native_asdjflajfalsjdflasdjf";
    private static String conversationKeyPrefix = "com.telvavan.yindui.bussinessModel.ConversationListManager";

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }

        return instance;
    }

    private void clearStoredIds() {
        PreferenceStore.getInstance().putString(getPersistKey(), "");
    }

    private String getPersistKey() {
        return persistKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    private String getFlagKey() {
        return conversationKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    /**
     * Asks for the server's default list only while the synced flag is false.
     */
    private void ensureSynced() {
        if (!isSynced()) {
            conversationHelper.loadDefault();
        }
    }

    private boolean isSynced() {
        return PreferenceStore.getInstance().getBooleanOrDefault(getFlagKey(), false);
    }

    private void markSynced() {
        PreferenceStore.getInstance().putBoolean(getFlagKey(), true);
    }

    /**
     * Empty strings, such as the one that splitting "" yields, are dropped before saving. The flag
     * is set 2000 ms later, so onDefaultLoaded still accepts data during that window. new
     * Handler() uses the calling thread's Looper, so this must run on a thread that has one.
     */
    private void applyIds(List<String> rawIds) {
        List<String> temp = new ArrayList<>();

        for (String s : rawIds) {
            if (!TextUtils.isEmpty(s)) {
                temp.add(s);
            }
        }
        saveIdList(temp);
        EventBus.getDefault().post(new SyncListener());

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConversationManager.this.markSynced();
            }
        }, 2000L);
    }

    /**
     * Clears the stored ids and the flag, so the next update asks for the default list again.
     */
    private void resetSync() {
        clearStoredIds();
        PreferenceStore.getInstance().putBoolean(getFlagKey(), false);
    }

    private void saveIds(String joinedIds) {
        PreferenceStore.getInstance().putString(getPersistKey(), joinedIds);
    }

    /**
     * Joins the ids with commas and no trailing separator: ["5","9"] gives "5,9" and an empty list
     * gives "".
     */
    private void saveIdList(List<String> ids) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));

            if (ids.size() - 1 > i && ids.size() > 1) {
                builder.append(",");
            }
        }

        saveIds(builder.toString());
    }

    /**
     * Removes duplicates in place through a HashSet, which reorders the caller's list, so the list
     * must be modifiable. When forced, the list is always rewritten and uploaded. Otherwise it is
     * rewritten only if the count differs or a stored id is missing from the new list. For
     * example, stored {1,2} against new [2,3] has the same count, but 1 is missing, so it uploads.
     */
    private void syncIds(List<String> ids, boolean force) {
        HashSet<String> set = new HashSet<>(ids);
        ids.clear();
        ids.addAll(set);
        if (force) {
            clearStoredIds();
            saveIdList(ids);
            ConversationManager.getInstance().notifyConversations(force);
        } else {

            if (getUniqueIds().size() != ids.size()) {
                clearStoredIds();
                saveIdList(ids);
                ConversationManager.getInstance().notifyConversations(force);
            } else {
                for (String userId : getUniqueIds()) {
                    if (!ids.contains(userId)) {
                        clearStoredIds();
                        saveIdList(ids);
                        ConversationManager.getInstance().notifyConversations(force);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Uploads the stored unique ids joined by commas. An empty list is sent, as "", only when
     * forced.
     */
    private void notifyConversations(boolean force) {
        if (instance != null) {
            List<String> ids = getUniqueIds();
            if (ids.size() != 0 || force) {
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < ids.size(); ++i) {
                    builder.append(ids.get(i));
                    if (ids.size() - 1 > i && ids.size() > 1) {
                        builder.append(",");
                    }
                }

                conversationHelper.requestResource(builder.toString());
            }
        }
    }

    private String loadRawIds() {
        return PreferenceStore.getInstance().getString(getPersistKey());
    }

    /**
     * Records the time of the last successful upload.
     */
    @Override
    public void onRequestSucceeded() {
        lastUpdateTime = System.currentTimeMillis();

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onDefaultFailed() {
    }

    /**
     * Arrays.asList gives a fixed-size list, and an empty stored string splits to [""].
     * getUniqueIds filters that empty entry out.
     */
    public List<String> getIds() {
        return Arrays.asList(loadRawIds().split(","));
    }

    public void checkSyncState() {
        if (!isSynced()) {
            ensureSynced();
        }

    }

    /**
     * Rewrites the stored list without this id. Nothing is uploaded here.
     */
    public void removeId(int rawId) {
        String idStr = String.valueOf(rawId);
        List<String> ids = getUniqueIds();

        // 先删除该 ID（如果存在）
        if (ids.contains(idStr)) {
            // getUniqueIds returns a fresh ArrayList without duplicates, so removing one
            // occurrence removes the id completely.
            ids.remove(idStr);
        }

        // 保存更新后的列表
        saveIdList(ids);
    }

    /**
     * Ignored once the flag is set; otherwise the server's comma string is stored as the id list.
     */
    @Override
    public synchronized void onDefaultLoaded(String idsString) {
        if (isSynced()) {
            return;
        }

        lastUpdateTime = System.currentTimeMillis();
        List<String> idList = Arrays.asList(idsString.split(","));
        applyIds(idList);
    }

    /**
     * If the flag is not set, this only requests the default list and stamps the time. Forced
     * calls sync the non-negative user ids of all messages. Unforced calls need a non-empty
     * friends list whose single entry, if there is only one, is not negative. They sync only when
     * more than 1000 ms have passed since lastUpdateTime, and the stamp moves on every such call.
     * Calls arriving every 500 ms therefore never reach syncIds.
     */
    public void updateConversations(List<MessageListBean> messages, List<FriendInfoBean> friends, boolean force) {
        if (messages == null) {
            return;
        }
        List<MessageListBean> temp = new ArrayList<>();
        temp.addAll(messages);

        if (!isSynced()) {
            ensureSynced();
            lastUpdateTime = System.currentTimeMillis();
            return;
        }
        if (force) {
            List<String> ids = new ArrayList<>();
            for (MessageListBean bean : temp) {
                // Each message bean must carry userData.
                int userId = bean.userData.getUserId();
                if (userId < 0) {
                    // skip invalid user IDs
                } else {
                    ids.add("" + userId);
                }
            }

            syncIds(ids, force);
        } else {

            if (friends == null || friends.size() == 0) {
                return;
            }

            if (friends.size() == 1) {
                if (friends.get(0).getUserId() < 0) {
                    return;
                }
            }

            List<String> ids = new ArrayList<>();

            for (MessageListBean bean : temp) {
                int userId = bean.userData.getUserId();
                if (userId < 0) {
                    continue;
                }
                ids.add("" + userId);
            }


            if (System.currentTimeMillis() - lastUpdateTime > MIN_INTERVAL_MS) {
                syncIds(ids, force);
            }

            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * Removes duplicates and empty strings; the order of the result follows the HashSet, not the
     * stored order.
     */
    public List<String> getUniqueIds() {
        List<String> ids = getIds();
        HashSet<String> uniqueSet = new HashSet<>(ids);
        ArrayList<String> result = new ArrayList<>();
        result.addAll(uniqueSet);
        Iterator<String> iterator = result.iterator();

        while (iterator.hasNext()) {
            String id = iterator.next();
            if (TextUtils.isEmpty(id)) {
                iterator.remove();
            }
        }


        return result;
    }

    /**
     * An empty marker event, posted once a default id list has been saved.
     */
    public static class SyncListener {
    }
}
