package app.event;

/**
 * 音乐播放进度变化
 */
public class ProgressEvent {
}
