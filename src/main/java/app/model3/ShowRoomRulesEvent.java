package app.model3;

/**
 * The toolbar's rules entry. The room play page (RoomPlayEditPage) opens on it as
 * RoomInfoUpdateEvent; the mask shows under it.
 */
public class ShowRoomRulesEvent extends RoomInfoUpdateEvent {
}
