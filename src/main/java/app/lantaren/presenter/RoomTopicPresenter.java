/*
 * Keeps an ordered in-memory list of room topics for the topic view, and keeps it and
 * LantaRenManager's room info in step with server calls and incoming chat messages. Requests go
 * through a TopicApi model: loadTopics sends a toggle with false, refreshTopics rebuilds the list
 * from the server, selectTopic either adds a topic or, for the room owner, switches topics on and
 * then sets one, and confirmTopic sends the entry at index 1. The constructor registers with
 * EventBus, and three main-thread handlers react to attribute, topic-name and topic-change
 * messages, each ignoring messages sent by the current user. Every change ends with refreshView,
 * which pushes the whole list to the view.
 */
package app.lantaren.presenter;

import androidx.annotation.NonNull;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;
import app.base.presenter.PresenterList;
import app.contract2.RoomTopicContract;
import app.event.UserInfoEvent;
import app.im.message.AttrMessage;
import app.im.message.TalkIdNameMessage;
import app.im.message.TalkNameMessage;
import app.manager.LantaRenManager;
import app.room.api.TopicApi;
import app.session.UserSession;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomTopicPresenter extends PresenterList<RoomTopicContract.TopicView> implements RoomTopicContract.TopicPresenter {
    /**
     * Shared by the request callbacks and the event handlers; index 0 is read as the current topic
     * by confirmTopic and the TalkIdNameMessage handler.
     */
    private List<RoomSelectTopicBean> topics = new ArrayList<>();
    /**
     * Model that issues the topic requests; every method here calls it with the room id and type
     * read from LantaRenManager at call time.
     */
    public RoomTopicContract.TopicModel repository=new TopicApi();

    public RoomTopicPresenter() {
        // Registering here means the onEvent handlers start receiving messages as soon as the
        // presenter is built.
        EventBusUtils.register(this);
    }


    private void clearTopicList() {
        topics.clear();
    }

    /**
     * talkExtern holds the JSON text from toUserJson describing the user who picked the topic.
     */
    private RoomSelectTopicBean createTopic(int i, long j, String talkExtern) {
        RoomSelectTopicBean roomSelectTopicBean = new RoomSelectTopicBean();
        roomSelectTopicBean.setTalkId(i);
        roomSelectTopicBean.setSelectTime(j);
        roomSelectTopicBean.setTalkExtern(talkExtern);
        return roomSelectTopicBean;
    }


    private void pushTopics(RoomTopicContract.TopicView view) {
        view.showTopics(topics);
    }

    /**
     * Sends the full current list through dispatch; called after each change to the list.
     */
    private void refreshView() {
        this.dispatch((view) -> {
            pushTopics(view);
        });
    }


    /**
     * Writes seven user fields into a JSON string; a JSONException is only logged, so the result
     * can lack the fields after the failing one.
     */
    private String toUserJson(@NonNull UserInfo userInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("userId", userInfo.getUserId());
            jSONObject.put("surfing", userInfo.getSurfing());
            jSONObject.put("nickName", userInfo.getNickName());
            jSONObject.put("headPic", userInfo.getHeadPic());
            jSONObject.put("birthday", userInfo.getBirthday());
            jSONObject.put("sex", userInfo.getSex());
            jSONObject.put("intro", userInfo.getIntro());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jSONObject.toString();
    }

    @Override
    public void loadTopics() {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType();

        // The false flag asks the server to switch topics off for this room.
        repository.requestTopicToggle(roomId, roomType, false, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                RoomTopicPresenter.this.dispatch((view) -> view.showEmptyTopics());
            }

            @Override
            public void onSuccess(Object obj) {
                // After the server agrees, the local flag is cleared and the list emptied; the
                // view is then told to show loading and receives the now-empty list.
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(false);
                topics.clear();
                RoomTopicPresenter.this.dispatch((view) -> view.showLoading());
                refreshView();
            }
        });
    }

    /**
     * Appends only when no entry has the same talk id. An empty list gets the entry first, and the
     * loop then finds it and returns, so it is added once; e.g. adding id 5 to [3, 5] leaves the
     * list unchanged.
     */
    private void addTopic(RoomSelectTopicBean roomSelectTopicBean) {
        if (topics.size() == 0) {
            topics.add(roomSelectTopicBean);
        }

        for (RoomSelectTopicBean templ : topics) {
            if (templ.getTalkId() == roomSelectTopicBean.getTalkId()) {
                return;
            }
        }

        topics.add(roomSelectTopicBean);
    }

    @Override
    public void refreshTopics() {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType();
        repository.requestSelectedTopics(roomId, roomType, new ApiObserver<List<RoomSelectTopicBean>>() {
            @Override
            public void onSuccess(List<RoomSelectTopicBean> list) {
                // The list is rebuilt from scratch, and addTopic drops repeated ids from the
                // server list.
                clearTopicList();

                for (RoomSelectTopicBean topic : list) {
                    addTopic(topic);
                }

                // When the room is showing a topic with a positive id, that topic is put at index
                // 0 with no select time; this insert bypasses addTopic, so the same id can also
                // appear further down.
                if (LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                    int talkId = LantaRenManager.getInstance().getRoomInfo().getTalkId();

                    if (talkId > 0) {
                        RoomSelectTopicBean defaultTopic = new RoomSelectTopicBean();
                        defaultTopic.setTalkId(talkId);
                        defaultTopic.setTalkExtern(LantaRenManager.getInstance().getRoomInfo().getTalkExtern());
                        topics.add(0, defaultTopic);
                    }
                }

                // The view gets the list twice: once as recommended topics, then through
                // refreshView.
                RoomTopicPresenter.this.dispatch((view) -> {
                    view.showRecommendedTopics(topics);
                });

                refreshView();
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure the view gets onTopicSelected, and the list keeps its earlier
                // contents.
                RoomTopicPresenter.this.dispatch((view) -> {
                    view.onTopicSelected();
                });
            }
        });
    }

    @Override
    public void selectTopic(final int topicId) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();

        // Three cases: topics already shown sends a request for this topic; topics off with the
        // user as owner switches topics on and then sets the topic in a second call; in any other
        // case the view gets showTopicCount and no request is made.
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            repository.requestTopics(roomId, roomType, topicId, new ApiObserver() {
                @Override
                public void onApiError(ApiException e) {
                    RoomTopicPresenter.this.dispatch((view) -> view.showTopicCount(topicId));
                }

                @Override
                public void onSuccess(Object obj) {
                    // The new entry records the current time and the current user as picker; it is
                    // appended, not placed at index 0.
                    RoomSelectTopicBean topic = createTopic(topicId, System.currentTimeMillis(), toUserJson(UserInfo.buildSelf()));
                    addTopic(topic);
                    RoomTopicPresenter.this.dispatch((view) -> {
                        view.showSelectedIndex(topicId);
                    });
                    refreshView();
                }
            });
        } else if (LantaRenManager.getInstance().isRoomOwner()) {
            // The second request is made only after the toggle succeeds, so a failure in either
            // step leaves the room info unchanged.
            repository.requestTopicToggle(roomId, roomType, true, new ApiObserver() {
                @Override
                public void onApiError(ApiException e) {
                    RoomTopicPresenter.this.dispatch((view) -> {
                        view.showTopicCount(topicId);
                    });
                }

                @Override
                public void onSuccess(Object obj) {
                    repository.requestTopicAction(roomId, roomType, topicId, new ApiObserver() {
                        @Override
                        public void onApiError(ApiException e) {
                            RoomTopicPresenter.this.dispatch((view) -> {
                                view.showTopicCount(topicId);
                            });
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            final UserInfo userInfo = UserInfo.buildSelf();
                            RoomSelectTopicBean topic = createTopic(topicId, System.currentTimeMillis(), toUserJson(userInfo));
                            // Room info changes only here, after both calls succeed; the talk name
                            // comes from StaticResourceManager and keeps its old value when the id
                            // is not found.
                            LantaRenManager.getInstance().getRoomInfo().setShowTalk(true);
                            LantaRenManager.getInstance().getRoomInfo().setTalkId(topicId);
                            final TopicItemBean.TopicBean topicBean = StaticResourceManager.getInstance().findTalkById(topicId);

                            if (topicBean != null) {
                                LantaRenManager.getInstance().getRoomInfo().setTalkName(topicBean.talk);
                            }

                            LantaRenManager.getInstance().getRoomInfo().setTalkExtern(toUserJson(userInfo));
                            addTopic(topic);
                            RoomTopicPresenter.this.dispatch((view) -> {
                                view.showSelectedIndex(topicId);
                            });
                            refreshView();
                            // Other subscribers are told about the current user as the new topic
                            // picker.
                            EventBus.getDefault().post(new UserInfoEvent(userInfo));
                            RoomTopicPresenter.this.dispatch((view) -> {
                                view.showUserInfo(userInfo);
                            });
                        }
                    });
                }
            });
        } else {
            RoomTopicPresenter.this.dispatch((view) -> {
                view.showTopicCount(topicId);
            });
        }
    }

    @Override
    public void confirmTopic() {
        // Index 1 is the topic that gets sent, so at least two entries are needed. E.g. with [A,
        // B, C], B is sent, and on success A is removed, leaving [B, C] with B first.
        if (topics.size() <= 1) {
            return;
        }

        final int topicId = topics.get(1).getTalkId();

        repository.requestTopicAction(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), topicId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                RoomTopicPresenter.this.dispatch((view) -> {
                    view.showTopicError();
                });
            }

            @Override
            public void onSuccess(Object obj) {
                // The former first entry has its picker and time cleared but is not put back into
                // the list.
                RoomSelectTopicBean topic = topics.remove(0);
                topic.setTalkExtern(null);
                topic.setSelectTime(0);
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

                // Room info may be null here, and in that case only the list changes.
                if (roomInfo != null) {
                    roomInfo.setTalkId(topicId);
                    final TopicItemBean.TopicBean topicBean = StaticResourceManager.getInstance().findTalkById(topicId);

                    if (topicBean != null) {
                        roomInfo.setTalkName(topicBean.talk);
                    }
                }

                RoomTopicPresenter.this.dispatch((view) -> {
                    view.hideLoading();
                });

                refreshView();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage attrMessage) {
        // attribute "62" from another user switches the room's topic display on or off
        if (attrMessage.attrMap.containsKey("62") && attrMessage.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
            // Boolean.parseBoolean returns true only for "true", ignoring case; any other value,
            // null included, turns topics off.
            LantaRenManager.getInstance().getRoomInfo().setShowTalk(Boolean.parseBoolean(attrMessage.attrMap.get("62")));

            // Only turning topics off resets the talk id, name, picker and list; turning them on
            // changes just the flag and leaves the list as it is.
            if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                LantaRenManager.getInstance().getRoomInfo().setTalkId(0);
                LantaRenManager.getInstance().getRoomInfo().setTalkName("");
                LantaRenManager.getInstance().getRoomInfo().setTalkExtern("");
                topics.clear();
                refreshView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkNameMessage talkNameMessage) {
        // A topic picked by another user is added with that user as picker, and an id already in
        // the list is ignored.
        if (talkNameMessage.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
            addTopic(createTopic(talkNameMessage.id, System.currentTimeMillis(), toUserJson(talkNameMessage.userInfo)));
            refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkIdNameMessage talkIdNameMessage) {
        if (talkIdNameMessage.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
            return;
        }
        // With a non-empty list, the current entry at 0 is dropped and the entry with the new id,
        // if present, is swapped to the front; e.g. [A, B, C] with C's id becomes [C, B]. If the
        // id is not listed, the old second entry simply becomes first.
        if (topics.size() != 0) {
            topics.remove(0);

            for (int i = 0; i < topics.size(); i++) {
                if (topics.get(i).getTalkId() == talkIdNameMessage.id) {
                    Collections.swap(topics, 0, i);
                    break;
                }
            }
        } else {
            // With an empty list, the topic is added as a new entry, and the view is shown the
            // sender's info.
            addTopic(createTopic(talkIdNameMessage.id, System.currentTimeMillis(), toUserJson(talkIdNameMessage.userInfo)));
            RoomTopicPresenter.this.dispatch((view) -> {
                view.showUserInfo(talkIdNameMessage.userInfo);
            });
        }

        // Whichever branch ran, room info is set to the message's topic id, name and sender.
        LantaRenManager.getInstance().getRoomInfo().setTalkId(talkIdNameMessage.id);
        LantaRenManager.getInstance().getRoomInfo().setTalkName(talkIdNameMessage.talkName);
        LantaRenManager.getInstance().getRoomInfo().setTalkExtern(toUserJson(talkIdNameMessage.userInfo));
        refreshView();
    }
}
