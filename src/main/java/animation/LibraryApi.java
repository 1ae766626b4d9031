/*
 * Empty marker interface tagged as part of the library API scope.
 */
package animation;

import Annotations.ApiScope;

@ApiScope(ApiScope.Scope.LIBRARY)
public interface LibraryApi {
}
