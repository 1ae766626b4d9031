/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.util4;

public interface Marker2 {
}
