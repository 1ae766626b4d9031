package app.refresh;

/**
 * Goods counts changed (for example after an egg-machine roll); GoodsDataManager reloads the
 * balances when it arrives. Only its type carries meaning.
 */
public class GoodsEvent {
}
