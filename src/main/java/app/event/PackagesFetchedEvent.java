/*
 * Has no fields, so subscribers learn something only from its type.
 */
package app.event;

public class PackagesFetchedEvent {
}
