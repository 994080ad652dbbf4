package app.paint;

import annotation.LibraryAnnotation;

/**
 * A marker with no members; it only carries the library module-kind annotation.
 */
@LibraryAnnotation(LibraryAnnotation.ModuleKind.LIBRARY)
public interface LibraryScope {}
