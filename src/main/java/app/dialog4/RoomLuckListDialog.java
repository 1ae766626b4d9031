/*
 * Shows a room's luck ranking in a dialog. Construction creates a SkyLuckPresenter with the dialog
 * as its view and asks it for the given room's data, and the presenter answers through
 * showSkyLuckCount and showSkyLuckList. The list callback stores the beans in luckList, which the
 * inner adapter reads both for its row count and for binding each LuckUserHolder. The close icon
 * is routed to accept, which dismisses the dialog.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import app.ui.dialog.BaseDialog;

import app.ui.binding.SkyLuckListBinding;
import app.ui.binding.SkyLuckItemBinding;

import app.adapter.ItemViewHolder;

import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.AppUtils;

import app.http.ConfigCache;

import app.contract2.SkyLuckContract;

import app.lantaren.presenter.SkyLuckPresenter;

import io.reactivex.functions.Consumer;

public class RoomLuckListDialog extends BaseDialog<SkyLuckListBinding> implements Consumer<View>, SkyLuckContract.SkyLuckView {

    /**
     * Stays null until showSkyLuckList runs; while it is null the adapter reports zero rows
     * instead of failing.
     */
    private List<RoomSkyLuckBean> luckList;
    private SkyLuckContract.SkyLuckPresenter presenter;

    public RoomLuckListDialog(@NonNull Context context, String roomId) {
        super(context);
        // The presenter gets this dialog as its view before the request is sent, so its callbacks
        // land on this instance.
        presenter = new SkyLuckPresenter(this);
        presenter.startSkyLuck(roomId);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.ivClose, this);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    @Override
    public SkyLuckListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SkyLuckListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void showSkyLuckCount(int skyCount) {
        // The count is not shown in this layout; it is handed to AppUtils.showRequestError.
        AppUtils.showRequestError(skyCount);
    }

    @Override
    public void showSkyLuckList(List<RoomSkyLuckBean> luckBeanList) {
        luckList = luckBeanList;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        LuckListAdapter adapter = new LuckListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Level 3 fills the high-luck description with 85, level 2 fills the same string with 150, and
     * any other level, including 0 or negatives, fills the ordinary description with 20.
     */
    public void updateDescription(int level) {
        if (level == 3) {
            binding.tvContentNotify.setText(String.format(AppUtils.getStringById(R.string.room_high_luck_list_desc), 85));
        } else if (level == 2) {
            binding.tvContentNotify.setText(String.format(AppUtils.getStringById(R.string.room_high_luck_list_desc), 150));
        } else {
            binding.tvContentNotify.setText(String.format(AppUtils.getStringById(R.string.room_luck_list_desc), 20));
        }
    }

    public class LuckListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SkyLuckItemBinding binding = SkyLuckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LuckUserHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Reads the outer dialog's luckList directly, so the position indexes whatever list
            // was stored last.
            holder.bindItem(luckList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return luckList == null ? 0 : luckList.size();
        }
    }

    public class LuckUserHolder extends ItemViewHolder<RoomSkyLuckBean, SkyLuckItemBinding> {

        public LuckUserHolder(SkyLuckItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RoomSkyLuckBean bean, int position) {
            // The avatar URL is resolved by ConfigCache at size 200, and the oval default drawable
            // is passed along as the default picture.
            ImageUtils.loadUrlWith(item.userPicView,  ConfigCache.resolveImageUrl(bean.getUser().getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            item.userNameView.setText(bean.getUser().getNickName());
            // The balance is shown as its plain decimal string.
            item.numView.setText(String.valueOf(bean.getBalance()));
        }
    }
}
