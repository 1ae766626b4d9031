/*
 * Remembers, for each logged-in user, which user ids have been sent a friend request, as one
 * preference string in which each id is followed by "-", such as "12-345-". applyFriend sends the
 * request through FriendManager behind a loading dialog and, only on success, appends the id and
 * writes the whole string back. hasApplied reads the same buffer. Both call syncUser first so the
 * in-memory buffer matches the current user's preference key.
 */
package app.manager;

import android.content.Context;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.util3.PreferenceStore;

import app.ui.dialog.LoadingDialog;

public class FriendApplyCache {

    private static final FriendApplyCache instance = new FriendApplyCache();

    /**
     * In-memory copy of the string stored under loadedKey; when the user changes it is replaced,
     * not cleared.
     */
    private StringBuilder appliedIds;

    private String loadedKey;

    private static final String SEPARATOR = "-";

    /**
     * Loaded at class initialization for the user logged in at that moment, and reloaded whenever
     * the logged-in user changes. Writes in onSuccess build the key from whoever is logged in at
     * that later time.
     */
    private FriendApplyCache() {
        appliedIds = new StringBuilder();
        String cacheList = PreferenceStore.getInstance()
                .getStringOrDefault("SD_APPLY_FRIEND_LIST" + UserSession.getInstance().getUser().userId, "");
        appliedIds.append(cacheList);
        loadedKey = "SD_APPLY_FRIEND_LIST" + UserSession.getInstance().getUser().userId;
    }

    /**
     * Without this check, a user switch after the first load would make hasApplied answer from the
     * previous user's list and applyFriend append to it.
     */
    private void syncUser() {
        String key = "SD_APPLY_FRIEND_LIST" + UserSession.getInstance().getUser().userId;
        if (!key.equals(loadedKey)) {
            loadedKey = key;
            appliedIds = new StringBuilder(PreferenceStore.getInstance().getStringOrDefault(key, ""));
        }
    }

    public static FriendApplyCache getInstance() {
        return instance;
    }

    public void applyFriend(Context context, int userId, ApiObserver<Object> callback) {
        LoadingDialog.getInstance(context).show();
        // Only the success path records the id; on error nothing is stored, so hasApplied stays
        // false for that user.
        FriendManager.getInstance().sendApplyRequestSimple(userId,
                14, new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        LoadingDialog.getInstance(context).dismiss();
                        syncUser();
                        // Applying twice to the same id appends it twice; hasApplied still just
                        // returns true.
                        appliedIds.append(userId).append(SEPARATOR);
                        PreferenceStore.getInstance().putString(
                                "SD_APPLY_FRIEND_LIST" + UserSession.getInstance().getUser().userId,
                                appliedIds.toString());
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        LoadingDialog.getInstance(context).dismiss();
                        if (callback != null) {
                            callback.onApiError(e);
                        }
                    }
                });
    }

    public boolean hasApplied(int userId) {
        syncUser();
        // String.split drops trailing empty strings, so "12-345-" gives ["12", "345"]; an empty
        // store gives one empty token, which matches no id.
        String[] applyIds = appliedIds.toString().split(SEPARATOR);
        if (applyIds.length == 0) {
            return false;
        }
        for (String id : applyIds) {
            // Whole tokens are compared, so asking for 34 does not match the stored "345".
            if (id.equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }
}
