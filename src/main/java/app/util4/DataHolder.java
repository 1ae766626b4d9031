/*
 * An empty class with no fields or methods beyond the default constructor.
 */
package app.util4;

public class DataHolder {
}
