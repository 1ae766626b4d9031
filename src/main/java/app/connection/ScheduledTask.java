/*
 * Single-method callback interface for work that is run through execute(), with no arguments and
 * no result.
 */
package app.connection;

public interface ScheduledTask {

    void execute();

}
