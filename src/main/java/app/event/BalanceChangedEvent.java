package app.event;

/**
 * 余额变化
 * Posted as EmptyMarkerD, whenever a goods count (coins, diamonds, ...) is set.
 */
public class BalanceChangedEvent {
}
