/*
 * Caches the room-type tag list fetched through StaticResourceManager and loads it lazily. Any
 * lookup that finds the cache empty starts an async load and returns null, so results appear only
 * on calls made after a successful fetch. The loading flag keeps fetches from overlapping.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;

import java.util.List;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;

public class RoomTagManager {

    private static final RoomTagManager instance = new RoomTagManager();

    /**
     * Null until the first successful fetch and still null after an error, so the next lookup
     * retries.
     */
    private List<RoomTypeTagItemBean> roomTypeTags;
    private boolean loading;

    private RoomTagManager() {

    }

    public static RoomTagManager getInstance() {
        return instance;
    }

    public RoomTypeTagItemBean.TagInfoBeansBean findTagInfo(int roomType, String tagId) {
        if (roomTypeTags == null) {
            //异步加载
            loadRoomTypeTags();
            return null;
        }
        // Every entry with a matching roomType is searched, and the first tag whose roomTagId
        // equals tagId is returned.
        for (RoomTypeTagItemBean item: roomTypeTags) {
            if (item.getRoomType()==roomType) {
                for (RoomTypeTagItemBean.TagInfoBeansBean tag: item.getTagInfoBeans()) {
                    if (tag.getRoomTagId().equals(tagId)) {
                        return tag;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null on the first call while the load is still running.
     */
    public List<RoomTypeTagItemBean> getRoomTypeTags() {
        if (roomTypeTags == null) {
            //异步加载
            loadRoomTypeTags();
        }
        return roomTypeTags;
    }


    public RoomTypeTagItemBean findRoomType(int roomType) {
        if (roomTypeTags == null) {
            //异步加载
            loadRoomTypeTags();
            return null;
        }
        for (RoomTypeTagItemBean item: roomTypeTags) {
            if (item.getRoomType()==roomType) {
                return item;
            }
        }
        return null;
    }

    public void loadRoomTypeTags() {
        // Both callbacks reset this guard, so a failed fetch does not block later ones.
        if (loading) {
            return;
        }
        loading = true;
        StaticResourceManager.getInstance().fetchRoomTypeTags(new ApiObserver<List<RoomTypeTagItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                loading = false;
            }

            @Override
            public void onSuccess(List<RoomTypeTagItemBean> data) {
                loading = false;
                roomTypeTags = data;
            }
        });
    }



}
