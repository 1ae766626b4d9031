/*
 * A final class whose private constructor blocks instantiation; it declares no other members.
 */
package service.core;

public final class ServiceHelper {
    private ServiceHelper() {
    }
}
