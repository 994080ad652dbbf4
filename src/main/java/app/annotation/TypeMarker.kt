/*
 * Marker placed on type usages, retained in binaries without reflection access.
 */
package app.annotation

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeMarker
