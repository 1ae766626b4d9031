package app.model3;

/**
 * The room lucky-draw summary resource (turntable_room_context) was updated. Only its type
 * carries meaning.
 */
public class RoomRollUpdateEvent {
}
