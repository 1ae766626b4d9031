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
     * Only loadPaged is typed, delivering List<ExBean>; the other loaders take a raw ApiObserver.
     */
    interface ExLoader {

        void loadAll(ApiObserver observer);

        void loadByType(int type, String keyword, ApiObserver observer);

        void loadList(int page, ApiObserver observer);

        void loadPaged(ApiObserver<List<ExBean>> observer);
    }

}
