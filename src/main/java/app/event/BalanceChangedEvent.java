package app.event;

/**
 * 余额变化
 * Posted as GoodsCountChangedEvent, whenever a goods count (coins, diamonds, ...) is set.
 */
public class BalanceChangedEvent {
}
