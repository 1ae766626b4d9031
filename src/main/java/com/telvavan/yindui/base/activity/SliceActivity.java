package com.telvavan.yindui.base.activity;

import Annotations.NonNull;
import Annotations.Nullable;

import lib.GenderDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseViewController;

import app.ui.binding.SliceBinding;

/**
 * Hosts a list of view controllers ("slices"), stacks their views into the binding's contentView,
 * and forwards activity results, pause and resume to every slice.
 */
public abstract class SliceActivity extends BaseActivity<SliceBinding> {
    private List<BaseViewController> slices;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Runs before createSlices() so a subclass can set up whatever its slices need. The slices
        // list exists only after this method returns.
        prepareSlices();
        slices = new ArrayList<>();
        slices.addAll(createSlices());
        for (final BaseViewController slice : slices) {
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
    public abstract List<BaseViewController> createSlices();

    private void attachSlice(BaseViewController slice) {
        // A slice whose canGoBack() is false stays in the list and still gets lifecycle and result
        // callbacks, but gets no view or container.
        if (!slice.canGoBack()) {
            return;
        }

        slice.setActivity(this);
        View sliceView = slice.createView(getLayoutInflater(), viewDelegate.contentView);
        viewDelegate.contentView.addView(sliceView);
        GenderDialog container = new GenderDialog();
        container.setParent(viewDelegate.contentView);

        // Called after the slice view is added and before the container is attached, so the
        // subclass can configure the container using the view id.
        bindSlice(slice, container, sliceView.getId());

        container.attach(viewDelegate.contentView);
        slice.onViewClick(sliceView);
    }

    public abstract void bindSlice(BaseViewController slice, GenderDialog container, int sliceViewId);

    public void attachLayout(GenderDialog container) {
        container.attach(viewDelegate.contentView);
    }

    public GenderDialog newSliceContainer() {
        GenderDialog container = new GenderDialog();
        container.setParent(viewDelegate.contentView);
        return container;
    }

    public abstract void onSlicesReady();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseViewController slice : slices) {
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slices != null && slices.size() > 0) {
            for (BaseViewController slice : slices) {
                slice.registerEventBus();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This loop and the one in onResume assume initPage has already filled the list.
        for (BaseViewController slice : slices) {
            slice.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseViewController slice : slices) {
            slice.onAttach();
        }
    }
}
