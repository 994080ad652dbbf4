/*
 * Empty marker interface whose use is limited to the library scope by its annotation.
 */
package animation.content;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
