/*
 * Builds a presenter and injected components for a concrete activity by reflection, and detaches
 * the injected components on destroy. onCreate fills presenter and the @InjectView fields before
 * super.onCreate, so both are ready when the base calls initPage, which runs initViews and then
 * initData. The activity is cast to PresenterView, so subclasses need to implement it.
 */
package com.telvavan.yindui.base.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.base.application.App;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterView;

import animation2.InjectView;

import app.presenter3.BaseModelPresenter;

public abstract class AbstractBaseActivity<T1 extends BaseModelPresenter, T2 extends ViewBinding> extends BaseActivity<T2> {

    public T1 presenter;


    private void initPresenter() {
        // The type arguments come from the runtime class's direct superclass, so index 0 is the
        // presenter class only when the concrete activity extends this class directly with
        // concrete arguments; if that superclass is not parameterized, presenter stays null.
        Type genericSuperclass = this.getClass().getGenericSuperclass();

        if (genericSuperclass instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            Class<T1> prClass = (Class<T1>) typeArguments[0];
            try {
                // The presenter needs a public no-argument constructor; any failure is logged and
                // presenter stays null.
                presenter = prClass.getConstructor().newInstance();
                presenter.addView((PresenterView) this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Find injectable fields annotated with @InjectView and attach an instance of the right class to them
     */
    private void injectManagedFields() {
        // getDeclaredFields covers only fields declared on the runtime class itself, not inherited
        // ones; each annotated field gets the component App returns for its declared type, with
        // this activity as view.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(InjectView.class)) {
                try {
                    PresenterList object = App.getInstance().getComponent(field.getType(), (PresenterView) this);
                    // Needed because annotated fields may be private.
                    field.setAccessible(true);
                    field.set(this, object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        initViews();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initPresenter();
        injectManagedFields();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; then each non-null injected component has this activity
        // removed as a view, and any exception is ignored so the loop continues.
        super.onDestroy();
        //查找管理的子Presenter
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(InjectView.class)) {
                try {
                    Object object = field.get(this);
                    if (object != null) {
                        ((PresenterList) object).removeView((PresenterView) this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
