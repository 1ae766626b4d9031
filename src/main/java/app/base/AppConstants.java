/*
 * Empty final holder class; its private constructor blocks creating instances.
 */
package app.base;

public final class AppConstants {
    private AppConstants() {
    }
}
