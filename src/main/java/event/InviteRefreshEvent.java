package event;

/**
 * Asks the invite manager to drop the running invite state and start over.
 */
public class InviteRefreshEvent {
}
