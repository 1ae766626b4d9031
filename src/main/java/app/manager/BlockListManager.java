/*
 * Keeps the blocked user ids for one shared instance in memory. loadBlockList fills them from the
 * server's black list, and block and unblock change them locally. block also removes the user
 * through FriendManager, and unblock asks FriendManager3 to reload the friend list, so friend data
 * follows the ids. filterBlocked reads the same ids to strip blocked users from a friend list.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;
import app.callback.ApiObserver;

public class BlockListManager {

    private static final BlockListManager instance = new BlockListManager();

    private BlockListManager() {
    }

    /**
     * Boxed ids, so contains and remove(Object) compare by value.
     */
    private List<Integer> blockedUserIds = new ArrayList<>();

    public static BlockListManager getInstance() {
        return instance;
    }

    public void block(int userId) {
        // A repeated block is ignored, so the friend removal runs only the first time.
        if (blockedUserIds.contains(userId)) {
            return;
        }
        blockedUserIds.add(userId);
        FriendManager.getInstance().removeFriend(userId);
    }

    public List<FriendInfoBean> filterBlocked(List<FriendInfoBean> originList) {
        // Null or empty input returns null, not an empty list, and callers must handle that; with
        // no blocked ids the caller's own list object comes back.
        if (originList == null || originList.size() == 0) return null;
        if (blockedUserIds.size() == 0) return originList;
        // Removals go to a copy so the loop over originList is not disturbed; for example, friends
        // 3,5,7 with 5 blocked give 3,7.
        List<FriendInfoBean> tempList = new ArrayList<>(originList);
        for (FriendInfoBean friend : originList) {
            for (Integer blockedUserId : blockedUserIds) {
                if (friend.getUserId() == blockedUserId) {
                    tempList.remove(friend);
                    break;
                }
            }
        }
        return tempList;
    }

    public void loadBlockList() {
        UserApi.getBlackList(0, 500, new ApiObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean data) {
                // The list is replaced, not merged: an empty or null response leaves no blocked
                // ids.
                blockedUserIds.clear();
                if (data == null || data.list == null || data.list.size() == 0) return;
                for (BlackListBean.BlackItemBean item : data.list) {
                    blockedUserIds.add(item.userId);
                }
            }

            // Errors leave the current ids unchanged.
            @Override
            public void onApiError(ApiException e) {

            }
        });

    }

    public void clearBlockList() {
        blockedUserIds.clear();
    }


    public void unblock(List<String> userId) {
        if (userId == null || userId.size() == 0) return;
        for (String uid : userId) {
            // Each string is parsed with Integer.valueOf, so remove(Object) matches the value
            // rather than an index; a non-numeric id throws NumberFormatException.
            blockedUserIds.remove(Integer.valueOf(uid));
        }
        FriendManager3.getInstance().loadFriendList();
    }

}
