/*
 * Shows the items won in a draw as a grid, with a single confirm button that closes the dialog.
 * initViews gives the recycler a holder factory that builds a ResultViewHolder for every view
 * type, and it routes confirm clicks into accept. showResults then picks the column count and
 * hands the list to the recycler. Each holder draws the item's picture, name and star count, plus
 * either a permanent label or its formatted expiry time.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.brarito.echat.R;
import com.telvavan.yindui.shop.bean.RollResultBean;

import java.util.List;

import app.ui.dialog.BaseDialog;

import app.ui.binding.RollResultBinding;
import app.ui.binding.ItemRollResultItemBinding;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.http.ConfigCache;

import app.recycler.ViewHolders;

import io.reactivex.functions.Consumer;

public class LuckDrawResultDialog extends BaseDialog<RollResultBinding> implements Consumer<View> {
    public LuckDrawResultDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Convenience factory; the Activity serves as the dialog's Context.
     */
    public static LuckDrawResultDialog create(Activity context) {
        return new LuckDrawResultDialog(context);
    }


    @Override
    public void initViews() {
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                // A fresh ResultAdapter is built around parent for each holder, and viewType is
                // ignored, so every cell uses the same item layout.
                return new ResultAdapter(parent).createHolder();
            }
        });

        ClickUtils.clicks(binding.tvConfirm, this);

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }


    @Override
    public RollResultBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RollResultBinding.inflate(inflater, parent, false);
    }

    public void showResults(List<RollResultBean.LuckListBean> luckListBeans) {
        // A single prize gets one column; any other size, including an empty list, gets four. For
        // example, 1 result gives 1 column, while 2 or 9 results give 4.
        if (luckListBeans.size() == 1) {
            binding.recyclerView.setGridLayoutCount(1);
        } else {
            binding.recyclerView.setGridLayoutCount(4);
        }
        binding.recyclerView.setNewDate(luckListBeans);
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    /**
     * Inflates one ItemRollResultItemBinding per holder, using the parent passed to its
     * constructor.
     */
    public class ResultAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public ResultAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new ResultViewHolder(ItemRollResultItemBinding.inflate(inflater, parent, false));
        }

        public class ResultViewHolder extends ViewHolders.ViewHolderBase<RollResultBean.LuckListBean, ItemRollResultItemBinding> {

            public ResultViewHolder(ItemRollResultItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(RollResultBean.LuckListBean data, int position) {
                ImageUtils.loadObjectDefault(item.picture, ConfigCache.resolveImageUrl(data.getPic()));
                item.nameText.setText(data.getName());
                // Grades are shifted by one for the star widget, so grade 0 shows 1 star and grade
                // 2 shows 3.
                item.starsLevel.setStartCount(data.getGoodsGrade() + 1);
                // An expire time of 0 marks an item with no expiry. It gets the ffcc45 background,
                // black text and the forever string. Any other value is formatted by TimeUtils and
                // shown on the c6f847 background with c_242323 text.
                if (data.getGoodsExpireTime() == 0) {
                    item.greetingText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    item.greetingText.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                    item.greetingText.setText(AppUtils.getStringById(R.string.forever));
                } else {
                    item.greetingText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    item.greetingText.setText(TimeUtils.formatExpireTime(data.getGoodsExpireTime()));
                    item.greetingText.setTextColor(AppUtils.getColorById(R.color.c_242323));

                }
            }
        }
    }
}
