/*
 * Hosts a list of page fragments called slices inside one constraint layout. initPage calls
 * prepareSlices, then createSlices, attaches each returned slice, and then calls onSlicesReady.
 * Subclasses implement these hooks, plus bindSlice to place each slice's view. The same slice list
 * is later used to forward activity results and the pause, resume and destroy events to every
 * slice, including slices that got no view.
 */
package com.telvavan.yindui.base.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.ui.binding.SliceBinding;

public abstract class SliceActivity extends BaseActivity<SliceBinding> {
    /**
     * Set in initPage and read afterwards by the lifecycle callbacks below.
     */
    private List<BasePageFragment> slices;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        prepareSlices();
        slices = new ArrayList<>();
        slices.addAll(createSlices());
        for (final BasePageFragment slice : slices) {
            attachSlice(slice);
        }
        onSlicesReady();
    }

    public abstract void prepareSlices();

    @Override
    public SliceBinding createViewDelegate() {
        return SliceBinding.inflate(getLayoutInflater());
    }

    @NonNull
    public abstract List<BasePageFragment> createSlices();

    private void attachSlice(BasePageFragment slice) {
        // A slice whose canGoBack() returns false gets no view and no constraints. It still stays
        // in slices and receives the forwarded callbacks.
        if (!slice.canGoBack()) {
            return;
        }

        slice.setActivity(this);
        View sliceView = slice.createView(getLayoutInflater(), viewDelegate.contentView);
        viewDelegate.contentView.addView(sliceView);
        // Cloned after addView so the snapshot already includes the new view. That lets bindSlice
        // add constraints against sliceViewId before they are applied.
        ConstraintSet container = new ConstraintSet();
        container.clone(viewDelegate.contentView);

        bindSlice(slice, container, sliceView.getId());

        container.applyTo(viewDelegate.contentView);
        // Called only after the slice's view is added and its constraints are applied.
        slice.onViewClick(sliceView);
    }

    public abstract void bindSlice(BasePageFragment slice, ConstraintSet container, int sliceViewId);

    /**
     * Lets a subclass change constraints after setup: take a snapshot from newSliceContainer, edit
     * it, then pass it here.
     */
    public void attachLayout(ConstraintSet container) {
        container.applyTo(viewDelegate.contentView);
    }

    public ConstraintSet newSliceContainer() {
        ConstraintSet container = new ConstraintSet();
        container.clone(viewDelegate.contentView);
        return container;
    }

    public abstract void onSlicesReady();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BasePageFragment slice : slices) {
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slices != null && slices.size() > 0) {
            for (BasePageFragment slice : slices) {
                slice.unregisterEventBus();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BasePageFragment slice : slices) {
            slice.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BasePageFragment slice : slices) {
            slice.onAttach();
        }
    }
}
