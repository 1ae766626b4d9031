package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 房间奖励模块接口抽象
 */
public interface RoomRewardContract {

    // ==================== Presenter ====================

    interface RewardPresenter {
        void loadRewards();
        /**
         * submitReward receives two Strings, and sendReward takes two Strings after its int.
         */
        void submitReward(int giftCount, String giftRecordUrl, String userGiftUrl);
        void cancelReward();
    }

    // ==================== View ====================

    interface RewardView extends PresenterView {
        void showRewardItem(int giftId, String config);
        void showRewardCount(int quantity);
        void showRewardSuccess();
        void showRewardError();
        void showRewardMessage(String userGiftString);
        void showRewardEmpty();
    }

    // ==================== Model ====================

    interface RewardModel {
        /**
         * Only the count query has a typed observer, delivering an Integer. queryReward and
         * sendReward deliver untyped results.
         */
        void queryRewardCount(int a, String b, ApiObserver<Integer> observer);
        void queryReward(int a, String b, ApiObserver observer);
        void sendReward(int a, String b, String c, ApiObserver observer);
    }
}
