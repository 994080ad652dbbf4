/*
 * Type-usage marker with binary retention, allowed on the same targets as TypeMarker.
 */
package app.annotation

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeTarget
