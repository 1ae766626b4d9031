package app.event;

/**
 * 音乐停止
 */
public class StopEvent {
}
