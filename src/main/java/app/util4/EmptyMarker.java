/*
 * An empty public class with no members of its own.
 */
package app.util4;

public class EmptyMarker{
}
