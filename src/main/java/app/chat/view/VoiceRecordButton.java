/*
 * Turns a TextView into a press-and-hold voice recorder. The constructor configures the record
 * manager obtained from ContractManager and installs a touch listener that starts, pauses, resumes
 * and stops recording. It also registers a listener that drives a full-screen PopupWindow and the
 * button's label through each record state. A finished recording whose file exists is reported
 * through RecordCallback with its path and duration. Both listeners read the activity and callback
 * fields, which release() clears. A separate helper plays a recorded file and mirrors playback on
 * an anchor view.
 */
package app.chat.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;

import java.io.File;

import app.audio.AudioPlayManager;
import app.audio.ContractManager;
import app.audio.GenderDialog;
import app.audio.PlayCallback;

import app.util3.AppUtils;
import app.util3.CropHelper;
import app.util3.Logger;
import app.util3.StoragePaths;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天发送语音区域：负责触摸摁住录制、上滑取消、PopupWindow 提示、录制完成回调。
 * 说明：外部仅需传入容器 Activity、触摸目标 TextView 与回调。
 */
public class VoiceRecordButton {

    /**
     * Receives the absolute path of a completed recording that exists on disk, along with the
     * duration the record manager reported.
     */
    public interface RecordCallback {
        void onRecordFinished(String filePath, int duration);
    }

    /**
     * Host activity: it is passed to the record manager and used to inflate the popup, and
     * release() sets it to null.
     */
    private BaseActivity activity;
    /**
     * Read by onRecordComplete, which skips reporting once release() has cleared it.
     */
    private RecordCallback callback;
    /**
     * The press target; its text, colour and background change with the record state.
     */
    private TextView view;

    /**
     * Recording is wired up immediately, so activity and view must be non-null when constructing.
     */
    public VoiceRecordButton(BaseActivity activity, RecordCallback callback, TextView view) {
        this.activity = activity;
        this.callback = callback;
        this.view = view;
        setupRecording();
    }


