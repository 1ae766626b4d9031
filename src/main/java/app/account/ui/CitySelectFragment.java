/*
 * Loads provinces into a scrollable list that the user can jump through and pick from. initView
 * shows a loading dialog and asks a ProvinceListPresenter for the provinces. The presenter answers
 * through showProvinces or showProvinceError. showProvinces stores the list, builds the
 * sticky-header adapter and layout manager, and wires the side bar so that picking an index letter
 * scrolls to the first province with that index. Tapping a province passes it to the host
 * CitySelectActivity's showCities.
 */
package app.account.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.userCenter.activity.CitySelectActivity;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import java.util.List;

import ui.fragment.BaseFragment;

import app.ui.binding.ProvinceSelectBinding;

import app.ui.dialog.LoadingDialog;

import app.util3.AppUtils;

import app.ui.indexlist.IndexedListAdapter;

import app.callback3.ProvinceCallbacks;

import app.presenter3.ProvinceListPresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class CitySelectFragment extends BaseFragment<ProvinceSelectBinding> implements ProvinceCallbacks.Presenter {

    public ProvinceCallbacks.View2 presenter;
    private List<ProvinceItemBean> provinceList;
    /**
     * Set only by the one-argument constructor, so it is null when the no-argument constructor is
     * used; the click handler then falls back to getActivity().
     */
    private CitySelectActivity activity;
    private IndexedListAdapter<ProvinceItemBean> cityAdapter;
    private LinearLayoutManager layoutManager;

    public CitySelectFragment() {
    }

    public CitySelectFragment(CitySelectActivity activity) {
        this.activity = activity;
    }

    public static CitySelectFragment newInstance(CitySelectActivity activity) {
        return new CitySelectFragment(activity);
    }


    @Override
    public void showProvinceError(int errorCode, String errorText) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }


    @Override
    public ProvinceSelectBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return ProvinceSelectBinding.inflate(inflater, container, false);
    }


    @Override
    public void showProvinces(List<ProvinceItemBean> list) {
        LoadingDialog.getInstance(getContext()).dismiss();
        provinceList = list;
        cityAdapter = new IndexedListAdapter<>(list, new IndexedListAdapter.ItemClickListener<ProvinceItemBean>() {
            @Override
            public void onItemClick(ProvinceItemBean provinceItemBean) {
                // The cast assumes the fragment is hosted by a CitySelectActivity whenever no
                // activity was passed in.
                CitySelectActivity host = activity != null ? activity : (CitySelectActivity) getActivity();
                host.showCities(provinceItemBean);
            }
        });
        // Sticky headers are drawn from the same adapter that supplies the rows, so headers and
        // items stay in step.
        viewHolder.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(cityAdapter));
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first province whose index equals the tapped letter. For
                // entries with indexes [A, A, B], tapping "B" puts position 2 at the top with
                // offset 0. When nothing matches, the list does not move. The scan reads
                // provinceList at tap time, so it sees the list stored by the latest
                // showProvinces.
                for (int i = 0; i < provinceList.size(); i++) {
                    if (provinceList.get(i).index.equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        viewHolder.recyclerView.setAdapter(cityAdapter);
    }

    @Override
    public void initView() {
        // The dialog shown here is dismissed by either showProvinces or showProvinceError.
        LoadingDialog.getInstance(getContext()).show();
        presenter = new ProvinceListPresenter(this);
        presenter.requestProvinces();

    }
}
