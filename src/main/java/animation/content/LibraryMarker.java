package animation.content;

import e.LibraryAnnotation;

/**
 * An empty marker interface that only carries the module annotation.
 */
@LibraryAnnotation(LibraryAnnotation.ModuleKind.LIBRARY)
public interface LibraryMarker {
}
