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
        void submitReward(int roomId, String roomType, String userId);
        void cancelReward();
    }

    // ==================== View ====================

    interface RewardView extends PresenterView {
        void showRewardItem(int code, String userId);
        void showRewardCount(int code);
        void showRewardSuccess();
        void showRewardError();
        void showRewardMessage(String userId);
        void showRewardEmpty();
    }

    // ==================== Model ====================

    interface RewardModel {
        /**
         * Only the count query has a typed observer, delivering an Integer. queryReward and
         * sendReward deliver untyped results.
         */
        void queryRewardCount(int roomId, String roomType, ApiObserver<Integer> observer);
        void queryReward(int roomId, String roomType, ApiObserver observer);
        void sendReward(int roomId, String roomType, String userId, ApiObserver observer);
    }
}
