/*
 * Declares the emoji contract: the presenter loads the emoji set and sends one emoji to a room,
 * the view extends PresenterView, and the model fetches and sends through ApiObserver callbacks.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

/**
 * 表情模块接口抽象
 */
public interface EmojiContract {

    interface EmojiPresenter {
        void loadEmojis();
        void sendEmoji(int roomId, int roomType, int emojiId);
    }

    interface EmojiView extends PresenterView {
        void showEmojiCategory(int categoryCount);
        void showEmojiPosition(int category, int selectPosition);
        void showEmojiMap(Map<String, List<EmojInfo>> emojiMap);
        void showEmojiCount(int size);
    }

    interface EmojiModel {
        /**
         * The list arrives as a Map from String keys to EmojInfo lists, which is the type
         * showEmojiMap takes.
         */
        void requestEmojiList(ApiObserver<Map<String, List<EmojInfo>>> observer);
        void requestEmojiSend(int roomId, int roomType, int emojiType, UserInfo userInfo, String content, ApiObserver<String> observer);
    }
}
