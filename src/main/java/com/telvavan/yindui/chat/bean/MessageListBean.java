/*
 * Orders chat list entries with three comparators that share one layering. Null entries sort last,
 * helper entries sort after all others, and pinned (isTop) entries come before unpinned ones. Only
 * after that does each comparator apply its own descending key. The entries are plain holders of a
 * friend record, a Rong IM conversation and the two flags, which callers fill in before sorting.
 */
package com.telvavan.yindui.chat.bean;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import io.rong.imlib.model.Conversation;

import java.util.Comparator;

public class MessageListBean {
    public static class CompareByLastMessageTime implements Comparator<MessageListBean> {
        @Override
        public int compare(MessageListBean a, MessageListBean b) {
            // 处理空指针异常
            if (a == null && b == null) {
                return 0;
            } else if (b == null) {
                return -1;
            } else if (a == null) {
                return 1;
            }

            // 助手排在最后
            if (b.isHelper || a.isHelper) {
                // Boolean.compare puts false before true, so a helper goes after a non-helper; two
                // helpers compare equal and are not ordered further.
                return Boolean.compare(a.isHelper, b.isHelper);
            }

            if (a.isTop && !b.isTop) {
                return -1;
            } else if (!a.isTop && b.isTop) {
                return 1;
            } else { // 同为置顶或不置顶，按时间比较
                // Entries without a conversation go after those with one.
                if (a.conversation == null && b.conversation == null) {
                    return 0;
                } else if (a.conversation == null) {
                    return 1;
                } else if (b.conversation == null) {
                    return -1;
                }
                // Arguments are swapped for newest-first: with a received at 2000 and b at 1000,
                // Long.compare(1000, 2000) returns -1, so a comes first.
                return Long.compare(b.conversation.getReceivedTime(), a.conversation.getReceivedTime());
            }
        }
    }

    public static class CompareByActiveTime implements Comparator<MessageListBean> {
        @Override
        public int compare(MessageListBean o1, MessageListBean o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o2 == null) {
                return -1;
            } else if (o1 == null) {
                return 1;
            }


            if (o1.isHelper || o2.isHelper) {
                return Boolean.compare(o1.isHelper, o2.isHelper);
            }

            if (o1.isTop && !o2.isTop) {
                return -1;
            } else if (!o1.isTop && o2.isTop) {
                return 1;
            } else {
                // Descending by the user's last active time; unlike the received-time comparator,
                // userData and its user are dereferenced without a null check, so both must be
                // set.
                return o2.userData.getUser().getLastActiveTime().compareTo(o1.userData.getUser().getLastActiveTime());
            }
        }
    }

    public static class CompareByCp implements Comparator<MessageListBean> {
        @Override
        public int compare(MessageListBean a, MessageListBean b) {
            // 处理空指针异常
            if (a == null && b == null) {
                return 0;
            } else if (b == null) {
                return -1;
            } else if (a == null) {
                return 1;
            }

            // 助手排在最后
            if (b.isHelper || a.isHelper) {
                return Boolean.compare(a.isHelper, b.isHelper);
            }

            if (a.isTop && !b.isTop) {
                return -1;
            } else if (!a.isTop && b.isTop) {
                return 1;
            } else { // 同为置顶或不置顶，按cp值比较
                // Descending by friend integral, using that value's own compareTo, so the highest
                // value comes first.
                return b.userData.getFriendIntegral().compareTo(a.userData.getFriendIntegral());
            }
        }
    }

    public FriendInfoBean userData;

    public Conversation conversation;

    public boolean isHelper = false;

    public boolean isTop = false;
}
