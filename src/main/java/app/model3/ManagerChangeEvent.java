package app.model3;

/**
 * The current user's room admin rights changed. Posted as app.event.RoomRefreshEvent2.
 */
public class ManagerChangeEvent {
}
