package event;

/**
 * 显示排行榜
 */
public class RankingShowEvent {
}
