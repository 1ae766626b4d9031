/*
 * Declares selecting items from a string list and confirming the choice; the loader deletes the
 * friends whose ids are given and reports through submitObserver.
 */
package app.social.contract;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface SelectionContract {

    interface SelectionPresenter extends PresenterView {

        void selectItem(int position);

        void confirmSelection();
    }

    interface SelectionView {

        void showSelection(List<String> selectList);
    }

    interface SelectionLoader {

        void deleteFriends(List<String> userIds,
                           ApiObserver submitObserver);
    }
}
