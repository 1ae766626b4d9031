/*
 * Shows a dialog for picking how many units of one bag item to buy, with a seek bar, minus and
 * plus buttons and a running fragment total. It also shows the item's icon, name, grade stars and
 * an expiry badge. setPackageInfo and setCallback must be called before the dialog is prepared,
 * because onPrepare, onRangeChanged and accept read both fields without null checks. The confirm
 * button reports the item's user goods id and the count shown in countText, then dismisses.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.jaygoo.widget.RangeSeekBar;
import com.telvavan.yindui.gift.bean.PackageInfoBean;

import com.jaygoo.widget.OnRangeChangedListener;

import app.manager.GoodsManager;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DecomposeHeadBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.ShapeBuilder;
import app.util3.SpanUtil;
import app.util3.TimeUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class GoodsBuyDialog extends AbstractDialog<DecomposeHeadBinding>
        implements OnRangeChangedListener, Consumer<View> {

    private PackageInfoBean packageInfo;

    private OnBuyListener callback;

    public GoodsBuyDialog(@NonNull Context context) {
        super(context);
    }

    public static GoodsBuyDialog create(Activity activity) {
        return new GoodsBuyDialog(activity);
    }

    /**
     * Keeps the chosen count at 1 or more: a thumb dragged below 1 is pushed back to 1 and nothing
     * is shown for that move. Otherwise the whole part of min becomes the count, and the fragment
     * total is count times fragments per unit, so 3 units at 5 fragments each shows "15".
     */
    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        if (min < 1) {
            view.setProgress(1);
            return;
        }
        int value = (int) min;
        binding.countText.setText(value + "");
        binding.fragmentCount.setText(value * packageInfo.getFragmentsNum() + "");
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_confirm:
                // countText is only ever written by onRangeChanged as a plain integer, so the
                // parse gets the value the user settled on.
                callback.onBuy(packageInfo.getUserGoodsId(), Integer.parseInt(binding.countText.getText().toString()));
                dismiss();
                break;
            case R.id.id_tv_cancel:
                cancel();
                break;
            case R.id.tv_minus:
                // Steps down only while above 1, matching the floor in onRangeChanged.
                if (binding.seekBar.getRangeSeekBarState()[0].value > 1) {
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value - 1);
                }
                break;
            case R.id.iv_circle:
                // Steps up only while below the bar's maximum, which onPrepare sets to the owned
                // quantity.
                if (binding.seekBar.getRangeSeekBarState()[0].value < binding.seekBar.getMaxProgress()) {
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value + 1);
                }
                break;
        }
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        binding.seekBar.setOnRangeChangedListener(this);
        ClickUtils.clicks(binding.confirmButton, this);
        ClickUtils.clicks(binding.cancelButton, this);
        // Minus and plus use throttleClicks with a 0 argument, while confirm and cancel use plain
        // clicks.
        ClickUtils.throttleClicks(binding.minusButton, this,0);
        ClickUtils.throttleClicks(binding.circleImage, this,0);
        // The range runs from 0 to the owned quantity with the same number of steps, so each step
        // is exactly one unit. Setting progress to 1 then selects one unit by default.
        binding.seekBar.setRange(0, packageInfo.getGoodsNum());
        ImageUtils.loadObjectDefault(binding.iconImage, ConfigCache.resolveImageUrl(packageInfo.getGoodsIoc(), 200));
        binding.seekBar.setSteps(packageInfo.getGoodsNum());
        binding.seekBar.setProgress(1);
        // The level label comes from the goods catalog entry for this type and id, while the star
        // count uses the package's own grade plus one.
        int level = GoodsManager.getInstance().getGoodsByTypeAndId(packageInfo.getGoodsType(), packageInfo.getGoodsId()).getGoodsGrade();
        binding.headStars.setStartCount(packageInfo.getGoodsGrade() + 1);
        String levelStr = "";
        switch (level) {
            case 1:
                levelStr = AppUtils.getStringById(R.string.shop_level_1);
                break;
            case 2:
                levelStr = AppUtils.getStringById(R.string.shop_level_2);
                break;
            case 3:
                levelStr = AppUtils.getStringById(R.string.shop_level_3);
                break;
            case 4:
                levelStr = AppUtils.getStringById(R.string.shop_level_4);
                break;
            case 5:
                levelStr = AppUtils.getStringById(R.string.shop_level_5);
                break;
            default:
                break;
        }
        // Levels 1 to 5 get a label; any other level leaves levelStr empty and only the bare name
        // is shown.
        if (TextUtils.isEmpty(levelStr)) {
            binding.contentName.setText(packageInfo.getGoodsName());
        } else {
            // The span starts at the end of the name, so only the appended " (level)" part is
            // drawn grey.
            SpannableString levelSSB = SpanUtil.colorSpan(packageInfo.getGoodsName() + String.format(" (%s)", levelStr), AppUtils.getColorById(R.color.c_999999), packageInfo.getGoodsName().length());
            binding.contentName.setText(levelSSB);
        }
        // Only items in state 2 with an expire time of 0 get the permanent badge. Every other case
        // shows the formatted expiry time with size 0.9 applied from the index given by
        // lastNonDigitIndex. The non-state-2 branch leaves the text color unchanged.
        if(packageInfo.getGoodsState() == 2){
            if(packageInfo.getExpireTime() == 0){
                binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.goodDayText.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                binding.goodDayText.setText(AppUtils.getStringById(R.string.forever));
            }else {
                binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String time = TimeUtils.formatExpireTime( packageInfo.getExpireTime());
                SpannableString timeSpan = SpanUtil.sizeSpan(time,0.9f, SpanUtil.lastNonDigitIndex(time));;
                binding.goodDayText.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.goodDayText.setText(timeSpan);
            }
        }else {
            binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
            String time = TimeUtils.formatExpireTime( packageInfo.getExpireTime());
            SpannableString timeSpan = SpanUtil.sizeSpan(time,0.9f, SpanUtil.lastNonDigitIndex(time));;
            binding.goodDayText.setText(timeSpan);
        }
    }

    @Override
    public DecomposeHeadBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The root gets a built background of fill color, a 1-unit stroke and radius 16, so the
        // layout needs no background of its own.
        DecomposeHeadBinding binding = DecomposeHeadBinding.inflate(inflater, parent, false);
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1, R.color.c_333f5c);
        builder.setFillColor(R.color.c_010827).setRadius(16).buildDrawable(binding.getRoot());
        return binding;
    }

    public GoodsBuyDialog setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    public GoodsBuyDialog setCallback(OnBuyListener callback) {
        this.callback = callback;
        return this;
    }

    public interface OnBuyListener {

        void onBuy(int userBagId, int count);
    }
}
