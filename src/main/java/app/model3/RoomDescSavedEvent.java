package app.model3;

public class RoomDescSavedEvent {
}
