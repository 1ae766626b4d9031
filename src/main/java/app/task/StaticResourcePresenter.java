/*
 * Loads a static resource of a given type in two steps. loadResource asks the model to check the
 * resource version, and a non-null result goes back to the same model's dispatchResource. The
 * Boolean outcome of that step becomes onResourceLoaded(type, result). A failure at either step
 * reaches the view as onResourceError(type). The callbacks keep the presenter and type in fields
 * and reach the model and dispatch through the presenter's static helpers.
 */
package app.task;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.StaticResourceBean;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.download.ResourceContracts;
import app.support.StaticResourceManager;
import app.util3.Logger;

/* 加载静态资源 */
public class StaticResourcePresenter extends PresenterList<ResourceContracts.View> implements ResourceContracts.Presenter {

    /**
     * Created in the constructor as a StaticResourceManager; the same model both checks the
     * version and handles the returned data.
     */
    private ResourceContracts.Model model;

    public StaticResourcePresenter(ResourceContracts.View view){
        super(view);
        model = new StaticResourceManager();
    }

    public static void dispatchToView(StaticResourcePresenter presenter, PresenterList.Consumer<ResourceContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchToViewAgain(StaticResourcePresenter presenter, PresenterList.Consumer<ResourceContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    /**
     * Exposes model to the nested callbacks, which go through their presenter field rather than
     * the enclosing instance.
     */
    public static ResourceContracts.Model getModel(StaticResourcePresenter presenter) {
        return presenter.model;
    }

    public static void dispatchToViewThird(StaticResourcePresenter presenter, PresenterList.Consumer<ResourceContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchToViewFourth(StaticResourcePresenter presenter, PresenterList.Consumer<ResourceContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    @Override
    public void loadResource(String type){
        model.checkResourceVersion(type, new StaticResourceCallback(this, type));
    }

    /**
     * Carries the presenter and type so both steps of one loadResource call report under the same
     * type; each call creates its own instance.
     */
    public class StaticResourceCallback extends ApiObserver<StaticResourceBean>{
        public final StaticResourcePresenter presenter;
        public final String type;

        public StaticResourceCallback(StaticResourcePresenter presenter, String type){
            this.presenter = presenter;
            this.type = type;
        }

        @Override
        public void onApiError(ApiException e) {
            // A failed version check is logged with its type and reported as onResourceError, the
            // same view call the second step uses.
            Logger.warn("StaticResourceManager__", "静态资源Http请求失败，type：" + type);
            StaticResourcePresenter.dispatchToViewFourth(presenter, view -> view.onResourceError(type));
        }

        @Override
        public void onSuccess(StaticResourceBean data) {
            // A successful response with no body is reported as onResourceLoaded(type, false), not
            // as an error.
            if(data == null){
                Logger.warn("StaticResourceManager__", "静态资源dataInfo ==null，type：" + type);
                dispatchToViewAgain(presenter, view -> view.onResourceLoaded(type, false));
            }else {
                StaticResourcePresenter.getModel(presenter).dispatchResource(type, data, new StaticResourceSaveCallback(this));
            }
        }
        /**
         * Second step: receives the model's Boolean outcome and passes it unchanged to the view as
         * the loaded flag.
         */
        public class StaticResourceSaveCallback extends ApiObserver<Boolean>{
            public final StaticResourceCallback callback;

            public StaticResourceSaveCallback(StaticResourceCallback callback){
                this.callback = callback;
            }

            @Override
            public void onApiError(ApiException e) {
                StaticResourcePresenter.dispatchToViewThird(callback.presenter, view -> view.onResourceError(callback.type));
            }

            @Override
            public void onSuccess(Boolean b) {
                StaticResourcePresenter.dispatchToView(callback.presenter, view -> view.onResourceLoaded(callback.type, b));
            }
        }
    }

}
