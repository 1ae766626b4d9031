/*
 * Declares an empty marker interface that adds no methods for its implementers.
 */
package app.callback3;

public interface BaseContract {

}
