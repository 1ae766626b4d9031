/*
 * Declares the MVP roles for user levels. The presenter loads the level list or one level's
 * detail, and the model fetches levels for a user id. The view gets the list or an error code.
 */
package app.login.contract;

import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface LevelContract {

    interface LevelView extends PresenterView {
        void onLevelsLoaded(List<UserLevelBean> levels);
        void onLevelError(int code);
    }

    interface LevelPresenter {
        void loadLevels();
        void loadLevelDetail(String levelId);
    }

    interface LevelModel {
        void getUserLevels(String userId, ApiObserver<List<UserLevelBean>> callback);
    }
}
