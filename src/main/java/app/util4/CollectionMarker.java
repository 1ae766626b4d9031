/*
 * Declares no methods or constants, so implementing it adds only a type.
 */
package app.util4;

public interface CollectionMarker {
}
