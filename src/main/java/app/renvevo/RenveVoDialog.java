/*
 * Gathers the reward items of several RenveVoInfo entries into one list and shows them in a dialog
 * grid whose cell width depends on how many items there are, with each item's background spinning
 * slowly. initViews sets up the confirm click, the adapter and the shared animation, and must have
 * run before showRewards, which uses adapter and binding. showRewards appends to rewardItems, sets
 * the title and shows the dialog. Every dismiss, whether from the confirm button or from an empty
 * reward list, posts a DismissEvent on the default EventBus.
 */
package app.renvevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brarito.echat.R;
import com.telvavan.yindui.level.bean.RenveVoInfo;
import com.telvavan.yindui.userCenter.view.TryGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.http.ConfigCache;
import app.renvevo.event.DismissEvent;
import app.ui.binding.ItemRenveVoContentBinding;
import app.ui.binding.RenveVoBinding;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the rewards of one or more RenveVoInfo entries in a grid, and handles its own clicks
 * as a Consumer of views.
 */
public class RenveVoDialog extends BaseDialog<RenveVoBinding> implements Consumer<View> {

    /**
     * Created once in initRotateAnimation and started on every item's background in bindItem, so
     * all backgrounds share one rotation.
     */
    private RotateAnimation rotateAnimation;
    private RewardAdapter adapter;
    /**
     * Filled only by showRewards, which appends and never clears, so a second call keeps the items
     * of the first.
     */
    private List<RenveVoInfo.RenveVoItem> rewardItems = new ArrayList<>();

    public RenveVoDialog(@NonNull Context context) {
        super(context);
    }

    private void initRotateAnimation() {

        // One full turn around the view's own centre, because both pivots are 0.5 relative to
        // itself.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Repeats forever at constant speed, one turn per 10000 ms, which is 10 seconds.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after the dialog has closed, on every dismiss call, including the one showRewards
        // makes when there is nothing to show.
        EventBus.getDefault().post(new DismissEvent());
    }

    @Override
    public void initViews() {
        // Hands confirm taps to this dialog as the Consumer, so they arrive in accept.
        ClickUtils.clicks(binding.tvConfirm, this);
        adapter = new RewardAdapter();
        GridLayoutManager grid = new TryGridLayoutManager(getContext(), 12);
        // 12 columns: one, two or three items fill a row, more items are laid out four per row
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The span depends only on the total count, never on position: 5 items give 3
                // spans each, so rows hold 4 and then 1, while 2 items get 6 spans each and share
                // one row.
                if (rewardItems.size() == 1) {
                    return 12;
                }
                if (rewardItems.size() == 2) {
                    return 6;
                }
                if (rewardItems.size() == 3) {
                    return 4;
                }

                return 3;
            }
        });
        binding.recyclerView.setLayoutManager(grid);
        binding.recyclerView.setAdapter(adapter);
        // Must exist before any row binds, because bindItem starts this animation.
        initRotateAnimation();

    }

    @Override
    public void accept(View view) throws Exception {

        // Only the confirm view closes the dialog; other views passed in are ignored.
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public RenveVoBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RenveVoBinding.inflate(inflater, parent, false);
    }

    public class RewardAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ItemRenveVoContentBinding binding = ItemRenveVoContentBinding.inflate(LayoutInflater.from(
                    parent.getContext()), parent, false);

            return new RewardItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Adapter positions index rewardItems directly, so the list order is the grid order.
            holder.bindItem(rewardItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return rewardItems == null ? 0 : rewardItems.size();
        }
    }

    public class RewardItemHolder extends ItemViewHolder<RenveVoInfo.RenveVoItem,
            ItemRenveVoContentBinding> {

        public RewardItemHolder(ItemRenveVoContentBinding item) {
            super(item);
        }

        @Override
        public void bindItem(RenveVoInfo.RenveVoItem data, int position) {

            // Each bind restarts the shared animation on this row's background.
            item.bgView.startAnimation(rotateAnimation);

            // The pic field is turned into a loadable image address before it goes into iconView.
            ImageUtils.loadObjectDefault(item.iconView, ConfigCache.resolveImageUrl(data.pic));
            // num fills the placeholder of the x_d string pattern.
            item.numText.setText(String.format(AppUtils.getStringById(R.string.x_d), data.num));
            item.nameText.setText(data.name);
        }
    }

    public void showRewards(String title, List<RenveVoInfo> list) {

        // list must not be null; entries whose reward is null or empty are skipped. For example,
        // rewards of 2, null and 3 items give 5 items in the grid.
        for (RenveVoInfo info : list) {
            if (info.reward != null && info.reward.size() > 0) {
                rewardItems.addAll(info.reward);
            }
        }
        // With no items the dialog is dismissed instead of shown, which still posts DismissEvent.
        if (rewardItems.size() == 0) {
            dismiss();
            return;
        }
        // The title is shown with a fixed suffix appended.
        binding.tvTitle.setText(String.format("%s奖励", title));
        // Refreshes the whole grid after the append, so span sizes are worked out again for the
        // new count.
        adapter.notifyDataSetChanged();

        show();
    }
}
