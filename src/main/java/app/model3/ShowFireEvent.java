package app.model3;

/**
 * Opens the fire-value settings (RoomFirePanel), which waits for ShowFireSettingEvent; the
 * room mask rises under it.
 */
public class ShowFireEvent extends ShowFireSettingEvent implements DialogOpenEvent {
}
