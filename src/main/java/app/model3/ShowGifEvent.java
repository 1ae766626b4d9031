package app.model3;

/**
 * Opens the gift-value settings (RoomFireFragment, on RoomGifSettingBinding), which waits for
 * ShowGifSettingEvent; the room mask rises under it.
 */
public class ShowGifEvent extends ShowGifSettingEvent implements DialogOpenEvent {
}
