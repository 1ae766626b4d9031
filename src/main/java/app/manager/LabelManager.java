/*
 * Keeps an in-memory map of labels by id, filled by an asynchronous fetch from the static resource
 * manager. getLabel calls loadLabels while the map is null and returns null until the fetch has
 * filled it. The requesting flag stops fetches from overlapping; it is set before each fetch and
 * cleared on both outcomes.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.LabelItemBean;

import java.util.HashMap;
import java.util.List;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;

public class LabelManager {
    private HashMap<String, LabelItemBean> labelMap;
    private boolean requesting;
    private final static LabelManager instance = new LabelManager();

    private LabelManager() {
    }

    public static LabelManager getInstance() {
        return instance;
    }

    /**
     * After a successful fetch with no labels, the map stays empty but not null. Later lookups
     * then return null without fetching again.
     */
    public LabelItemBean getLabel(String labelId) {
        if (labelMap == null) {
            loadLabels();
        }
        if (labelMap == null || labelMap.size() == 0) {
            return null;
        }
        return labelMap.get(labelId);
    }

    public void loadLabels() {
        if (labelMap == null) {
            labelMap = new HashMap<>();
        }
        if (requesting) {
            return;
        }
        requesting = true;
        // The old labels are cleared before the request. Lookups return null until it succeeds;
        // after an error the next lookup requests them again.
        labelMap.clear();
        StaticResourceManager.getInstance().fetchLabels(new ApiObserver<List<LabelItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                requesting = false;
                labelMap = null;
            }

            @Override
            public void onSuccess(List<LabelItemBean> labelItemBeans) {
                requesting = false;
                if (labelItemBeans != null && labelItemBeans.size() != 0) {
                    for (LabelItemBean item : labelItemBeans) {
                        // If an id repeats, the later item replaces the earlier one.
                        labelMap.put(item.id, item);
                    }
                }
            }
        });
    }


}
