/*
 * Keeps an ordered list of chat beans and recomputes the isShowTime flag of the affected
 * neighbours through updateShowTime after each append, prepend or removal. The flags are only
 * adjusted locally, so edits made through getMessages or setMessage leave them unchanged.
 */
package app.chat.view;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：负责缓存消息并在增删改时维护 isShowTime 展示状态。
 * 设计目标：拥有自己的消息集合与时间展示逻辑，外部仅通过简化 API 操作。
 */
public class ChatMessageList {

    private List<CustomChatHistoryBean> messages = new ArrayList<>();
    /**
     * 60,000; a sendTime gap larger than this between neighbours puts a time label on one of them.
     */
    private static final long TIME_GAP_MS = 60 * 1000L;

    /**
     * 时间展示策略：当前消息与上一条的时间差超过阈值时展示时间。
     */
    private void updateShowTime(int lastIndex, int currentIndex, boolean isHead) {
        // A lone message always shows its time. This also covers the first append, where lastIndex
        // would be -1.
        if (messages.size() == 1) {
            messages.get(0).isShowTime = true;
            return;
        }
        if (messages.size() < currentIndex) {
            return;
        }
        // When the earlier message has messageItemType 3, the later one shows its time regardless
        // of the gap.
        if (messages.get(lastIndex).messageItemType == 3) {
            messages.get(currentIndex).isShowTime = true;
            return;
        }
        // Example: sendTimes 1,000 and 91,000 differ by 90,000, which is more than 60,000, so a
        // label is set. On a prepend, the old head at index 1 keeps whatever flag it had.
        if (Math.abs(messages.get(lastIndex).sendTime - messages.get(currentIndex).sendTime) > TIME_GAP_MS) {
            if (isHead) {
                messages.get(lastIndex).isShowTime = true;
            } else {
                messages.get(currentIndex).isShowTime = true;
            }
        } else {
            // Within the gap on a prepend, the new head takes over the label and the previous head
            // drops it.
            if (isHead) {
                messages.get(lastIndex).isShowTime = true;
                messages.get(currentIndex).isShowTime = false;
            }
        }
    }

    /**
     * 添加消息并更新时间显示。
     *
     * @param bean 消息
     */
    public void addMessage(CustomChatHistoryBean bean) {
        messages.add(bean);
        updateShowTime(messages.size() - 2, messages.size() - 1, false);
    }

    /**
     * 在头部添加更早的消息，并调整相邻两条的时间展示状态。
     */
    public void prependMessage(CustomChatHistoryBean bean) {
        messages.add(0, bean);
        updateShowTime(0, 1, true);
    }

    /**
     * 清空消息。
     */
    public void clear() {
        messages.clear();
    }

    /**
     * 删除消息。
     *
     * @param bean 消息
     * @return 是否删除成功
     */
    public boolean removeMessage(CustomChatHistoryBean bean) {
        // The following message's isShowTime is recomputed after a removal.
        int index = messages.indexOf(bean);
        if (index < 0) {
            return false;
        }
        messages.remove(index);
        // Only a following message is updated. A new first message always shows its time;
        // elsewhere updateShowTime only switches the flag on, never off.
        if (index < messages.size()) {
            if (index == 0) {
                messages.get(0).isShowTime = true;
            } else {
                updateShowTime(index - 1, index, false);
            }
        }
        return true;
    }

    /**
     * 获取消息集合。
     */
    public List<CustomChatHistoryBean> getMessages() {
        // Returns the live list rather than a copy.
        return messages;
    }

    /**
     * 按索引替换消息，出现异常时忽略。
     */
    public void setMessage(int index, CustomChatHistoryBean bean) {
        // An invalid index is swallowed, and isShowTime is not recomputed for the replacement
        // bean.
        try {
            messages.set(index, bean);
        } catch (Exception ignored) {
        }
    }
}
