/*
 * Declares an empty interface that imposes no methods on implementers.
 */
package app.util4;

public interface SchedulerCallback {

}
