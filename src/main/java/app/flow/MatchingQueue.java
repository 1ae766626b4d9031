/*
 * Item consumer that can also report whether a given value matches.
 */
package app.flow;

import reactive.ItemConsumer;

public interface MatchingQueue<T> extends ItemConsumer<T> {

    boolean matches(T val);
}
