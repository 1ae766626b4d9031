package event;

/**
 * Asks the invite manager to return to its idle state.
 */
public class InviteResetEvent {
}
