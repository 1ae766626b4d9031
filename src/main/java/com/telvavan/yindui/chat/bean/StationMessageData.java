/*
 * Carries a list of message entries together with a long version number. The outer class can be
 * set and read freely. Each DataInfo entry has only getters, so its values must be filled from
 * outside normal Java calls, such as reflection; nothing here fills them.
 */
package com.telvavan.yindui.chat.bean;

import java.util.List;

public class StationMessageData {

    /**
     * Being static, an entry needs no outer instance. With no declared constructor, a new entry
     * starts with null strings and zero numbers.
     */
    public static class DataInfo {
        private long createTime;
        private int isRead;
        private String letterPaperBack;
        private String messageContents;
        private String messageId;
        private String messageImgUrl;
        private String messageLink;
        private int messageType;
        private String secondTitle;
        private String secondTitleUrl;
        private String title;

        public long getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLetterPaperBack() {
            return letterPaperBack;
        }

        public String getMessageContents() {
            return messageContents;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageImgUrl() {
            return messageImgUrl;
        }

        public String getMessageLink() {
            return messageLink;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getSecondTitleUrl() {
            return secondTitleUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    private List<DataInfo> data;
    private long version;

    /**
     * Returns the stored list itself, so changes made through it show in this object. It is null
     * until setData is called.
     */
    public List<DataInfo> getData() {
        return data;
    }

    public void setData(List<DataInfo> data) {
        this.data = data;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

}
