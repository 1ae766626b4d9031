/*
 * Shows every city from all provinces as one alphabetical list with sticky index headers, a side
 * index bar and a fixed row of hot cities. initPage fills the hot-city list and asks
 * ProvinceListPresenter for provinces; the presenter answers through showProvinces or
 * showProvinceError. showProvinces flattens and sorts the cities and passes them to setCities,
 * which builds the list on its first call and only swaps data later. Tapping any city, in the list
 * or among the hot ones, returns its name under EXTRA_CITY_NAME with RESULT_OK and finishes.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.CityItemBean;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.CityItemBinding;
import app.ui.binding.CitySelectBinding;

import app.ui.indexlist.IndexedListAdapter;

import app.callback3.ProvinceCallbacks;

import app.presenter3.ProvinceListPresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.util3.AppUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import app.recycler.ViewHolders;

public class CitySelectActivityGui extends BaseActivity<CitySelectBinding> implements ProvinceCallbacks.Presenter {
    /**
     * Same key value as CitySelectActivity.EXTRA_CITY_NAME, so a caller reads the result the same
     * way from either screen.
     */
    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";
    /**
     * Kept as a field because the side bar listener reads it on each selection, so after a refresh
     * it scans the new list rather than the first one.
     */
    private List<CityItemBean> cities;
    private IndexedListAdapter<CityItemBean> adapter;
    private LinearLayoutManager layoutManager;
    private void initHotCities() {
        viewDelegate.hotCityList.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int type, ViewGroup parent) {
                return new CityTagProvider(parent).createHolder();
            }
        });
        // These names are fixed here and do not come from the presenter; each is shown by a
        // CityTagProvider holder.
        ArrayList<String> hotCities = new ArrayList<>();
        hotCities.add("北京");
        hotCities.add("三亚市");
        hotCities.add("毕节市");
        hotCities.add("资阳市");
        hotCities.add("广安市");
        hotCities.add("蚌埠市");
        viewDelegate.hotCityList.setNewDate(hotCities);
    }
    @Override
    public void showProvinceError(int requestCode, String errorMessage) {
        // Dismisses the loading dialog before the error for requestCode is shown.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(requestCode);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        initHotCities();
        // Passing this makes the activity the callback target, so results arrive asynchronously in
        // showProvinces or showProvinceError.
        new ProvinceListPresenter(this).requestProvinces();
    }

    @Override
    public CitySelectBinding createViewDelegate() {
        return CitySelectBinding.inflate(getLayoutInflater());
    }
    public void setCities(List<CityItemBean> cities) {
        this.cities = cities;
        // On the first call, decoration, layout manager and side bar listener are attached before
        // setAdapter; later calls skip all that setup and only swap the items.
        if (adapter == null) {
            adapter = new IndexedListAdapter<>(cities, new IndexedListAdapter.ItemClickListener<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean bean) {
                    String city = bean.name;
                    final Intent data = new Intent();
                    data.putExtra(EXTRA_CITY_NAME, city);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
            viewDelegate.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
            viewDelegate.recyclerView.setLayoutManager(layoutManager);
            viewDelegate.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Scroll to the first city under the selected index letter
                    List<CityItemBean> currentCities = CitySelectActivityGui.this.cities;
                    // Linear scan for the first city whose index equals the selected letter; with
                    // a sorted list where the first "B" city sits at position 3, that row is
                    // scrolled to the top with offset 0. If no city has the letter, nothing
                    // scrolls.
                    for (int i = 0; i < currentCities.size(); i++) {
                        if (currentCities.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            viewDelegate.recyclerView.setAdapter(adapter);
        } else {
            // Full rebind, because the whole list may have changed.
            adapter.setItems(cities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> provinceList) {
        final List<CityItemBean> cities = new ArrayList<>();
        // Flattens every province's cities into one list; an empty province list still reaches
        // setCities with an empty list.
        for (ProvinceItemBean item : provinceList) {
            cities.addAll(item.cityList);
        }
        // Sorting brings together the cities that share an index, so a sticky header spans one run
        // and the side bar's first match lands at the start of its group.
        Collections.sort(cities, new ProvinceItemBean.PinyinComparator());
        setCities(cities);
    }

    public class CityTagProvider extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public CityTagProvider(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            // Inflated against parent without attaching, leaving the RecyclerView to add the view.
            return new CityTagViewHolder(CityItemBinding.inflate(inflater, parent, false));
        }
        public class CityTagViewHolder extends ViewHolders.ViewHolderBase<String, CityItemBinding> {
            public CityTagViewHolder(CityItemBinding binding) {
                super(binding);
            }
            @Override
            public void bindData(final String cityName, int position) {
                this.item.labelText.setText(cityName);
                // A hot-city tap returns its name exactly as a list click in setCities does.
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        final Intent data = new Intent();
                        data.putExtra(EXTRA_CITY_NAME, cityName);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }
    }
}
