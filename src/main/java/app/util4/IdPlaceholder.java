/*
 * Empty class with no fields or methods.
 */
package app.util4;

public class IdPlaceholder {
}
