/*
 * Declares the room-topic contract: a presenter for loading, selecting, confirming and refreshing
 * topics, a view extending PresenterView, and a model whose four requests report through
 * ApiObserver. Only requestSelectedTopics is typed, to a list of RoomSelectTopicBean, the type
 * that showTopics and showRecommendedTopics accept.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

/**
 * 房间话题模块接口抽象
 */
public interface RoomTopicContract {

    interface TopicPresenter {
        void loadTopics();
        /**
         * selectTopic receives only a topicId, but the model requests also need roomId and
         * roomType, which the presenter has to obtain elsewhere.
         */
        void selectTopic(int topicId);
        void confirmTopic();
        void refreshTopics();
    }

    interface TopicView extends PresenterView {
        void showTopics(List<RoomSelectTopicBean> topics);
        void showRecommendedTopics(List<RoomSelectTopicBean> topics);
        void showSelectedIndex(int index);
        void showTopicCount(int count);
        void showLoading();
        void hideLoading();
        void showTopicError();
        void showEmptyTopics();
        void showUserInfo(UserInfo userInfo);
        void onTopicSelected();
    }

    interface TopicModel {
        void requestTopics(int roomId, int roomType, int talkId, ApiObserver observer);
        void requestSelectedTopics(int roomId, int roomType, ApiObserver<List<RoomSelectTopicBean>> observer);
        void requestTopicAction(int roomId, int roomType, int talkId, ApiObserver observer);
        void requestTopicToggle(int roomId, int index, boolean enable, ApiObserver observer);
    }
}
