/*
 * Drives one MediaRecorder through three states: startRecord moves IDLE to RECORDING, resumeRecord
 * and pauseRecord switch between RECORDING and CANCEL, and stopRecord uses that state to deliver
 * or delete the clip before going back to IDLE. While the state is not idle, the tick runnable
 * reposts itself on the main-thread handler every 100 ms. The tooShort flag ties stopRecord to
 * releaseRecord's delayed dismissal and to the next startRecord, so a press normally ends with
 * stopRecord followed by releaseRecord.
 */
package app.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records voice clips with MediaRecorder for the hold-to-talk button: startRecord on press,
 * resumeRecord when the finger moves out (the clip will be dropped), pauseRecord when it comes
 * back (the clip will be sent), stopRecord and releaseRecord on release. Progress goes to the
 * GenderDialog listener on the main thread. One shared instance.
 */
public class ContractManager {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_CANCEL = 2;
    private static final long TICK_MS = 100;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long SHORT_TIP_MS = 1000;

    private static ContractManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private GenderDialog listener;
    private MediaRecorder recorder;
    private File outputFile;
    private String outputDir;
    /**
     * Limit in seconds; the tick ends the recording once it is reached.
     */
    private int maxDuration = 60;
    private int state = STATE_IDLE;
    private long startTime;
    /**
     * Set when stopRecord drops a clip shorter than one second; only the next startRecord clears
     * it.
     */
    private boolean tooShort;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when the state went idle ends here instead of rescheduling.
            if (state == STATE_IDLE) {
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // Whole seconds left: with a 60 s limit and 50,500 ms elapsed, remain is 60 - 50 = 10,
            // so the countdown begins.
            int remain = maxDuration - (int) (elapsed / 1000);
            if (remain <= 0) {
                // The limit ends the recording as if the finger were lifted.
                stopRecord();
                // The state is already idle here, so this only dismisses the tip, one second later
                // if the clip was too short.
                releaseRecord();
                return;
            }
            if (state == STATE_RECORDING) {
                if (remain <= COUNTDOWN_SECONDS) {
                    listener().onRecordCountdown(remain);
                } else if (recorder != null) {
                    // The amplitude is scaled down by 600, so 3000 reports 5.
                    listener().onVolumeChanged(recorder.getMaxAmplitude() / 600);
                }
            }
            // CANCEL reports nothing but keeps rescheduling, so the limit is still enforced.
            handler.postDelayed(this, TICK_MS);
        }
    };

    private ContractManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Created on the first call; later calls ignore their context and return the same instance.
     */
    public static ContractManager getRecordManager(Context context) {
        if (instance == null) {
            instance = new ContractManager(context);
        }
        return instance;
    }

    /**
     * Falls back to the empty listener, so callers never need a null check.
     */
    private GenderDialog listener() {
        return listener != null ? listener : NO_LISTENER;
    }

    public void setMaxDuration(int seconds) {
        maxDuration = seconds;
    }

    public void setOutputDir(String dir) {
        outputDir = dir;
    }

    public void setRecordListener(GenderDialog listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (state != STATE_IDLE) {
            return;
        }
        if (tooShort) {
            // A too-short tip still waiting for its dismissal goes first.
            listener().onRecordDismiss();
        }
        // Clears any pending tick and the delayed dismissal that releaseRecord posted.
        handler.removeCallbacksAndMessages(null);
        tooShort = false;
        listener().onRecordPrepare();
        // With no output directory set, the clip goes to the app cache directory.
        File dir = new File(outputDir != null ? outputDir : context.getCacheDir().getAbsolutePath());
        outputFile = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            outputFile.delete();
            listener().onRecordError();
            listener().onRecordDismiss();
            return;
        }
        // State and start time are set only after start succeeded; the tick and stopRecord measure
        // from here.
        state = STATE_RECORDING;
        startTime = System.currentTimeMillis();
        listener().onRecordResume();
        handler.postDelayed(tick, TICK_MS);
    }

    /** The finger left the button: releasing now drops the clip. */
    public void resumeRecord() {
        if (state == STATE_RECORDING) {
            state = STATE_CANCEL;
            listener().onRecordStart();
        }
    }

    /** The finger is back on the button: releasing now sends the clip. */
    public void pauseRecord() {
        if (state == STATE_CANCEL) {
            state = STATE_RECORDING;
            listener().onRecordResume();
        }
    }

    public void stopRecord() {
        if (state == STATE_IDLE) {
            return;
        }
        // Releasing in the CANCEL state drops the clip.
        boolean send = state == STATE_RECORDING;
        state = STATE_IDLE;
        handler.removeCallbacks(tick);
        // Truncated to whole seconds: 999 ms gives 0 and counts as too short, while 1,999 ms gives
        // 1.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // If the recorder failed to stop, the file is unusable and is deleted.
        boolean stopped = releaseRecorder();
        if (!send || !stopped) {
            outputFile.delete();
        } else if (duration < 1) {
            outputFile.delete();
            tooShort = true;
            listener().onRecordTooShort();
        } else {
            // Capped at the limit, since the tick can run slightly past it.
            listener().onRecordComplete(Uri.fromFile(outputFile), Math.min(duration, maxDuration));
        }
    }

    public void releaseRecord() {
        // Covers a release without stopRecord: the clip is dropped and no result callback fires.
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            handler.removeCallbacks(tick);
            releaseRecorder();
            if (outputFile != null) {
                outputFile.delete();
            }
        }
        // The too-short tip stays up for a moment before the tip is dismissed.
        if (tooShort) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener().onRecordDismiss();
                }
            }, SHORT_TIP_MS);
        } else {
            listener().onRecordDismiss();
        }
    }

    /** Stops and frees the recorder; false when nothing usable was recorded. */
    private boolean releaseRecorder() {
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; release
        // still runs and the field is cleared, so a second call returns true.
        boolean ok = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
            recorder.release();
            recorder = null;
        }
        return ok;
    }

    /**
     * Ignores every event; used while no listener is set.
     */
    private static final GenderDialog NO_LISTENER = new GenderDialog() {
        @Override
        public void onRecordPrepare() {
        }

        @Override
        public void onVolumeChanged(int norm) {
        }

        @Override
        public void onRecordStart() {
        }

        @Override
        public void onRecordResume() {
        }

        @Override
        public void onRecordDismiss() {
        }

        @Override
        public void onRecordTooShort() {
        }

        @Override
        public void onRecordCountdown(int remain) {
        }

        @Override
        public void onRecordComplete(Uri uri, int duration) {
        }

        @Override
        public void onRecordError() {
        }
    };
}
