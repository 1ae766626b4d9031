package app.audio;

import android.net.Uri;

/**
 * Listener of ContractManager's voice recording, in the order a press goes through: the tip is
 * prepared, recording runs (volume and, near the limit, the seconds left), the finger may move out
 * to the cancel state and back, and on release the clip is complete, too short or dropped; the tip
 * is dismissed at the end.
 */
public interface GenderDialog {

    /** A press began: show the tip. */
    void onRecordPrepare();

    /** The input level, 0 and up, about every 100 ms while recording. */
    void onVolumeChanged(int norm);

    /** The finger moved out: releasing now drops the clip. */
    void onRecordStart();

    /** Recording runs (again): releasing now sends the clip. */
    void onRecordResume();

    void onRecordDismiss();

    /** Released before a full second was recorded; the clip is dropped. */
    void onRecordTooShort();

    /** Seconds left before the limit ends the recording. */
    void onRecordCountdown(int remain);

    /** The finished clip and its length in seconds. */
    void onRecordComplete(Uri uri, int duration);

    /** The microphone could not be started. */
    void onRecordError();
}