    /**
     * Caps recording at 60 in the record manager's units and makes sure the voice directory exists
     * before installing the touch and record listeners. If the directory cannot be created, it
     * shows a toast and returns before either listener is set, so pressing the button does
     * nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupRecording() {
        ContractManager.getRecordManager(activity).setMaxDuration(60);
        File file = new File(StoragePaths.getVoiceDir());
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ToastUtils.show("创建文件路径失败");
                return;
            }
        }
        ContractManager.getRecordManager(activity).setOutputDir(file.getAbsolutePath());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.log("MoveMoveMoveMove", event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // With the permission held, recording starts straight away. Otherwise the
                        // permission is requested through CropHelper with empty callbacks, so
                        // nothing records on this press and the user must press again after
                        // granting.
                        if (EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                            view.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                            view.setBackgroundResource(R.drawable.bg_chat_send_voice);
                            ContractManager.getRecordManager(activity).startRecord();
                        } else {
                            CropHelper.CropBuilder.forActivity(activity).setPermissions(Manifest.permission.RECORD_AUDIO)
                                    .build().startCrop(new CropHelper.CropCallbackAdapter() {
                                @Override
                                public void onFailure(Throwable throwable) {
                                }

                                @Override
                                public void onGranted() {
                                }
                            });
                        }
                        // Returning true claims the gesture, so the MOVE and UP events of the same
                        // press reach this listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Runs on every move event, so the manager receives a resumeRecord or
                        // pauseRecord call for each one. Which call it gets depends on the bounds
                        // test in isTouchOutsideBounds.
                        if (isTouchOutsideBounds(v, event)) {
                            ContractManager.getRecordManager(activity).resumeRecord();
                        } else {
                            ContractManager.getRecordManager(activity).pauseRecord();
                        }
                        return true;
                    // Lifting the finger or a cancelled gesture restores the idle label and
                    // colours, then stops the recording before releasing the recorder.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setText(AppUtils.getStringById(R.string.enable_speak));
                        view.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                        view.setBackgroundResource(R.drawable.bg_private_chat_send_message);
                        ContractManager.getRecordManager(activity).stopRecord();
                        ContractManager.getRecordManager(activity).releaseRecord();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The record manager keeps this listener. Its popup and view fields exist only between
        // onRecordPrepare and onRecordDismiss.
        ContractManager.getRecordManager(activity).setRecordListener(new GenderDialog() {
            private PopupWindow popupWindow;
            private ImageView imageView;
            private TextView descView;
            private TextView remainTimeView;

            @Override
            public void onRecordPrepare() {
                // The popup views are inflated every time, but the window itself is only created
                // while the activity is alive. That is why later callbacks test popupWindow before
                // touching the views.
                View pupView = View.inflate(activity, R.layout.pup_chat_record_state, null);
                imageView = pupView.findViewById(R.id.iv_record_state_img);
                descView = pupView.findViewById(R.id.tv_record_state_desc);
                remainTimeView = pupView.findViewById(R.id.tv_record_remain_time);
                if (activity != null && !activity.isFinishing()) {
                    popupWindow = new PopupWindow(pupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(false);
                    // The popup does not take touch events itself.
                    popupWindow.setTouchable(false);
                }
            }

            @Override
            public void onVolumeChanged(int norm) {
                // Maps norm in steps of five onto eight icons. For example, norm 17 gives level 3
                // and ic_volume_4, and any norm from 35 upward falls through to ic_volume_8.
                int level = norm / 5;
                switch (level) {
                    case 0:
                        imageView.setImageResource(R.mipmap.ic_volume_1);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.ic_volume_2);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.ic_volume_3);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.ic_volume_4);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        imageView.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        imageView.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        imageView.setImageResource(R.mipmap.ic_volume_8);
                        break;
                }
            }

            @Override
            public void onRecordStart() {
                // The popup switches to the cancel icon and warning text on a red background. The
                // button switches to its pressed style whether or not the popup exists.
                if (popupWindow != null) {
                    remainTimeView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_volume_cancel);
                    descView.setVisibility(View.VISIBLE);
                    descView.setText("手指松开，取消发送");
                    descView.setBackgroundResource(R.drawable.bg_ccf34040_r14);
                }
                view.setText(AppUtils.getStringById(R.string.relase_cancel));
                view.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                view.setBackgroundResource(R.drawable.bg_chat_send_voice);
            }

            @Override
            public void onRecordResume() {
                // Restores the volume icon and the swipe-up hint, and clears the warning
                // background set by onRecordStart.
                if (popupWindow != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_volume_1);
                    descView.setVisibility(View.VISIBLE);
                    descView.setText("手指上滑，取消发送");
                    descView.setBackgroundResource(0);
                    remainTimeView.setVisibility(View.GONE);
                }
                view.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                view.setText(AppUtils.getStringById(R.string.release_over));
            }

            @Override
            public void onRecordDismiss() {
                // Clearing these references makes every later callback skip its popup branch until
                // the next onRecordPrepare.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    imageView = null;
                    descView = null;
                    remainTimeView = null;
                }
            }

            @Override
            public void onRecordTooShort() {
                // Only the popup changes here; the button label is reset separately by the UP
                // handler.
                if (popupWindow != null) {
                    imageView.setImageResource(R.mipmap.ic_volume_wraning);
                    descView.setText("录音时间太短");
                }
            }

            @Override
            public void onRecordCountdown(int remain) {
                if (popupWindow != null) {
                    // The icon gives way to the remaining count, which is shown as plain text, so
                    // 9 becomes "9".
                    imageView.setVisibility(View.GONE);
                    descView.setVisibility(View.VISIBLE);
                    descView.setText("手指上滑，取消发送");
                    descView.setBackgroundResource(0);
                    remainTimeView.setText(String.format("%s", remain));
                    remainTimeView.setVisibility(View.VISIBLE);
                }
                view.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                view.setText(AppUtils.getStringById(R.string.release_over));
            }

            @Override
            public void onRecordComplete(Uri uri, int duration) {
                // A null URI, an empty path and a file missing on disk all end in the same retry
                // toast. Only an existing file reaches the callback.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        if (callback != null) {
                            callback.onRecordFinished(file.getPath(), duration);
                        }
                    } else {
                        ToastUtils.show("录制异常，请重试");
                    }
                } else {
                    ToastUtils.show("录制异常，请重试");
                }
            }

            @Override
            public void onRecordError() {

            }
        });
    }

    /**
     * 基于控件在屏幕上的位置判断触点是否离开按钮（用于上滑取消发送）。
     */
    private boolean isTouchOutsideBounds(View v, MotionEvent event) {
        // Screen coordinates of the view are compared with the event's raw coordinates, so both
        // share the same origin.
        int[] local = new int[2];
        v.getLocationOnScreen(local);
        // A touch counts as outside when it is left or right of the view, or more than 40 pixels
        // above its top; moving below the view never counts. Example: with the top at y 1000, a
        // rawY of 955 is below 960 and so counts as outside.
        if (event.getRawX() < local[0] || event.getRawX() > local[0] + v.getWidth() ||
                event.getRawY() < local[1] - 40) {
            return true;
        }
        return false;
    }

    /**
     * 释放资源，停止播放并解除对 Activity 与回调的持有。
     */
    public void release() {
        // Stops the shared AudioPlayManager and drops the references the listeners read; no record
        // manager method is called here.
        AudioPlayManager.getInstance().stop();
        activity = null;
        callback = null;
    }

    /**
     * 播放本地录音文件，并根据播放状态同步 View 的选中状态。
     *
     * @param file   录音文件
     * @param anchor 用于 UI 状态同步的 View（可以为 null）
     */
    public void sendRecordedFile(File file, View anchor) {
        // Plays the file instead of sending it, after first stopping any current playback. It
        // passes activity, which release() sets to null.
        AudioPlayManager.getInstance().stop();
        Uri uri = Uri.fromFile(file);
        AudioPlayManager.getInstance().play(activity, uri, new PlayCallback() {
            @Override
            public void onStart(Uri uri) {
                // The anchor is selected while the file plays and deselected on completion or
                // stop, and a null anchor is simply skipped.
                if (anchor != null) {
                    anchor.setSelected(true);
                }
            }

            @Override
            public void onCompletion(Uri uri) {
                if (anchor != null) {
                    anchor.setSelected(false);
                }
            }

            @Override
            public void onStop(Uri uri) {
                if (anchor != null) {
                    anchor.setSelected(false);
                }
            }
        });
    }
}
