package app.social.contract;

import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ExContract {

    interface ExPresenter extends PresenterView {

        void deleteItem(ExBean ex);

        void refreshList();

        void setMode(int mode);

        void setItems(List<ExBean> items);

        void selectIndex(int index);

        void updateItem(ExBean ex);

        void onPageChanged(int page);

        void onFilterChanged(int filter);
    }

    interface ExView {

        void showItem(ExBean ex);

        /**
         * Same as showItem, with an extra tag string shown alongside the item.
         */
        void showItemWithTag(ExBean ex, String tag);

        void showEmpty();

        void loadBlockList();
    }

    /**
     * Only refreshExFriends is typed, delivering List<ExBean>; the other loaders take a raw
     * ApiObserver.
     */
    interface ExLoader {

        void clearExFriends(ApiObserver observer);

        void sendApply(int userId, String info, ApiObserver observer);

        void removeExFriend(int userId, ApiObserver observer);

        void refreshExFriends(ApiObserver<List<ExBean>> observer);
    }

}
