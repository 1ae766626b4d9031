package app.partner;

/**
 * Posted when the partner new-user gift state has changed.
 */
public class PartnerGiftEvent {
}
