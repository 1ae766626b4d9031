package app.model3;

/**
 * Opens the fire-value settings (RoomFirePanel), which waits for ShowFireSettingEvent.
 */
public class ShowFireEvent extends ShowFireSettingEvent {
}
