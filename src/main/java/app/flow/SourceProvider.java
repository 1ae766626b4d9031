/*
 * Hands out a Flow of T through getSource().
 */
package app.flow;

import reactive.Flow;

public interface SourceProvider<T> {

    Flow<T> getSource();
}
