/*
 * Fixed set of five regions; declaration order sets each constant's ordinal.
 */
package app.util4;

public enum Region {
    China, Global, Europe, Russia, India
}
