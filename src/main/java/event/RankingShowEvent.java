package event;

import app.model3.SheetOpenEvent;

/**
 * 显示排行榜
 */
public class RankingShowEvent implements SheetOpenEvent {
}
