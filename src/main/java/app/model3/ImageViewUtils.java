package app.model3;

public class ImageViewUtils implements OverlayOpenEvent {
}
