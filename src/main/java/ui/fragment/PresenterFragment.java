/*
 * Adds a reflectively built presenter to BaseFragment: each onCreateView makes a new instance of
 * the subclass's presenter type and registers this fragment as its view before the binding is
 * inflated.
 */
package ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.base.presenter.PresenterView;

import app.presenter3.BaseModelPresenter;

public abstract class PresenterFragment<T extends BaseModelPresenter> extends BaseFragment {
    public T presenter;

    // Instantiates the presenter from the subclass's generic type argument
    private void createPresenter() {
        // Reads the direct superclass of the runtime class; if it is not parameterized, presenter
        // stays null, and behind an intermediate generic class index 0 is that class's first type
        // argument.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<T> presenterClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // The presenter needs a public no-arg constructor and this fragment must implement
                // PresenterView; either failure is rethrown as a RuntimeException naming both
                // classes.
                presenter = presenterClass.getConstructor().newInstance();
                presenter.addView((PresenterView) this);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create presenter " + presenterClass.getName() + " for " + getClass().getName(), e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
