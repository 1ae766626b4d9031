/*
 * Supplies a Producer of T values through getProducer().
 */
package app.flow;

import reactive.Producer;

public interface ProducerProvider<T> {

    Producer<T> getProducer();
}
