/*
 * Marker with default targets and binary retention, declared available since Kotlin 1.2.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
annotation class VersionMarker
