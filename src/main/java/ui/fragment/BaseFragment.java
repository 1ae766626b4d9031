/*
 * Base fragment that inflates its ViewBinding once and reuses it across view recreations, scales
 * density with AutoSize and lazily builds a RouteNavigator for the host activity. onCreateView
 * supplies the cached root, onViewCreated runs loadOnce only on the first view creation and
 * initView on every one, and onDestroy detaches the navigator and unregisters from EventBus.
 * Registration itself happens only when a subclass calls registerEvents.
 */
package ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.jessyan.autosize.AutoSize;

import router.RouteNavigator;

import app.util3.EventBusUtils;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T viewHolder;
    private boolean isFirstLoad = true;
    public RouteNavigator navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewHolder == null) {
            viewHolder = createViewHolder(inflater, container);
        }

        // The cached root view may still be attached to a previous parent
        if (viewHolder.getRoot().getParent() != null) {
            ((ViewGroup) viewHolder.getRoot().getParent()).removeView(viewHolder.getRoot());
        }
        // Rescales density against a 360 dp design width on every view creation.
        AutoSize.autoConvertDensity(getActivity(), 360, true);
        // The host activity must be an AppCompatActivity, or this cast throws.
        if (navigator == null) {
            navigator = new RouteNavigator((AppCompatActivity) getActivity());
        }
        return viewHolder.getRoot();
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator.detach();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag lives on the fragment instance, so a view recreated after a back-stack return
        // skips loadOnce but still runs initView.
        if (isFirstLoad) {
            isFirstLoad = false;
            loadOnce();
        }
        initView();
    }

    public void loadOnce() {
    }

    public void registerEvents() {
        EventBusUtils.register(this);
    }

    public void handleIntent(Intent intent) {
    }

    public void onVisible() {
    }

    public abstract T createViewHolder(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();
}
