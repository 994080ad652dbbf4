/*
 * Marker for functions or properties, retained in binaries but not reflectively visible.
 */
package app.annotation

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class FunctionOrPropertyTarget
