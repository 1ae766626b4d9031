/*
 * Declares an empty marker interface whose use is restricted to the library scope.
 */
package app.file;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker
{
     // no methods
}
