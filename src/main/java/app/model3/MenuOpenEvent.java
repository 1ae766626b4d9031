package app.model3;

/**
 * Raises the room mask under the user management menu. Posted as ShowUserMenuEvent.
 */
public interface MenuOpenEvent {
}
