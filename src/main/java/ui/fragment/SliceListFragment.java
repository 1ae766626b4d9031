/*
 * Hosts a list of BasePageFragment slices inside the contentView of a SliceBinding, inflating each
 * slice's view there and letting the subclass constrain it. initView clears views from an earlier
 * pass, calls initSliceList, snapshots getSlices, adds each slice, then calls afterSlicesInit.
 * Activity results, pause and resume are forwarded to every listed slice, and on destroy each
 * slice unregisters from its event bus.
 */
package ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.base.activity.SliceActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.ui.binding.SliceBinding;

public abstract class SliceListFragment<T extends SliceActivity> extends BaseFragment<SliceBinding> {

    private List<BasePageFragment> slices;
    private LayoutInflater inflater;
    /**
     * Views this fragment added, kept so the next initView can remove them from the reused
     * binding.
     */
    private final List<View> sliceViews = new ArrayList<>();

    private void addSlice(BasePageFragment slice) {
        // Slices whose canGoBack is false get no view but stay in slices; for example three slices
        // with one such give two views, yet all three receive forwarded results, onPause and
        // onResume.
        if (!slice.canGoBack()) {
            return;
        }
        if (viewHolder.contentView == null) {
            return;
        }
        slice.setActivity((SliceActivity) getActivity());
        // The view is built with contentView as parent and added explicitly below; its id is what
        // bindSlice constrains.
        View view = slice.createView(inflater, viewHolder.contentView);
        viewHolder.contentView.addView(view);
        sliceViews.add(view);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the live layout first carries over the constraints of views already placed, so
        // applying the set keeps earlier slices where they were.
        constraintSet.clone(viewHolder.contentView);
        // The subclass binds the constraint set after its container is set and before initWith
        // runs; id is the slice's root view id.
        bindSlice(slice, constraintSet, view.getId());
        constraintSet.applyTo(viewHolder.contentView);
        slice.onViewClick(view);
    }

    abstract public void bindSlice(BasePageFragment slice, ConstraintSet constraintSet, int id);

    /**
     * The returned constraint set is not yet applied; pass it to initHelper after configuring it.
     */
    public ConstraintSet newSliceHelper() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(viewHolder.contentView);
        return constraintSet;
    }

    @Override
    public SliceBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return SliceBinding.inflate(inflater, container, false);
    }

    public void initHelper(ConstraintSet constraintSet) {
        constraintSet.applyTo(viewHolder.contentView);
    }

    @Override
    public void initView() {
        inflater = getLayoutInflater();
        // BaseFragment reuses the binding across view recreations, so slice views from a previous
        // pass are still children and must be removed before re-adding.
        if (viewHolder.contentView != null) {
            for (View old : sliceViews) {
                viewHolder.contentView.removeView(old);
            }
        }
        sliceViews.clear();
        initSliceList();
        slices = new ArrayList<>();
        // Copies the subclass's list so later changes to it do not alter which slices get
        // forwarded calls.
        slices.addAll(getSlices());
        for (BasePageFragment slice : slices) {
            addSlice(slice);
        }
        afterSlicesInit();
    }

    public abstract void initSliceList();

    public abstract void afterSlicesInit();

    @NonNull
    public abstract List<BasePageFragment> getSlices();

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
        // Pause and resume map onto each slice's onDetach and onAttach.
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
