/*
 * Function or property marker with binary retention, hidden from runtime reflection.
 */
package app.annotation

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class FunctionTarget
