/*
 * Empty public class with no fields or methods, only the default constructor.
 */
package app.model3;

public class UnusedTypeE {
}
