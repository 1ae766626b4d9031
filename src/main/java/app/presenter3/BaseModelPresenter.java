/*
 * Creates the model by reflection: the constructor takes the first type argument of the subclass's
 * generic superclass and instantiates it.
 */
package app.presenter3;

import java.lang.reflect.ParameterizedType;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterList;
import app.base.presenter.PresenterView;

public abstract class BaseModelPresenter<Model extends BaseModel, B extends PresenterView> extends PresenterList<B> {

    public Model model;

    public BaseModelPresenter() {
        Class<Model> clz = (Class<Model>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // If instantiation throws, the exception is dropped and model stays null.
            model = clz.newInstance();
        } catch (Exception ignored) {
        }
    }
}
