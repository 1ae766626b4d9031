package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ProfileCallbacks {
    /**
     * Both strings are forwarded in order by ProfileBridge.
     */
    public interface ProfileCallback {
        void fetchProfile(String type, String source, ApiObserver callback);
    }

    public interface ProfileUpdateCallback {
        void updateProfile(String type, String content);
    }

    /**
     * The presenter-driven profile view.
     */
    public interface ProfileActions extends PresenterView {
        void showAge(int age);

        void showNickname(String nickname);
    }

}
