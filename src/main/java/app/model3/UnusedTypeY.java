package app.model3;

public class UnusedTypeY extends HideMaskEvent {
}
