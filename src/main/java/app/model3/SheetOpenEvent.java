package app.model3;

/**
 * Raises the room mask under the contribution ranking. Posted as event.RankingShowEvent.
 */
public interface SheetOpenEvent {
}
