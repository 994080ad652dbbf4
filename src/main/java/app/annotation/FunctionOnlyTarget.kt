/*
 * Marker applicable only to functions, retained in binaries, invisible to reflection.
 */
package app.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class FunctionOnlyTarget
