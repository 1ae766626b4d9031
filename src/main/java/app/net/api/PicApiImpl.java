/*
 * Forwards three report-style submissions to UserApi. They are a picture list with type and report
 * type, text content aimed at a target id, and a picture list that also carries a message type.
 * Each observer is raw, so result types are not checked at compile time.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.PicListBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.PicUploadContract;

public class PicApiImpl implements PicUploadContract.Model {
    @Override
    public void uploadPics(int type, int reportType, String content,
                           List<PicListBean> picList, ApiObserver observer) {
        UserApi.reportPicUrls(type, reportType, content, picList, observer);
    }

    @Override
    public void uploadPair(String targetId, String content, ApiObserver observer) {
        UserApi.reportUser(targetId, content, observer);
    }

    @Override
    public void uploadPicsWithMeta(int type, int reportType, int msgType,
                                   String content, List<PicListBean> picList, ApiObserver observer) {
        UserApi.reportWithPics(type, reportType, msgType, content, picList, observer);
    }
}
