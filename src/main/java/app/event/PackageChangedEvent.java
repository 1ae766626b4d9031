package app.event;

/**
 * 背包变化
 */
public class PackageChangedEvent {
}
