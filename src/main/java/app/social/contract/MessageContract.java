/*
 * Declares the message list roles: the presenter side loads, selects and deletes messages by id
 * and marks all as read, while the view side shows counts, text, type, an empty state and friends,
 * and returns the list for a tab index.
 */
package app.social.contract;

import com.telvavan.yindui.chat.bean.MessageListBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.List;

import app.base.presenter.PresenterView;

public interface MessageContract {

    interface MessagePresenter extends PresenterView {

        void onMessageSelected(int messageId);

        void loadMessages();

        void markAllRead();

        void deleteMessage(int messageId);
    }

    interface MessageView {

        void showMessageCount(int count);

        void showMessageText(String text, boolean hasAt);

        void showMessageType(int messageType);

        int getMessageCount();

        void showMessageEmpty();

        List<MessageListBean> getMessageList(int tabIndex);

        void showFriendList(List<FriendInfoBean> friendInfoBeans);
    }

}
