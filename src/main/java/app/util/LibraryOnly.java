package app.util;

import Annotations.ApiScope;

/**
 * Marker interface with no members. It carries only the library scope annotation.
 */
@ApiScope(ApiScope.Scope.LIBRARY)
public interface LibraryOnly {
}
