package app.model3;

/**
 * Opens the gift-value settings (RoomFireFragment, on RoomGifSettingBinding), which waits for
 * UnusedTypeR.
 */
public class ShowGifEvent extends UnusedTypeR {
}
