package app.model3;

public class UnusedTypeV implements PopupOpenEvent {
}
