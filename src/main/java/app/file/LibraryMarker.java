package app.file;

import Annotations.ApiScope;

/**
 * Marker type with no methods, scoped to library use.
 */
@ApiScope(ApiScope.Scope.LIBRARY)
public interface LibraryMarker
{
     // no methods
}
