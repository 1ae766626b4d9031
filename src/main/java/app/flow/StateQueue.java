/*
 * SimpleQueue with five int state codes, 0 through 4, plus an int-to-int mapState hook.
 */
package app.flow;

/**
 * 状态队列
 */
public interface StateQueue<T> extends SimpleQueue<T> {

    int STATE_IDLE = 0x00;
    int STATE_PENDING = 0x01;
    int STATE_ACTIVE = 0x02;
    int STATE_DONE = 0x03;
    int STATE_FAILED = 0x04;

    int mapState(int raw);
}
