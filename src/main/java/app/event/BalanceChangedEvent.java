package app.event;

/**
 * 余额变化
 */
public class BalanceChangedEvent {
}
