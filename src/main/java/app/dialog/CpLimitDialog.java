/*
 * Shows a CP value with a state label and background picked against the global CP thresholds from
 * StaticResourceManager. initViews registers this dialog as the confirm button's click consumer,
 * and updateCpLevel refreshes the label, background and number.
 */
package app.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.download2.StaticResourceManager;
import app.ui.binding.CpNumBinding2;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.NumberUtils;

import io.reactivex.functions.Consumer;

/**
 * CP数字弹窗
 */
public class CpLimitDialog extends BaseDialog<CpNumBinding2> implements Consumer<View> {

    public CpLimitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.tvConfirm, this);
    }

    @Override
    public CpNumBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CpNumBinding2.inflate(inflater, parent, false);
    }

    /**
     * Receives clicks registered in initViews; only the confirm view's id dismisses the dialog.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    public void updateCpLevel(int val) {
        int[] limits = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        // No thresholds, or a value under the first, means normal. With limits {10, 20, 30, 40,
        // 50}: 5 is normal; 30 is soul mate on the normal background; 50 reaches limits[4] and
        // gets the high background. With only three limits, any value at or above limits[0] keeps
        // the normal background.
        if (limits == null || limits.length <= 0 || val < limits[0]) {
            binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            binding.tvCpState.setText(AppUtils.getStringById(R.string.normal_cp));
        } else {
            binding.tvCpState.setText(AppUtils.getStringById(R.string.soul_mate)); // 灵魂伴侣
            if (limits.length >= 5 && val >= limits[4]) {
                binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_high);
            } else {
                binding.ivBg.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            }
        }
        binding.tvCpNum.setText(NumberUtils.formatNumber(val, 0));
    }
}
