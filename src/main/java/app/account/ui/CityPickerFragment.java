/*
 * Shows a list of cities grouped under sticky index headers, with a side index bar that scrolls to
 * the first city of a chosen letter. Tapping a city either returns its name to the calling
 * activity as a result extra, or sends it to the presenter created in initView to be saved. The
 * presenter then reports back through showSaveSuccess or showSaveFailed. The tapped name is kept
 * in a field between the tap and that callback, so the success path can copy it into the session
 * user before finishing with RESULT_OK.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.userCenter.bean.CityItemBean;

import java.util.List;

import ui.fragment.BaseFragment;

import app.session.UserSession;

import app.ui.binding.ProvinceSelectBinding;

import app.ui.indexlist.IndexedListAdapter;

import app.callback3.UserInfoCallbacks;

import app.util3.AppUtils;

import app.ui.dialog.LoadingDialog;

import app.presenter3.ProfileUpdatePresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class CityPickerFragment extends BaseFragment<ProvinceSelectBinding> implements UserInfoCallbacks.Presenter {

    private LinearLayoutManager layoutManager;
    /**
     * Latest list passed to showCities; the side bar scans this list, so its positions match the
     * adapter's rows.
     */
    private List<CityItemBean> cities;

    /**
     * Created in initView, so initView must run before any city is tapped.
     */
    public UserInfoCallbacks.View2 presenter;
    private IndexedListAdapter<CityItemBean> adapter;

    /**
     * Set on tap and read later by showSaveSuccess, which copies it into the session user.
     */
    private String cityName;

    public static CityPickerFragment newInstance() {
        return new CityPickerFragment();
    }

    @Override
    public void initView() {
        presenter = new ProfileUpdatePresenter(this);
    }

    /**
     * The first call builds the adapter, header decoration, layout manager and side bar listener;
     * later calls only swap the items, so listeners are not added twice.
     */
    public void showCities(List<CityItemBean> city) {
        this.cities = city;

        if (adapter == null) {
            adapter = new IndexedListAdapter<>(city, new IndexedListAdapter.ItemClickListener<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean item) {
                    cityName = item.name;
                    // On the save path the dialog stays up until showSaveSuccess or showSaveFailed
                    // dismisses it.
                    LoadingDialog.getInstance(getContext()).show();

                    // Hand the picked city back to the caller instead of saving it
                    if (navigator.getRouteData().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA_CITY_NAME", cityName);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        return;
                    }
                    // The result arrives asynchronously through showSaveSuccess or showSaveFailed.
                    presenter.updateCity(cityName);
                }
            });

            viewHolder.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL,
                    false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);

            viewHolder.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Linear scan for the first city whose index equals the tapped letter; with
                    // indexes [A, B, C, C], tapping C scrolls row 2 to the top (offset 0). If
                    // nothing matches, the list does not move.
                    for (int i = 0; i < cities.size(); i++) {
                        if (cities.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            });

            viewHolder.recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(city);
            // Refreshes the whole list with no per-item diff.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSaveSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        UserSession.getInstance().getUser().city = cityName;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showSaveFailed(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public ProvinceSelectBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return ProvinceSelectBinding.inflate(inflater, container, false);
    }
}
