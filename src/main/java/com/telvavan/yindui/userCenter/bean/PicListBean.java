/*
 * Tracks one picture of a list: the local filePath, the resulting url, its progress, upload and
 * check status and a serverIndex. Every field is public and has a setter, so progress and status
 * can be updated in place on the same object.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class PicListBean {

    /**
     * All int states start at 0 and both strings at null until set.
     */
    public int checkStatus;
    public String filePath;
    public int progress;
    public int serverIndex;
    public int uploadStatus;
    public String url;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getServerIndex() {
        return serverIndex;
    }

    public void setServerIndex(int serverIndex) {
        this.serverIndex = serverIndex;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
