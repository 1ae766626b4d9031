/*
 * Offers an app update, downloads the APK while showing progress, and hands the finished file to
 * the installer. showUpgradeInfo must run before the update button is pressed, because that click
 * reads upgradeInfo.appUrl. The downloading flag links the parts: it blocks repeated update
 * clicks, makes the close icon ask for confirmation first, and is cleared by a confirmed cancel so
 * the later taskEnd is ignored. Every dismiss, by any path, records a version code read from
 * StaticResourceManager under UPGRADE_SHOW_VERSION.
 */
package app.dialog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog2;

import app.download2.StaticResourceManager;

import app.ui.binding.UpgradeDialogBinding;

import app.util3.DownloadUtil;
import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.StoragePaths;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class UpgradeDialog extends BaseDialog<UpgradeDialogBinding> implements Consumer<View> {

    private static final String TAG = "UpgradeDialog_";

    /**
     * True from the update click until taskEnd handles the result or the user confirms cancelling.
     */
    private boolean downloading;
    /**
     * Set by showUpgradeInfo. The update branch of accept dereferences it.
     */
    private UpgradeInfoItem upgradeInfo;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The recorded code comes from StaticResourceManager's current item, not from the
        // upgradeInfo field. When that item is null, nothing is written.
        UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfo();
        if (upgradeInfoItem == null) {
            return;
        }
        // 关闭弹窗时，写入当前已展示的 version_code
        PreferenceStore.getInstance().putInt("UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
    }

    @Override
    public void initViews() {
        // Initial state: the update button is visible and the progress area hidden. The update
        // click swaps them, and taskEnd swaps them back.
        binding.updateNowText.setVisibility(View.VISIBLE);
        binding.downloadProgressLayout.setVisibility(View.GONE);

        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.updateNowText, this);
        ClickUtils.clicks(binding.closeIcon, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.iv_close) {
            if (downloading) {
                // 如果正在下载，弹取消确认框
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
                confirmDialog.setHintRes(R.string.download_ing_cancel_tip);
                confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        // 1.取消下载
                        downloading = false;
                        DownloadUtil.getInstance().cancelDownload();
                        dialog.dismiss();
                        // Qualified to close the upgrade dialog itself, after the confirmation,
                        // which also records the version code.
                        UpgradeDialog.this.dismiss();
                    }
                });
                confirmDialog.show();

            } else {
                // 2.若未下载，直接关闭
                this.dismiss();
            }
        } else if (id == R.id.tv_update_now) {
            Logger.debug(TAG,"用户点击升级");
            if (downloading){
                Logger.debug(TAG,"正在进行升级，直接结束本次点击");
                return;
            }
            // Set before the download starts, so a second tap returns at the check above.
            downloading = true;

            binding.downloadProgressLayout.setVisibility(View.VISIBLE);
            binding.downloadProgressBar.setProgress(0);
            binding.progressText.setText("准备中...");
            binding.updateNowText.setVisibility(View.GONE);

            DownloadUtil.getInstance().downloadToPath(upgradeInfo.appUrl, StoragePaths.getApkDir(), false, new DownloadListener1() {
                @Override
                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                    Logger.debug(TAG, "taskStart：" + task.getUrl());
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    Logger.debug(TAG, "connected：" + task.getUrl());
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    // Worked example: 5,242,880 of 10,485,760 bytes gives 0.5 × 100 = 50. The int
                    // cast truncates, so 999 of 1000 shows 99 rather than 100.
                    int progress = (int) ((double) currentOffset / (double) totalLength * 100d);
                    binding.downloadProgressBar.setProgress(progress);
                    binding.progressText.setText(progress + "%");
                    Logger.debug(TAG, "taskProgress：" + task.getUrl() + "::progress:" + progress + "%");

                    if (progress == 100) {
                        Logger.debug(TAG, "taskProgress_Full：" + task.getUrl());
                    }
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                    Logger.debug(TAG, "retry：" + task.getUrl());
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    Logger.debug(TAG, "taskEnd：" + task.getUrl());
                    // Skips the end handling after a confirmed cancel has already reset the flag.
                    if (!downloading) {
                        return;
                    }
                    downloading = false;

                    // The button is restored on every outcome, so a failed download can be retried
                    // from the same dialog.
                    binding.downloadProgressLayout.setVisibility(View.GONE);
                    binding.updateNowText.setVisibility(View.VISIBLE);

                    switch (cause) {
                        case COMPLETED:
                        // SAME_TASK_BUSY is handled like COMPLETED: the task's file is passed to
                        // the installer and the dialog closes.
                        case SAME_TASK_BUSY:
                            Logger.debug(TAG, "taskEnd_Success:" + task.getUrl());
                            AppUtils.installApk(getContext(), task.getFile());
                            UpgradeDialog.this.dismiss();
                            break;
                        // On any other cause the dialog stays open. The toast shows the
                        // exception's message when there is one, otherwise the generic
                        // download-failed string.
                        default:
                            Logger.debug(TAG, "taskEnd_Failed:" + cause.toString());
                            if (realCause != null) {
                                ToastUtils.show(realCause.getLocalizedMessage());
                            } else {
                                ToastUtils.show(R.string.dowload_apk_failed);
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public UpgradeDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return UpgradeDialogBinding.inflate(inflater, root, false);
    }

    public void showUpgradeInfo(UpgradeInfoItem versionInfo) {
        upgradeInfo = versionInfo;
        // 显示升级信息
        String upgradeDesc = upgradeInfo.versionDesc.replace("\\n", "\n");
        binding.updateDescText.setText(upgradeDesc);

        // A versionState of 2 hides the close icon, which leaves the update button as the only
        // visible control.
        if (upgradeInfo.versionState == 2) {
            // 是否强制更新，如果强制更新，则不允许关闭
            binding.closeIcon.setVisibility(View.GONE);
        } else {
            binding.closeIcon.setVisibility(View.VISIBLE);
        }
    }
}
