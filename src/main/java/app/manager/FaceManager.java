/*
 * Loads face groups and noble face groups from StaticResourceManager and keeps them in memory,
 * along with a lookup of every resource by code. requestFaces starts both fetches under one
 * loading flag. The getters start a request when their list is empty and return a copy of what is
 * held at that moment.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.FaceItemBean;
import com.telvavan.yindui.common.bean.FaceResourceInfo;
import com.telvavan.yindui.common.bean.NobleFaceItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;

public class FaceManager {
    private static FaceManager instance;
    private List<FaceItemBean> faceItems = new ArrayList<>();
    private List<NobleFaceItemBean> nobleFaceItems = new ArrayList<>();
    /**
     * Set by requestFaces and cleared only by the noble fetch's success or error callbacks, so the
     * plain face fetch finishing does not allow a new request.
     */
    private boolean loading;
    /**
     * Never cleared; each response adds or replaces entries by code, including resources hidden
     * from the lists.
     */
    private Map<Integer, FaceResourceInfo> faceResourceMap = new HashMap<>();

    private FaceManager() {
    }

    public static FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    public void requestFaces() {
        if (loading) {
            return;
        }
        loading = true;
        StaticResourceManager.getInstance().fetchFaces(new ApiObserver<List<FaceItemBean>>() {
            @Override
            public void onSuccess(List<FaceItemBean> data) {
                // The old list is emptied before the null check, so an empty or null response
                // leaves no faces.
                faceItems.clear();
                if (data == null || data.size() == 0) {
                    return;
                }
                for (FaceItemBean item : data) {
                    if (item.getFaceResourceInfoList() == null
                            || item.getFaceResourceInfoList().size() == 0) {
                        continue;
                    }

                    //取出无用的表情数据
                    List<FaceResourceInfo> faceResources = new ArrayList<>();
                    for (FaceResourceInfo faceResource : item.getFaceResourceInfoList()) {
                        if (faceResource == null) {
                            continue;
                        }
                        // Registered before the showType filter, so a showType 2 resource can
                        // still be found by getFaceResource even though no group lists it.
                        faceResourceMap.put(faceResource.code, faceResource);
                        if (faceResource.showType == 2) {
                            continue;
                        }
                        faceResources.add(faceResource);
                    }
                    // The group's own list is replaced by the filtered one, so the bean no longer
                    // holds its showType 2 entries.
                    item.setFaceResourceInfoList(faceResources);

                    faceItems.add(item);
                }

            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
        StaticResourceManager.getInstance().fetchNobleFaces(new ApiObserver<List<NobleFaceItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Clearing loading here lets a later getter call request again, for example after
                // this error.
                loading = false;
            }

            @Override
            public void onSuccess(List<NobleFaceItemBean> data) {
                loading = false;
                nobleFaceItems.clear();
                if (data == null || data.size() == 0) {
                    return;
                }
                for (NobleFaceItemBean item : data) {
                    if (item.getFaceResourceInfoList() == null
                            || item.getFaceResourceInfoList().size() == 0) {
                        continue;
                    }

                    //取出无用的表情数据
                    List<FaceResourceInfo> faceResources = new ArrayList<>();
                    for (FaceResourceInfo faceResource : item.getFaceResourceInfoList()) {
                        if (faceResource == null) {
                            continue;
                        }
                        faceResourceMap.put(faceResource.code, faceResource);
                        if (faceResource.showType == 2) {
                            continue;
                        }
                        faceResources.add(faceResource);
                    }
                    item.setFaceResourceInfoList(faceResources);

                    nobleFaceItems.add(item);
                }

            }
        });


    }

    /**
     * When the list is empty this starts requestFaces but still returns the current, possibly
     * empty, copy; faces filled in later are seen only on a later call. A response with no usable
     * groups keeps the list empty, so each such call requests again unless loading is still set.
     */
    public List<FaceItemBean> getAllFaces() {
        if (faceItems.size() == 0) {
            requestFaces();
        }
        return new ArrayList<>(faceItems);
    }

    public FaceResourceInfo getFaceResource(int id) {
        return faceResourceMap.get(id);
    }

    public List<NobleFaceItemBean> getAllNobleFaces() {
        if (nobleFaceItems.size() == 0) {
            requestFaces();
        }
        return new ArrayList<>(nobleFaceItems);
    }
}
