/*
 * Single-method callback with no arguments or result, distinct from java.lang.Runnable.
 */
package app.callback4;

public interface Runnable {
    void run();
}
