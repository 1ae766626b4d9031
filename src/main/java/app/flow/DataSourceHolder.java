/*
 * Exposes the DataSource of T that an implementer provides.
 */
package app.flow;

import reactive.DataSource;

public interface DataSourceHolder<T> {

    DataSource<T> getSource();
}
