/*
 * Serves title data for ListPickerContract. Delete and add go to TitleManager together with their
 * callback. The two load methods read TitleManager's title beans synchronously, reduce them to
 * plain title strings and report success at once.
 */
package app.bridge2;

import com.telvavan.yindui.bussinessModel.bean.TitleBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import app.manager.TitleManager;

import app.social.contract.ListPickerContract;

/**
 * 称号 加载器：实现 {@link ListPickerContract} 的加载接口。
 * 映射：
 *   deleteTitlesOf      -> TitleManager.deleteTitlesOf
 *   loadUserTitles      -> TitleManager.getUserTitles（只取标题文字）
 *   loadRecommendTitles -> TitleManager.getRecommendTitles（只取标题文字）
 *   addTitle            -> TitleManager.addTitle
 */
public class TitleBridge implements ListPickerContract.ListPickerLoader {

    /**
     * Returns a new list that holds each bean's title in the same order; a null input gives an
     * empty list, not null.
     */
    private List<String> extractTitles(List<TitleBean> titles) {
        List<String> names = new ArrayList<>();
        if (titles != null) {
            for (TitleBean t : titles) {
                names.add(t.getTitle());
            }
        }
        return names;
    }

    @Override
    public void deleteTitlesOf(int userId, ApiObserver cb) {
        TitleManager.getInstance().deleteTitlesOf(userId, cb);
    }

    @Override
    public void loadUserTitles(ApiObserver<List<String>> cb) {
        // cb.onSuccess runs on the calling thread before this method returns; onApiError is never
        // called here.
        cb.onSuccess(extractTitles(TitleManager.getInstance().getUserTitles()));
    }

    @Override
    public void loadRecommendTitles(ApiObserver<List<String>> cb) {
        cb.onSuccess(extractTitles(TitleManager.getInstance().getRecommendTitles()));
    }

    @Override
    public void addTitle(int userId, String title, ApiObserver cb) {
        TitleManager.getInstance().addTitle(userId, title, cb);
    }
}
