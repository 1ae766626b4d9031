/*
 * Sends emoji requests for a room and forwards the results to the attached view through dispatch.
 * loadEmojis fetches a map of emoji lists and passes it unchanged to showEmojiMap. sendEmoji picks
 * a type and text from the emoji id and sends them with the current user from UserInfo.buildSelf.
 * It turns the string reply into a number for showEmojiPosition, and on failure it passes the
 * error code to showEmojiCount.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.EmojiContract;

import app.room.api.EmojiApi;

public class EmojiPresenter extends PresenterList<EmojiContract.EmojiView> implements EmojiContract.EmojiPresenter {
    /**
     * Public and non-final, so the EmojiApi model can be replaced before any request is made.
     */
    public EmojiContract.EmojiModel emojiService = new EmojiApi();

    public EmojiPresenter(EmojiContract.EmojiView rankingView) {
        super(rankingView);
    }

    @Override
    public void loadEmojis() {
        this.emojiService.requestEmojiList(new ApiObserver<Map<String, List<EmojInfo>>>() {
            @Override
            public void onApiError(ApiException apiException) {
            }

            @Override
            public void onSuccess(Map<String, List<EmojInfo>> map) {
                EmojiPresenter.this.dispatch(view -> view.showEmojiMap(map));
            }
        });
    }

    @Override
    public void sendEmoji(int roomId, int roomType, final int emojiId) {
        String str;
        int emojiType;
        // ids 120-127 are sent as the type itself; any other id goes as type 2 with the id as text
        if (emojiId == 124 || emojiId == 125 || emojiId == 126 || emojiId == 127 || emojiId == 123 || emojiId == 120 || emojiId == 121 || emojiId == 122) {
            str = "";
            emojiType = emojiId;
        } else {
            str = emojiId + "";
            emojiType = 2;
        }
        this.emojiService.requestEmojiSend(roomId, roomType, emojiType, UserInfo.buildSelf(), str, new ApiObserver<String>() {
            @Override
            public void onSuccess(String str) {
                // Starts at 0 and keeps 0 when parsing fails, so a reply of "3" gives 3 while
                // "abc" or null gives 0.
                int i = 0;
                try {
                    i = Integer.parseInt(str);
                } catch (Exception unused) {
                }
                // Id 123 always reports 1, whatever number the reply held.
                if (emojiId == 123) {
                    i = 1;
                }
                // The lambda needs an effectively final copy, because i is reassigned above.
                int i2 = i;
                EmojiPresenter.this.dispatch(view -> view.showEmojiPosition(emojiId, i2));
            }

            @Override
            public void onApiError(ApiException apiException) {
                EmojiPresenter.this.dispatch(view -> view.showEmojiCount(apiException.getCode()));
            }
        });
    }
}
