package app.model3;

/**
 * Opens the gift-value settings (RoomFireFragment, on RoomGifSettingBinding), which waits for
 * UnusedTypeR; the room mask rises under it.
 */
public class ShowGifEvent extends UnusedTypeR implements DialogOpenEvent {
}
