/*
 * Marker interface whose use RestrictTo limits to its own library.
 */
package app.util;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnly {
}
